// Stands in for the support library's LinearLayoutManager: only the vertical list, which
// RecyclerView lays out itself.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** First visible position, or -1. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; view != null && i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getBottom() > view.getPaddingTop()) {
                return view.getChildViewHolder(child).getPosition();
            }
        }
        return -1;
    }
}
