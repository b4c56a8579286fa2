/*
 * Row holder whose item view is a TemplateView, kept in a typed field so binding code needs no
 * cast or lookup.
 */
package app.tiles;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView templateView;

    public AdViewHolder(TemplateView templateView) {
        super(templateView);
        this.templateView = templateView;
    }
}
