/*
 * Robolectric tests of the tile catalog screen in MainActivity. They check which rows a category
 * shows and how they look, what the row popup's change-state and customize actions save, start or
 * stop, and what unavailable tiles allow. The last tests call TileCatalog and ByIdComparator
 * directly. TileCatalog.tiles and ConstantsHolder.runningServices are static and shared by all
 * tests, so they are cleared around each one, while the activity belongs to the test instance and
 * is built on first use.
 */
package app.tiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.helpers.ByIdComparator;
import app.helpers.TileCatalog;
import helpers.ConstantsHolder;
import it.zenvatec.ntiles.*;
import it.zenvatec.ntiles.backend.jobs.RefreshScheduler;
import it.zenvatec.ntiles.backend.services.BatteryLevelObserver;
import it.zenvatec.ntiles.backend.services.BlueFilterService;
import it.zenvatec.ntiles.ui.activity.MainActivity;
import model.TileEntry;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference file where customize items store their values, read back to check that saves
     * happened.
     */
    private final SharedPreferences settings = app.getSharedPreferences("com.example.ntiles_preferences", 0);
    private MainActivity activity;

    @Before
    public void setUp() {
        TileCatalog.tiles.clear(); // the catalog is cached across tests, with the first caller's context
    }

    @After
    public void tearDown() {
        // The customize test marks a service as running, and clearing keeps that from changing
        // other tests.
        ConstantsHolder.runningServices.clear();
    }

    /**
     * Idling the main looper runs the posted list update, so the rows exist before a test reads
     * them.
     */
    private void open(int category) {
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectNavItem(category);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds a matching view before its children, so results follow layout
     * order. An id of 0 matches any id.
     */
    private static <T extends View> List<T> find(View v, Class<T> type, int id, List<T> out) {
        if (type.isInstance(v) && (id == 0 || v.getId() == id)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, id, out);
        return out;
    }

    private List<View> rows() { // the views that the adapter tags with their tile's position
        List<View> rows = find(activity.findViewById(R.id.recycler_tiles_list), View.class, 0, new ArrayList<>());
        rows.removeIf(v -> !(v.getTag() instanceof Integer));
        return rows;
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * Finds a row by its visible title and fails with the missing title, so tests can name rows by
     * string resource.
     */
    private View row(int titleRes) {
        for (View row : rows())
            if (text(row, R.id.tile_title).getText().toString().equals(app.getString(titleRes))) return row;
        throw new AssertionError(app.getString(titleRes));
    }

    /**
     * Returns the latest popup, which stays the previous one if the click opened none. The
     * unavailable-tile test relies on that.
     */
    private static PopupMenu popup(View row) {
        row.performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void click(PopupMenu popup, int id) {
        // Calls the menu listener directly with the chosen item, then idles so that any dialogs,
        // toasts and list refreshes it posts have happened.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TileEntry entry(Class<?> tileClass) {
        for (Object tile : TileCatalog.tiles)
            if (((TileEntry) tile).tileClass == tileClass) return (TileEntry) tile;
        throw new AssertionError(tileClass);
    }

    private void enable(Class<?> tileClass) {
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, tileClass),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private int titleColour(View row) {
        return text(row, R.id.tile_title).getCurrentTextColor();
    }

    /**
     * Gives the index, in layout order, of the first checked radio button, or -1 when none is
     * checked.
     */
    private static int checkedIndex(View list) {
        List<RadioButton> buttons = find(list, RadioButton.class, 0, new ArrayList<>());
        for (int i = 0; i < buttons.size(); i++) if (buttons.get(i).isChecked()) return i;
        return -1;
    }

    @Test
    public void categoryListShowsItsTilesSortedInTheirStateColours() {
        // Dice is enabled before the activity is built, so its row is drawn in the enabled colour.
        enable(Dice.class);
        open(6);
        List<String> titles = new ArrayList<>();
        for (View row : rows()) titles.add(text(row, R.id.tile_title).getText().toString());
        // Category 6 must list exactly these three titles in this order.
        assertEquals(List.of(app.getString(R.string.adb), app.getString(R.string.adb_wifi),
                app.getString(R.string.animations)), titles);

        // Category -1 lists 59 rows with Dice first, while the catalog itself stays in
        // non-decreasing id order.
        open(-1);
        List<View> rows = rows();
        assertEquals(59, rows.size());
        assertEquals(app.getString(R.string.dice), text(rows.get(0), R.id.tile_title).getText().toString());
        for (int i = 1; i < TileCatalog.tiles.size(); i++)
            assertTrue(((TileEntry) TileCatalog.tiles.get(i - 1)).id <= ((TileEntry) TileCatalog.tiles.get(i)).id);

        View dice = row(R.string.dice);
        assertEquals(app.getColor(R.color.tile_descriptor_title_state_enabled), titleColour(dice));
        assertEquals(R.drawable.dice_multiple, shadowOf(((android.widget.ImageView) dice.findViewById(R.id.tile_icon))
                .getDrawable()).getCreatedFromResId());
        // One row of each kind is checked: an enabled title colour, a disabled one with its own
        // summary, and unavailable ones whose summary names the missing requirement, either root
        // or the secure-settings route.
        View tally = row(R.string.tally_counter);
        assertEquals(app.getColor(R.color.tile_descriptor_title_state_disabled), titleColour(tally));
        assertEquals(app.getString(R.string.tally_counter_summary), text(tally, R.id.tile_summary).getText().toString());
        View reboot = row(R.string.reboot);
        assertEquals(app.getColor(R.color.tile_descriptor_title_state_unavailable), titleColour(reboot));
        assertEquals(app.getString(R.string.root_required), text(reboot, R.id.tile_summary).getText().toString());
        assertEquals(app.getString(R.string.root_security_settings_short),
                text(row(R.string.heads_up), R.id.tile_summary).getText().toString());

        // An empty category list must swap in the empty view, and the list becomes INVISIBLE, not
        // GONE.
        activity.viewModel().postCategories(new ArrayList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.recycler_tiles_list).getVisibility());
    }

    @Test
    public void changeStateEnablesTheTileAndShowsTheHelpOnlyOnce() {
        open(0);
        PopupMenu popup = popup(row(R.string.tally_counter));
        // Enabling through the menu must also flip the row colour and change the menu item's title
        // to the disable text.
        click(popup, R.id.change_state);
        assertTrue(entry(TallyCounterTile.class).isEnabled(app));
        assertEquals(app.getColor(R.color.tile_descriptor_title_state_enabled), titleColour(row(R.string.tally_counter)));
        assertEquals(app.getString(R.string.disable_tile),
                popup(row(R.string.tally_counter)).getMenu().findItem(R.id.change_state).getTitle().toString());

        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        String advice = app.getString(R.string.advise_edit_tiles_from_panel, app.getString(R.string.add));
        assertEquals(advice, shadowOf(help).getMessage().toString());
        ((CheckBox) help.findViewById(R.id.checkbox)).setChecked(true);
        // Ticking the box writes false to the help flag at once, before the dialog's button is
        // pressed.
        assertFalse(app.getSharedPreferences("org.example.quicksettings", 0)
                .getBoolean("category_adapter_should_show_help", true));
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With the help turned off, enabling a second tile shows no new dialog, and the same
        // advice comes as a toast instead.
        click(popup(row(R.string.dice)), R.id.change_state);
        assertTrue(entry(Dice.class).isEnabled(app));
        assertSame(help, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(advice, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unavailableTileCanOnlyBeDisabledAndTheTileStopsItsJob() {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Schedules job 12 for RefreshScheduler, delayed a minute so it stays pending until the
        // tile removes it.
        jobs.schedule(new JobInfo.Builder(12, new ComponentName(app, RefreshScheduler.class))
                .setMinimumLatency(60000).build());
        enable(Immersive.class);
        open(4);
        // Immersive is enabled but unavailable here, so change state disables it, which must
        // cancel job 12.
        click(popup(row(R.string.immersive)), R.id.change_state);
        assertFalse(entry(Immersive.class).isEnabled(app));
        assertNull(jobs.getPendingJob(12));
        View row = row(R.string.immersive);
        assertEquals(app.getString(R.string.root_security_settings_short), text(row, R.id.tile_summary).getText().toString());

        // A second click on the unavailable row opens no new popup, so the latest popup is still
        // the old one.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        assertSame(before, popup(row));
    }

    @Test
    public void customizeSavesEachPreferenceAndRunsItsListener() {
        // The filter service is marked running before the dialogs are used. The colour change
        // below expects a restart_filter start.
        ConstantsHolder.runningServices.add(BlueFilterService.class);
        open(0);
        PopupMenu popup = popup(row(R.string.battery));
        assertTrue(popup.getMenu().findItem(R.id.customize).isVisible());
        click(popup, R.id.customize);
        View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The style list starts on its first choice, and choosing the second saves "icon".
        assertEquals(0, checkedIndex(view));
        find(view, RadioButton.class, 0, new ArrayList<>()).get(1).performClick();
        assertEquals("icon", settings.getString("battery_tile_style_pref", null));
        Switch onClick = find(view, Switch.class, 0, new ArrayList<>()).get(0);
        assertTrue(onClick.isChecked());
        // Turning the click switch off saves false and sends stop_it to BatteryLevelObserver.
        onClick.performClick();
        assertFalse(settings.getBoolean("battery_tile_onclick", true));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(BatteryLevelObserver.class.getName(), stop.getComponent().getClassName());
        assertEquals("stop_it", stop.getAction());

        click(popup(row(R.string.bluefilter)), R.id.customize);
        view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        find(view, RadioButton.class, 0, new ArrayList<>()).get(2).performClick();
        assertEquals("#66FFCC00", settings.getString("blue_filter_color", null));
        assertEquals("restart_filter", shadowOf(app).getNextStartedService().getAction());

        popup = popup(row(R.string.dice));
        // For Dice the customize item is hidden, yet invoking it still opens a dialog saying there
        // is nothing to customize.
        assertFalse(popup.getMenu().findItem(R.id.customize).isVisible());
        click(popup, R.id.customize);
        assertEquals(app.getString(R.string.nothing_to_customize),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unavailableRowOpensItsRequirementPage() {
        open(-1);
        // Clicking an unavailable row opens a web page for its requirement, one page for root
        // tiles and another for heads-up.
        row(R.string.reboot).performClick();
        assertEquals(Uri.parse("https://quicksettings.example/#root-tiles"), shadowOf(app).getNextStartedActivity().getData());
        row(R.string.heads_up).performClick();
        assertEquals(Uri.parse("https://quicksettings.example/qs-enabler.html"),
                shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void byIdComparatorPutsNullIdsFirstAndKeepsEqualIdsInOrder() {
        TileEntry two = new TileEntry(2, 0, 0, 0, Dice.class, null, null, 96);
        TileEntry none = new TileEntry(null, 0, 0, 0, Dice.class, null, null, 96);
        TileEntry one = new TileEntry(1, 0, 0, 0, Dice.class, null, null, 96);
        TileEntry none2 = new TileEntry(null, 0, 0, 0, Dice.class, null, null, 96);
        List<TileEntry> list = new ArrayList<>(List.of(two, none, one, none2));
        list.sort(new ByIdComparator<>());
        // Null ids sort first and ties keep insertion order, so [2, null, 1, null] becomes [null,
        // null, 1, 2] with the two nulls in their original order.
        assertEquals(List.of(none, none2, one, two), list);
    }

    @Test
    public void omittedArgumentsTakeTheirDefaults() {
        // The catalog is loaded directly, without the activity, to read each entry's items and
        // availability.
        TileCatalog.loadTiles(app);
        assertEquals(0, entry(Dice.class).items.length);
        assertNull(entry(Dice.class).unavailableReason(true));
        assertEquals(0, entry(HeadsUp.class).items.length);
        // Each first item's view shows its default: the fourth radio button for Immersive, the
        // first for Sound, a switch that is on for Ringer and off for SearchTile.
        assertEquals(3, checkedIndex(entry(Immersive.class).items[0].createView()));
        assertEquals(0, checkedIndex(entry(Sound.class).items[0].createView()));
        assertTrue(((Switch) entry(Ringer.class).items[0].createView()).isChecked());
        assertFalse(((Switch) entry(SearchTile.class).items[0].createView()).isChecked());
    }

    @Test
    public void secureSettingsPermissionMeetsItsRequirementButNotRoot() {
        // WRITE_SECURE_SETTINGS meets Immersive's requirement but not Reboot's root requirement,
        // and loading the catalog starts no activity.
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        TileCatalog.loadTiles(app);
        assertNull(entry(Immersive.class).unavailableReason(false));
        assertEquals(app.getString(R.string.root_required), entry(Reboot.class).unavailableReason(false));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
