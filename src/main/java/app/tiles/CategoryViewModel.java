package app.tiles;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.TileEntry;

import java.util.ArrayList;
import java.util.List;

import w2.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * State shared by the category and home screens: selected tile data and the current category list.
 */
public final class CategoryViewModel extends ViewModel {
    public int spanCount = 4;
    public final MutableLiveData<c_2> selectedTile = new MutableLiveData<>();
    /**
     * The same object as selectedTile, held under a second name for observers.
     */
    public final MutableLiveData selectedTileData = selectedTile;
    public final MutableLiveData<List<TileEntry>> categoryList = new MutableLiveData<>();

    @Override
    public final void b() {
        Object value = this.selectedTile.e;
        // The k_3 sentinel counts as no value; a() runs only on a real held value.
        c_2 selected = (c_2) (value == LiveData.k_3 ? null : value);
        if (selected != null)
            selected.a();
    }

    public final void postCategories(ArrayList newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        Log.d("CategoryFragmentViewModel", toString());
        Log.d("CategoryFragmentViewModel", "New list to dispatch: " + newList.size());
        // The whole list is posted at once, so observers always receive a complete list.
        categoryList.i(newList);
    }
}
