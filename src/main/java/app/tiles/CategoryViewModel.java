/*
 * Activity-scoped state shared by the tile fragments: the category list and the selected NativeAd.
 * The NativeAd is destroyed when the view model is cleared.
 */
package app.tiles;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.TileEntry;

import java.util.ArrayList;
import java.util.List;

import nativeads.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewModel extends ViewModel {
    public int spanCount = 4;
    public final MutableLiveData<NativeAd> selectedTile = new MutableLiveData<>();
    /**
     * The same object as selectedTile, exposed without a type argument, so observers of either see
     * the same values.
     */
    public final MutableLiveData selectedTileData = selectedTile;
    public final MutableLiveData<List<TileEntry>> categoryList = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        Object value = this.selectedTile.mData;
        // The NOT_SET sentinel counts as no value; destroy() runs only on a real held value.
        NativeAd selected = (NativeAd) (value == LiveData.NOT_SET ? null : value);
        if (selected != null)
            selected.destroy();
    }

    public final void postCategories(ArrayList newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        Log.d("CategoryFragmentViewModel", toString());
        Log.d("CategoryFragmentViewModel", "New list to dispatch: " + newList.size());
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last list is dispatched.
        categoryList.postValue(newList);
    }
}
