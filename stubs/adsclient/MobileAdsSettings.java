// Stand-in for the ads SDK's settings (renamed): one in-memory flag table, every flag off unless set.
package adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MobileAdsSettings {
    public static final MobileAdsSettings instance = new MobileAdsSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<Object, Boolean> values = new ConcurrentHashMap<>();

        public Boolean get(Object key) {
            return values.getOrDefault(key, false);
        }

        public Boolean a(Object key) {
            return get(key);
        }

        /** Turns a flag on or off (tests use it to reach the executor paths). */
        public void set(Object key, boolean on) {
            values.put(key, on);
        }
    }
}
