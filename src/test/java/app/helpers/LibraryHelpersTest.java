/*
 * Checks that resolvePackageName reports the app's own package while its resources hold the known
 * string, and the context's package name otherwise.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resources.PackageNameResolver;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void packageNameIsTheOwnerOfTheKnownString() {
        assertEquals("it.zenvatec.ntiles", PackageNameResolver.resolvePackageName(context));
    }

    @Test
    public void packageNameFallsBackToTheContextWithoutTheString() {
        // System resources lack the app's string and the wrapper reports a different package, so
        // only the fallback path can produce other.app.
        Context other = new ContextWrapper(context) {
            @Override public Resources getResources() { return Resources.getSystem(); }
            @Override public String getPackageName() { return "other.app"; }
        };
        assertEquals("other.app", PackageNameResolver.resolvePackageName(other));
    }
}
