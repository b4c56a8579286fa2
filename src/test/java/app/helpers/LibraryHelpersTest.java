package app.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.TileEntry;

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
        Context other = new ContextWrapper(context) {
            @Override public Resources getResources() { return Resources.getSystem(); }
            @Override public String getPackageName() { return "other.app"; }
        };
        assertEquals("other.app", PackageNameResolver.resolvePackageName(other));
    }

    @Test
    public void byIdComparatorPutsNullIdsFirst() {
        TileEntry none = tile(null), two = tile(2), one = tile(1), big = tile(1000), big2 = tile(1000);
        List<TileEntry> tiles = new ArrayList<>(Arrays.asList(two, big, none, one, big2));
        tiles.sort(new ByIdComparator<TileEntry>());
        assertEquals(Arrays.asList(none, one, two, big, big2), tiles);
        assertEquals(0, new ByIdComparator<TileEntry>().compare(big, big2));
    }

    static TileEntry tile(Integer id) {
        return new TileEntry(id, 0, 0, 0, Object.class, null, null);
    }
}
