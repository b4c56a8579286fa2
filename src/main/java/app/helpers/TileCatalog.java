/*
 * Builds, sorts and caches the list of TileEntry values that describes each tile class in the
 * catalog. loadTiles returns the static tiles list at once if it already holds entries. Otherwise
 * it works out whether WRITE_SECURE_SETTINGS counts as granted, builds two shared requirement
 * items from ctx, writes out an array of entries, sorts them with ByIdComparator and appends the
 * sorted result to tiles. Each entry carries a leading number from 0 to 6, title and summary
 * string ids, an icon, its tile class, an optional preference array and an optional requirement
 * item. All callers share that one list, so the build runs again only if tiles is empty.
 */
package app.helpers;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import model.TileEntry;
import it.zenvatec.ntiles.Adb;
import it.zenvatec.ntiles.AdbOverWifi;
import it.zenvatec.ntiles.AlarmTile;
import it.zenvatec.ntiles.AmbientDisplay;
import it.zenvatec.ntiles.AnimationTile;
import it.zenvatec.ntiles.App1;
import it.zenvatec.ntiles.App2;
import it.zenvatec.ntiles.App3;
import it.zenvatec.ntiles.App4;
import it.zenvatec.ntiles.App5;
import it.zenvatec.ntiles.BatterySaver;
import it.zenvatec.ntiles.BatteryTile;
import it.zenvatec.ntiles.BlueFilterTile;
import it.zenvatec.ntiles.Bright;
import it.zenvatec.ntiles.Brightness;
import it.zenvatec.ntiles.Caffeine;
import it.zenvatec.ntiles.Calculator;
import it.zenvatec.ntiles.CameraTile;
import it.zenvatec.ntiles.CastTile;
import it.zenvatec.ntiles.ColorInverter;
import it.zenvatec.ntiles.Contact;
import it.zenvatec.ntiles.DataMobile;
import it.zenvatec.ntiles.Density;
import it.zenvatec.ntiles.Dice;
import it.zenvatec.ntiles.HeadsUp;
import it.zenvatec.ntiles.HotspotTile;
import it.zenvatec.ntiles.Immersive;
import it.zenvatec.ntiles.InEar;
import it.zenvatec.ntiles.InputMethodTile;
import it.zenvatec.ntiles.InternetTile;
import it.zenvatec.ntiles.LedTile;
import it.zenvatec.ntiles.Lock;
import it.zenvatec.ntiles.MainSplash;
import it.zenvatec.ntiles.MobileDataType;
import it.zenvatec.ntiles.MonoAudio;
import it.zenvatec.ntiles.MusicPauseTile;
import it.zenvatec.ntiles.MusicVolumeTile;
import it.zenvatec.ntiles.NFC;
import it.zenvatec.ntiles.NotificationLogTile;
import it.zenvatec.ntiles.Orientation;
import it.zenvatec.ntiles.Position;
import it.zenvatec.ntiles.PowerDialog;
import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ReadingMode;
import it.zenvatec.ntiles.Reboot;
import it.zenvatec.ntiles.Reminder;
import it.zenvatec.ntiles.Ringer;
import it.zenvatec.ntiles.Screenshot;
import it.zenvatec.ntiles.SearchTile;
import it.zenvatec.ntiles.SimCardSwitch;
import it.zenvatec.ntiles.Sound;
import it.zenvatec.ntiles.SoundSearchTile;
import it.zenvatec.ntiles.SplitScreenTile;
import it.zenvatec.ntiles.Storage;
import it.zenvatec.ntiles.Sync;
import it.zenvatec.ntiles.TallyCounterTile;
import it.zenvatec.ntiles.Taps;
import it.zenvatec.ntiles.TimeoutTile;
import it.zenvatec.ntiles.TimerTile;
import it.zenvatec.ntiles.VibrateOnRing;
import it.zenvatec.ntiles.VpnTile;
import preferences.ListPreferenceItem;
import preferences.PreferenceItem;
import preferences.SwitchPreferenceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Helper class that generates the tile catalog.
 */
public final class TileCatalog {
    /**
     * Shared cache of the sorted catalog. loadTiles returns this same list on every call, so any
     * change a caller makes to it is seen by all later callers.
     */
    public static final ArrayList tiles = new ArrayList<>();
    /**
     * Read once, when this class is initialized; a later change to MainSplash.suFound is not
     * picked up here.
     */
    public static final boolean skipPermissionCheck = MainSplash.suFound;

    /**
     * Generate the tile catalog, sorted with {@link ByIdComparator}.
     * The result is built only once and then reused.
     *
     * @param ctx Used to get strings and to build the preferences
     * @return The tiles
     */
    public static ArrayList loadTiles(Context ctx) {
        // A non-empty list means the catalog was already built. ctx is then ignored, so strings,
        // preferences and the permission result all come from the first call's context.
        if (!tiles.isEmpty())
            return tiles;

        // When skipPermissionCheck is true, the || skips the permission call entirely. Because the
        // list is cached, this check runs only once per catalog build.
        final boolean weHaveWriteSettingsPermission = skipPermissionCheck
                ||
                ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_SECURE_SETTINGS") == PermissionChecker.PERMISSION_GRANTED;
        // Common item
        final String rootRequiredText = ctx.getString(R.string.root_required);
        // One instance shared by every root-only entry below, instead of one per tile.
        final OpenRootTilesPage rootRequirementItem = new OpenRootTilesPage(ctx, rootRequiredText);
        // Like rootRequiredText, this label is looked up through the ctx of the call that builds
        // the catalog, so the lookup runs once per build. The text is passed into
        // OpenQsEnablerPage on the next line. That object, like the root item above it, is built
        // once before the array literal because many entries below take it by reference: each
        // secure-settings entry gets the same OpenQsEnablerPage object, and each root entry gets
        // the same OpenRootTilesPage object.
        final String securitySettingsText = ctx.getString(R.string.root_security_settings_short);
        // Shared by all secure-settings entries. It takes the permission result computed above, so
        // that check must stay before this line.
        final OpenQsEnablerPage securitySettingsItem = new OpenQsEnablerPage(ctx, securitySettingsText,
                weHaveWriteSettingsPermission);

        // Array order is not the final order: the list is sorted afterwards with TileComparator,
        // so the position of an entry here only matters for entries the comparator treats as
        // equal.
        TileEntry[] entries = new TileEntry[]{
                // region: Tile others
                new TileEntry(
                        0,
                        R.string.dice,
                        R.string.dice_summary,
                        R.drawable.dice_multiple,
                        Dice.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        0,
                        R.string.tally_counter,
                        R.string.tally_counter_summary,
                        R.drawable.counter,
                        TallyCounterTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        0,
                        R.string.reminder,
                        R.string.reminder_summary,
                        R.drawable.lightbulb_outline,
                        Reminder.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        0,
                        R.string.bluefilter,
                        R.string.bluefilter_summary,
                        R.drawable.weather_night,
                        BlueFilterTile.class,
                        new ListPreferenceItem[]{
                                new ListPreferenceItem(ctx, "blue_filter_color", R.string.bluefilter_color,
                                        R.array.filter_color_values, R.array.filter_color_entries, 0,
                                        new RestartBlueFilterAction(ctx), 32
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        0,
                        R.string.battery,
                        R.string.battery_level,
                        R.drawable.battery_60,
                        BatteryTile.class,
                        new PreferenceItem[]{
                                new ListPreferenceItem(ctx, "battery_tile_style_pref", R.string.battery_style,
                                        R.array.battery_prefs_values, R.array.battery_prefs_entries, 0,
                                        new RequestBatteryTile(ctx), 32
                                ),
                                new SwitchPreferenceItem(ctx, "battery_tile_onclick", R.string.battery_onclick, true,
                                        new StopBatteryObserver(ctx)
                                )
                        },
                        null,
                        64
                ),
                // endregion
                // region: Tile audio
                new TileEntry(
                        1,
                        R.string.music_volume_tile,
                        R.string.music_volume_tile_summary,
                        R.drawable.music_box_outline,
                        MusicVolumeTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        1,
                        R.string.play_pause,
                        R.string.play_pause_summary,
                        R.drawable.play_pause,
                        MusicPauseTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        1,
                        R.string.sound,
                        R.string.sound_summary,
                        R.drawable.volume_high,
                        Sound.class,
                        new ListPreferenceItem[]{
                                new ListPreferenceItem(ctx, "sound_panel_type", R.string.sound_panel_preference_summary,
                                        R.array.sound_panel_type_values, R.array.sound_panel_type_entries, 0, null, 96
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        1,
                        R.string.mono,
                        R.string.in_ear_summary,
                        R.drawable.music_box,
                        InEar.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "audio_in_ear_to_max_volume", R.string.in_ear_max, true, 16),
                                new SwitchPreferenceItem(ctx, "in_ear_hide_screen", R.string.in_ear_hide_screen, true,
                                        new RefreshInEar(ctx)
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        1,
                        R.string.ringer,
                        R.string.ringer_summary,
                        R.drawable.phone_in_call,
                        Ringer.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "ringer_mode_all", R.string.ringer_mode_all, true, 16)
                        },
                        null,
                        64
                ),
                new TileEntry(
                        1,
                        R.string.cast,
                        R.string.cast_summary,
                        R.drawable.cast,
                        CastTile.class,
                        null,
                        null,
                        96
                ),
                // endregion
                // region: Tiles apps
                new TileEntry(
                        2,
                        R.string.app_1,
                        R.string.app_summary,
                        R.drawable.android,
                        App1.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "app_tile_use_letter_as_icon", R.string.use_letter_as_app_icon, true,
                                        new RequestApp1Tile(ctx)
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.app_2,
                        R.string.app_summary,
                        R.drawable.android,
                        App2.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "app_tile_use_letter_as_icon", R.string.use_letter_as_app_icon, true,
                                        new RequestApp2Tile(ctx)
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.app_3,
                        R.string.app_summary,
                        R.drawable.android,
                        App3.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "app_tile_use_letter_as_icon", R.string.use_letter_as_app_icon, true,
                                        new RequestApp3Tile(ctx)
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.app_4,
                        R.string.app_summary,
                        R.drawable.android,
                        App4.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "app_tile_use_letter_as_icon", R.string.use_letter_as_app_icon, true,
                                        new RequestApp4Tile(ctx)
                                )
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.app_5,
                        R.string.app_summary,
                        R.drawable.android,
                        App5.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "app_tile_use_letter_as_icon", R.string.use_letter_as_app_icon, true,
                                        new RequestApp5Tile(ctx)
                                )
                        },
                        null,
                        64
                ),
                // endregion
                // region: Tiles system
                new TileEntry(
                        2,
                        R.string.calculator,
                        R.string.calc_summary,
                        R.drawable.calculator,
                        Calculator.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        2,
                        R.string.lock,
                        R.string.empty,
                        R.drawable.lock,
                        Lock.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        2,
                        R.string.contact,
                        R.string.contact_summary,
                        R.drawable.account_circle,
                        Contact.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        2,
                        R.string.search_tile,
                        R.string.search_summary,
                        R.drawable.search_web,
                        SearchTile.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "long_search", R.string.search_tile_long_press, false, 24)
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.storage,
                        R.string.storage_summary,
                        R.drawable.harddisk,
                        Storage.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "storage_open_old_screen", R.string.storage_open_old_screen, false, 24)
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.alarm,
                        R.string.alarm_summary,
                        R.drawable.clock,
                        AlarmTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        2,
                        R.string.timer,
                        R.string.timer_summary,
                        R.drawable.camera_timer,
                        TimerTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        2,
                        R.string.camera,
                        R.string.camera_summary,
                        R.drawable.camera,
                        CameraTile.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "camera_tile_record_video", R.string.camera_tile_record_video, false, 24)
                        },
                        null,
                        64
                ),
                new TileEntry(
                        2,
                        R.string.power_dialog_tile,
                        R.string.empty,
                        R.drawable.power,
                        PowerDialog.class,
                        null,
                        null,
                        96
                ),
                // endregion
                // region: Tiles interactive
                new TileEntry(
                        0,
                        R.string.caffeina,
                        R.string.caffeina_summary,
                        R.drawable.caffeina,
                        Caffeine.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "stop_at_screen_lock", R.string.stop_at_screen_lock, false, 24)
                        },
                        null,
                        64),
                new TileEntry(
                        0,
                        R.string.screenshot,
                        R.string.screenshot_summary,
                        R.drawable.screenshot,
                        Screenshot.class,
                        new SwitchPreferenceItem[]{
                                new SwitchPreferenceItem(ctx, "store_screenshots", R.string.store_screenshots, true, 16)
                        },
                        null,
                        64
                ),
                new TileEntry(
                        0,
                        R.string.split_screen_tile,
                        R.string.split_screen_summary,
                        R.drawable.split_screen,
                        SplitScreenTile.class,
                        null,
                        null,
                        96
                ),
                // endregion
                // region: Tiles settings
                new TileEntry(
                        3,
                        R.string.brightness,
                        R.string.brightness_summary,
                        R.drawable.brightness_6,
                        Bright.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.brightness_auto,
                        R.string.brightness_auto_summary,
                        R.drawable.brightness_auto,
                        Brightness.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.sync,
                        R.string.sync_summary,
                        R.drawable.sync,
                        Sync.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.nfc,
                        R.string.nfc_summary,
                        R.drawable.nfc,
                        NFC.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.screen_timeout,
                        R.string.screen_timeout_summary,
                        R.drawable.timer,
                        TimeoutTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.vpn,
                        R.string.vpn_summary,
                        R.drawable.key,
                        VpnTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.orientation,
                        R.string.orientation_summary,
                        R.drawable.rotation,
                        Orientation.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.vibrate_on_ring,
                        R.string.vibrate_on_ring,
                        R.drawable.vibrate_on_ring,
                        VibrateOnRing.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.mobile_data_type,
                        R.string.mobile_data_type_summary,
                        R.drawable.ic_signal_cellular_4_bar_black_24dp,
                        MobileDataType.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.input_method_picker,
                        R.string.input_method_picker_summary,
                        R.drawable.keyboard_close,
                        InputMethodTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.hotspot,
                        R.string.hotspot_summary,
                        R.drawable.ic_wifi_tethering_black_24px,
                        HotspotTile.class,
                        null,
                        null,
                        96
                ),
                // endregion
                // region: Tiles secure settings
                new TileEntry(
                        4,
                        R.string.immersive,
                        R.string.immersive_summary,
                        R.drawable.fullscreen,
                        Immersive.class,
                        new ListPreferenceItem[]{
                                new ListPreferenceItem(ctx, "immersive_primary_preference",
                                        R.string.immersive_preference, R.array.immersive_pref_values,
                                        R.array.immersive_pref_entries, 3, null, 64
                                )
                        },
                        securitySettingsItem
                ),
                new TileEntry(
                        4,
                        R.string.heads_up,
                        R.string.heads_up_summary,
                        R.drawable.message_processing,
                        HeadsUp.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        4,
                        R.string.battery_saver,
                        R.string.battery_saver_summary,
                        R.drawable.battery_plus,
                        BatterySaver.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        4,
                        R.string.ambient_display,
                        R.string.may_not_be_compatible,
                        R.drawable.cellphone_android,
                        AmbientDisplay.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        4,
                        R.string.invert_colors,
                        R.string.invert_colors,
                        R.drawable.invert_colors,
                        ColorInverter.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        4,
                        R.string.monochrome,
                        R.string.monochrome_summary,
                        R.drawable.book_open_page_variant,
                        ReadingMode.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        4,
                        R.string.position,
                        R.string.position_summary,
                        R.drawable.map_marker,
                        Position.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                // endregion
                // region: Tiles root
                new TileEntry(
                        5,
                        R.string.data_mobile,
                        R.string.data_mobile_summary,
                        R.mipmap.ic_data_mobile,
                        DataMobile.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        5,
                        R.string.accessibility_mono_audio,
                        R.string.accessibility_mono_audio_summary,
                        R.drawable.ic_headset_black_24dp,
                        MonoAudio.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        6,
                        R.string.adb,
                        R.string.adb_summary,
                        R.drawable.android_debug_bridge,
                        Adb.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        6,
                        R.string.adb_wifi,
                        R.string.adb_wifi_summary,
                        R.drawable.android_debug_bridge,
                        AdbOverWifi.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        6,
                        R.string.animations,
                        R.string.animations_summary,
                        R.drawable.animation,
                        AnimationTile.class,
                        null,
                        securitySettingsItem,
                        32
                ),
                new TileEntry(
                        5,
                        R.string.led_tile,
                        R.string.led_tile_summary,
                        R.drawable.led_on,
                        LedTile.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        5,
                        R.string.reboot,
                        R.string.reboot,
                        R.drawable.reload,
                        Reboot.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        5,
                        R.string.show_touches,
                        R.string.empty,
                        R.drawable.gesture_double_tap,
                        Taps.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                new TileEntry(
                        5,
                        R.string.density_chooser,
                        R.string.empty,
                        R.drawable.density,
                        Density.class,
                        null,
                        rootRequirementItem,
                        32
                ),
                // endregion
                // region: Tiles automation
                new TileEntry(
                        0,
                        R.string.internet_speed,
                        R.string.empty,
                        R.mipmap.ic_data_mobile,
                        InternetTile.class,
                        null,
                        null,
                        96
                ),
                // endregion
                new TileEntry(
                        2,
                        R.string.sound_search_tile,
                        R.string.sound_search_description,
                        R.drawable.ic_music_note_black_24dp,
                        SoundSearchTile.class,
                        null,
                        null,
                        96
                ),

                // region: Tiles notification and SubscriptionManager
                new TileEntry(
                        2,
                        R.string.notification_log_tile,
                        R.string.notification_log_description,
                        R.drawable.ic_notifications_none_black_24dp,
                        NotificationLogTile.class,
                        null,
                        null,
                        96
                ),
                new TileEntry(
                        3,
                        R.string.manage_sim_cards_tile,
                        R.string.manage_sim_cards_description,
                        R.drawable.ic_sim,
                        SimCardSwitch.class,
                        null,
                        null,
                        96
                )
                // endregion
        };
        // Sort the entries with the tile comparator
        Iterable iterable = (Iterable) ArraysKt.asIterable(entries);
        // Arrays.sort and Collections.sort with a comparator are both stable, so entries that
        // compare equal keep the order written in the array above.
        ByIdComparator comparator = new ByIdComparator<>();
        // A Collection is sorted through an array copy. Any other Iterable is first gathered into
        // a new ArrayList.
        boolean isCollection = iterable instanceof Collection;
        // Holds the sorted entries whichever branch runs. Each branch assigns it exactly once,
        // which lets the compiler accept the read in addAll below. The kind of List differs by
        // branch: toList's result for tiny inputs, an array-backed view for larger Collections, or
        // a growable ArrayList in the else branch. That difference never reaches callers, because
        // addAll copies the element references into tiles and list itself is dropped when the
        // method returns.
        List list;
        // Chooses the sort path from the runtime type of the Iterable that asIterable returned.
        // Either path ends with list holding the same elements in comparator order. They differ
        // only in how the elements are gathered, through toArray here or through a new ArrayList
        // in the else branch, and in which sort routine orders them.
        if (isCollection) {
            // The cast rests on the instanceof test stored in isCollection, so it cannot throw
            // here. Viewing the Iterable as a Collection gives access to size() and toArray().
            // These let this branch skip the sort for tiny inputs and sort a plain array without
            // building an intermediate list first.
            Collection collection = (Collection) iterable;
            // With zero or one element there is nothing to sort, so the comparator is never
            // called.
            if (collection.size() <= 1) {
                // With zero or one element the result is already in order, so toList only produces
                // a List of those elements. An empty input would give an empty list here. After
                // addAll, tiles would still be empty, so the next call would build the catalog
                // again instead of returning early.
                list = CollectionsKt.toList(iterable);
            } else {
                // toArray with a zero-length argument allocates a new array here, so sorting it
                // leaves the collection itself in its original order.
                Object[] array = collection.toArray(new Object[0]);
                // The array length matches the size tested above. With the 59 entries written in
                // the literal, this check passes and the sort runs. It mirrors the size guard in
                // the other branch, so the comparator is not called on arrays of zero or one
                // element.
                if (array.length > 1) {
                    // Arrays.sort reorders the array in place and uses ByIdComparator for every
                    // comparison. The resulting order depends only on that comparator and, for
                    // ties, on the order of the array literal. If the comparator throws, the
                    // exception leaves loadTiles before addAll runs. tiles then stays empty, and
                    // the next call tries the whole build again.
                    Arrays.sort(array, comparator);
                }
                // asList wraps the sorted array as a fixed-size List backed by it, so no second
                // copy is made. A fixed size is enough here, because list is only read, by addAll,
                // and is never handed to callers.
                list = ArraysKt.asList(array);
            }
        } else {
            // Fallback for an Iterable that is not a Collection: elements are collected into a
            // fresh list, which is then sorted in place.
            ArrayList mutableList;
            if (isCollection) {
                Collection collection = (Collection) iterable;
                // The ArrayList copy constructor takes the collection's elements in iteration
                // order and sizes the new list to fit. The in-place sort below therefore changes
                // only this copy.
                mutableList = new ArrayList<>(collection);
            } else {
                // Starts empty with the default capacity and grows as toCollection adds to it. A
                // new list is made on each build, so sorting it cannot disturb the entries array
                // or any earlier result.
                mutableList = new ArrayList<>();
                // toCollection walks the Iterable once, in its iteration order, and appends each
                // element to mutableList. For an Iterable over the entries array, that order is
                // the order written in the literal. It is the tie order that the stable sort then
                // keeps.
                CollectionsKt.toCollection(iterable, mutableList);
            }
            // list and mutableList now name the same object. Sorting list in place below is what
            // gives the later addAll its sorted order; no separate result is produced.
            list = mutableList;
            // Lists of zero or one element skip the sort, as in the branch above.
            if (list.size() > 1) {
                // Collections.sort orders the list in place with ByIdComparator. As in the array
                // branch, an exception from the comparator leaves this method before tiles is
                // filled, so no partly built catalog is cached.
                Collections.sort(list, comparator);
            }
        }

        // Reached only when tiles was empty at the top of the method.
        CollectionsKt.addAll(tiles, (Iterable) list);
        // Returns the static list itself rather than a copy, the same object the early return
        // hands out on later calls. Example: a first call leaves tiles holding 59 entries. A
        // second call, with any context, finds the list non-empty and returns it without reading
        // ctx. A caller that clears this list makes the next call rebuild the catalog from that
        // call's context.
        return tiles;
    }
}
