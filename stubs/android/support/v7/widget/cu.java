// Stands in for the support library's RecyclerView.ViewHolder (ProGuard-renamed to cu).
package android.support.v7.widget;

import android.view.View;

public abstract class cu {
    /** The item view. */
    public final View a;
    int position = -1;
    int viewType;

    public cu(View itemView) {
        a = itemView;
    }

    /** Adapter position, or -1 when not bound or removed. */
    public final int d() {
        return position;
    }
}
