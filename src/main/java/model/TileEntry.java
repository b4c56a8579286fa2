package model;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import preferences.PreferenceItem;
import tiles.QsTileService;

import kotlin.jvm.functions.Function1;

/**
 * One tile of the catalog: its category, texts, icon, tile service class, preferences and the
 * requirement that must be met before it can be enabled.
 */
public final class TileEntry {
    /** The category, used to sort the catalog. */
    public final Integer id;
    public final int titleRes;
    public final int summaryRes;
    public final int iconRes;
    public final Class tileClass;
    public final PreferenceItem[] items;
    /** The requirement: f(true) also opens its page; the result is the reason, or null when met. */
    public final Function1 clickAction;

    public TileEntry(Integer category, int titleRes, int summaryRes, int iconRes, Class tileClass,
                     PreferenceItem[] items, Function1 requirement) {
        this.id = category;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.iconRes = iconRes;
        this.tileClass = tileClass;
        this.items = items;
        this.clickAction = requirement;
    }

    /** Kotlin default-arguments form: mask bit 5 leaves out items, bit 6 the requirement. */
    public TileEntry(Integer category, int titleRes, int summaryRes, int iconRes, Class tileClass,
                     PreferenceItem[] items, Function1 requirement, int mask) {
        this(category, titleRes, summaryRes, iconRes, tileClass,
                (mask & 32) != 0 ? new PreferenceItem[0] : items, (mask & 64) != 0 ? null : requirement);
    }

    /** Tiles are disabled in the manifest, so only an explicit enable counts. */
    public boolean isEnabled(Context context) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, tileClass))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /** Re-registers the tile with the system: flips its component only. */
    public void setComponentEnabled(Context context, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, tileClass),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /** The user's choice: flips the component and tells the tile. */
    public void setEnabled(Context context, boolean enabled) {
        setComponentEnabled(context, enabled);
        try {
            ((QsTileService) tileClass.getDeclaredConstructor().newInstance()).onTileEnabledChanged(context, enabled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String unavailableReason(boolean open) {
        return clickAction == null ? null : (String) clickAction.invoke(open);
    }
}
