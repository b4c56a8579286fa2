package it.zenvatec.ntiles.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import ads.LaunchAdLoadingCoroutine;
import ads2.AdLoader;
import app.helpers.ActivityUtilsKt;
import app.helpers.DialogClickHandler;
import app.helpers.TileCatalog;
import app.tiles.CategoryFragment;
import app.tiles.CategoryViewModel;
import app.tiles.HomeFragment;
import it.zenvatec.ntiles.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import model.TileEntry;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Main screen: the navigation row over one fragment, the home cards or a category's tiles. It owns
 * the billing client and the native ad that the fragments show.
 */
public final class MainActivity extends FragmentActivity {
    /** Ads are refreshed this often while the activity lives. */
    public static final long AD_REFRESH_MILLIS = 60_000L;
    /** The options menu item that hides the launcher entry. */
    public static final int HIDE_LAUNCHER_ITEM = 1;

    public final Lazy<AdLoader> adLoaderLazy = LazyKt.lazy(() -> new AdLoader(new p2.x2_2(this,
            "ca-app-pub-0000000000000000/0000000000", ad -> viewModel().selectedTile.postValue(ad))));
    public BillingClient billingClient;
    public boolean purchased;
    public boolean hasSubscription;
    public Job adLoading;

    public CategoryViewModel viewModel() {
        return (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ActivityUtilsKt.applyStatusBarStyle(this);
        billingClient = new BillingClient(this);
        List<String> owned = billingClient.queryPurchases();
        purchased = !owned.isEmpty();
        hasSubscription = owned.contains("qs_remove_ads_sub");

        RadioGroup nav = findViewById(R.id.nav_group);
        nav.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.nav_home) {
                replaceFragment(new HomeFragment());
            } else if (checkedId != -1) {
                showCategory(group.indexOfChild(group.findViewById(checkedId)) - 2);
            }
        });
        nav.check(R.id.nav_home);

        // The subscription removes the ads.
        if (!hasSubscription) {
            LaunchAdLoadingCoroutine loop = new LaunchAdLoadingCoroutine(this, AD_REFRESH_MILLIS);
            adLoading = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> loop.run((Continuation) continuation));
        }
    }

    @Override
    protected void onDestroy() {
        if (adLoading != null) adLoading.cancel(null);
        super.onDestroy();
    }

    /**
     * Shows the tiles of a category, numbered as HomeFragment numbers them: -1 is all, 0 to 6 one
     * category each.
     */
    public void selectNavItem(int category) {
        RadioGroup nav = findViewById(R.id.nav_group);
        nav.check(nav.getChildAt(category + 2).getId());
    }

    private void showCategory(int category) {
        ArrayList<TileEntry> tiles = new ArrayList<>();
        for (TileEntry tile : (ArrayList<TileEntry>) TileCatalog.loadTiles(this)) {
            if (category == -1 || tile.id == category) tiles.add(tile);
        }
        showFragment(R.id.fragment_container, new CategoryFragment());
        viewModel().postCategories(tiles);
    }

    /**
     * Shows a fragment outside the navigation, such as the purchases screen; no navigation item
     * stays checked.
     */
    public void replaceFragment(Fragment fragment) {
        RadioGroup nav = findViewById(R.id.nav_group);
        if (!(fragment instanceof HomeFragment)) nav.clearCheck();
        showFragment(R.id.fragment_container, fragment);
    }

    public void launchPurchaseFlow(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(this, skuDetails);
    }

    /**
     * The user confirmed the help on adding tiles: the tiles are in use from now on.
     */
    public void onDialogConfirmed() {
        SharedPreferences prefs = getSharedPreferences("com.example.app_preferences", MODE_PRIVATE);
        prefs.edit().putBoolean("app_tiles_already_used", true).apply();
    }

    /**
     * Reminds the user that an enabled tile still has to be added from the quick settings panel.
     */
    public void showTileHelp() {
        Toast.makeText(this, getString(R.string.advise_edit_tiles_from_panel, getString(R.string.add)),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, HIDE_LAUNCHER_ITEM, Menu.NONE, R.string.hide_launcher_icon);
        return true;
    }

    /**
     * Hiding the launcher entry asks for a confirmation first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != HIDE_LAUNCHER_ITEM) return super.onOptionsItemSelected(item);
        new AlertDialog.Builder(this)
                .setMessage(R.string.hide_launcher_icon_confirm)
                .setPositiveButton(R.string.ok, new DialogClickHandler(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
