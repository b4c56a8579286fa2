/*
 * Holds the m0_2 passed to the constructor in a final field.
 */
package holder;

import u3.m0_2;

public final class ConfigHolder {
    public final m0_2 delegate;

    public ConfigHolder(m0_2 delegate) {
        this.delegate = delegate;
    }
}
