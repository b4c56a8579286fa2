// Stand-in for AndroidX's LinearLayoutManager (renamed constructor): the orientation of a RecyclerView's rows.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
