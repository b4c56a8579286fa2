// Stand-in for AndroidX's RecyclerView: a vertical scrolling list that shows one bound holder per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Rows are plain views here, so their size never needs a fixed-size hint. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.lists.add(this);
        // Unlike AndroidX, which waits for the next layout pass, this binds every position at once
        // with a fresh holder for each and no recycling.
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
            holder.viewType = adapter.getItemViewType(position);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (holders.size() != adapter.getItemCount() || position >= holders.size()
                || holders.get(position).viewType != adapter.getItemViewType(position)) {
            rebuild();
        } else {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** The lists that show an adapter; notifyChanged() tells them that all its data changed. */
    public static final class AdapterObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        /**
         * Every holder is created anew here, where AndroidX rebinds the holders it already has.
         */
        public void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) list.rebuild();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterObservable mObservable = new AdapterObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView list : new ArrayList<>(mObservable.lists)) list.rebind(position);
        }
    }
}
