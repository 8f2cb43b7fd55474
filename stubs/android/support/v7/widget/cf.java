// Stands in for the support library's RecyclerView.LayoutManager (ProGuard-renamed to cf).
package android.support.v7.widget;

public abstract class cf {
    RecyclerView view;
}
