/*
 * Backs a RecyclerView that lists tiles and can also show one native ad. getItemCount,
 * getItemViewType and onBindViewHolder all depend on adPosition, which is derived from nativeAd,
 * so setting nativeAd moves every tile down one position. Binding stores each tile's index in its
 * item view's tag, and TileClickListener and TileMenuItemListener read that tag back to find the
 * tile and its list position. The click listeners also share this adapter's prefs, helpShown,
 * disableLabel, parentContext and createTileLayout.
 */
package app.tiles

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ThemeAttributes as ThemeUtils
import com.google.android.ads.nativetemplates.TemplateView
import it.zenvatec.ntiles.R
import model.TileEntry
import nativeads.NativeAd
import preferences.PreferenceItem
import templates.StyleBuilder

internal class TileAdapter(val appContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * TileMenuItemListener reads the "category_adapter_should_show_help" flag from these
     * preferences.
     */
    @JvmField val prefs: SharedPreferences =
        appContext.getSharedPreferences("org.example.quicksettings", Context.MODE_PRIVATE)
    @JvmField var tiles: List<TileEntry> = listOf()
    val disableLabel: String = appContext.getString(R.string.disable_tile)
    /**
     * Set by TileMenuItemListener after the help dialog is shown, so the dialog appears at most
     * once for this adapter instance.
     */
    var helpShown = false
    /**
     * Whether this is null decides the item count and whether position 0 is the ad.
     */
    @JvmField var nativeAd: NativeAd? = null

    // Colors for each tile state
    val iconEnabledColor = appContext.getColor(R.color.tile_descriptor_icon_state_enabled)
    val titleEnabledColor = appContext.getColor(R.color.tile_descriptor_title_state_enabled)
    val summaryEnabledColor = appContext.getColor(R.color.tile_descriptor_summary_state_enabled)
    val backgroundEnabledColor = appContext.getColor(R.color.tile_descriptor_background_state_enabled)
    val iconDisabledColor = appContext.getColor(R.color.tile_descriptor_icon_state_disabled)
    val titleDisabledColor = appContext.getColor(R.color.tile_descriptor_title_state_disabled)
    val summaryDisabledColor = appContext.getColor(R.color.tile_descriptor_summary_state_disabled)
    val backgroundDisabledColor = appContext.getColor(R.color.tile_descriptor_background_state_disabled)
    val iconUnavailableColor = appContext.getColor(R.color.tile_descriptor_icon_state_unavailable)
    val titleUnavailableColor = appContext.getColor(R.color.tile_descriptor_title_state_unavailable)
    val summaryUnavailableColor = appContext.getColor(R.color.tile_descriptor_summary_state_unavailable)
    val backgroundUnavailableColor = appContext.getColor(R.color.tile_descriptor_background_state_unavailable)
    /**
     * Null until onCreateViewHolder has run at least once; until then createTileLayout returns
     * null and the help dialog has no context to build on.
     */
    @JvmField var parentContext: Context? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read once into a local because the getter recomputes itemCount on every access.
        val adPosition = adPosition

        // Bind the ad
        if (position == adPosition) {
            val adHolder = holder as AdViewHolder
            val ad = nativeAd
            val adView = adHolder.templateView
            if (ad == null) {
                adView.visibility = View.GONE
                return
            }
            adView.visibility = View.VISIBLE
            // Apply the styles for the template view
            val surfaceColor = ThemeUtils.resolveColor(adView.context, R.attr.colorSurface)
            val headline = ThemeUtils.resolveColor(adView.context, R.attr.colorOnSurface)
            val primary = ColorDrawable(surfaceColor)
            val secondary = ColorDrawable(ThemeUtils.resolveColor(adView.context, R.attr.colorSecondary))
            val styles = StyleBuilder().apply {
                mainBackground = primary
                primaryTextBackground = primary
                primaryTextColor = headline
                titleBackground = primary
                titleTextColor = headline
                tertiaryTextBackground = primary
                tertiaryTextColor = headline
                secondaryBackground = secondary
                secondaryTextColor = headline
            }
            // Styles are applied before the ad is attached to the template.
            adView.setStyles(styles)
            adView.setNativeAd(nativeAd)
            return
        }

        // If the ad is before this position, shift the position by -1
        val tilePosition = if (adPosition < 0 || adPosition >= position) position else position - 1

        // Bind the tile
        val tileHolder = holder as TileViewHolder
        val tile = tiles[tilePosition]

        // Set the icon and the texts
        tileHolder.icon.setImageResource(tile.iconRes)
        tileHolder.title.setText(tile.titleRes)
        tileHolder.summary.setText(tile.summaryRes)

        // Attach some identifying information that we will use later
        tileHolder.item.tag = tilePosition
        // This is the default listener; the unavailable branch below replaces it.
        tileHolder.item.setOnClickListener(TileClickListener(this, tile))

        // Edit the colors to show the current state
        if (tile.isEnabled(tileHolder.item.context)) {
            // Enabled state
            tileHolder.icon.setColorFilter(iconEnabledColor, PorterDuff.Mode.SRC_ATOP)
            tileHolder.title.setTextColor(titleEnabledColor)
            tileHolder.summary.setTextColor(summaryEnabledColor)
            tileHolder.icon.backgroundTintList = ColorStateList.valueOf(backgroundEnabledColor)
        } else if (tile.unavailableReason(false) != null) {
            // Unavailable state
            tileHolder.icon.setColorFilter(iconUnavailableColor, PorterDuff.Mode.SRC_ATOP)
            tileHolder.title.setTextColor(titleUnavailableColor)
            tileHolder.summary.setTextColor(summaryUnavailableColor)
            tileHolder.icon.backgroundTintList = ColorStateList.valueOf(backgroundUnavailableColor)

            // Handle click events
            tileHolder.item.setOnClickListener(UnavailableTileClickListener(tile))

            // Show the unavailability reason
            tileHolder.summary.text = tile.unavailableReason(false) ?: ""
        } else {
            // Disabled state
            tileHolder.icon.setColorFilter(iconDisabledColor, PorterDuff.Mode.SRC_ATOP)
            tileHolder.title.setTextColor(titleDisabledColor)
            tileHolder.summary.setTextColor(summaryDisabledColor)
            tileHolder.icon.backgroundTintList = ColorStateList.valueOf(backgroundDisabledColor)
        }
    }

    /**
     * Example: 5 tiles plus an ad give 6 items; without an ad, 5.
     */
    override fun getItemCount() = tiles.size + if (nativeAd == null) 0 else 1

    override fun getItemViewType(position: Int) = if (position == adPosition) AD_VIEW_TYPE else TILE_VIEW_TYPE

    /**
     * Create the View Holder for a tile or for the ad.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parentContext = parent.context
        // Views inflated here carry appContext rather than the RecyclerView's context.
        val inflater = LayoutInflater.from(appContext)

        // Inflate the right layout for this view type
        if (viewType == TILE_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.item_tiles_list, parent, false)
            return TileViewHolder(view)
        }
        // Inflate the ad layout
        val view = inflater.inflate(
            R.layout.ad_item_view,
            parent,
            false
        ) as TemplateView
        return AdViewHolder(view)
    }

    /**
     * With an ad set, itemCount is tiles.size + 1 and so at least 1, which puts the ad at position
     * 0. Without an ad the result is -1, which no position equals.
     */
    private val adPosition get() = when {
        nativeAd != null ->  if (itemCount > 0)
            0
        else
            itemCount - 1
        else -> -1 // Don't show the ad
    }

    /**
     * Builds a fresh vertical layout with one view per PreferenceItem on every call. It returns
     * null for an empty array or when parentContext is not yet set. TileClickListener also calls
     * it only to decide whether to show the customize item.
     */
    fun createTileLayout(items: Array<PreferenceItem>): LinearLayoutCompat? {
        if (items.isEmpty() || parentContext == null)
            return null

        val tilePrefs = LinearLayoutCompat(parentContext!!).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }

        // Add a view for each preference
        items.forEach {
            tilePrefs.addView(it.createView())
        }
        return tilePrefs
    }

    companion object {
        /**
         * Values returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TILE_VIEW_TYPE = 1
        const val AD_VIEW_TYPE = 2
    }
}
