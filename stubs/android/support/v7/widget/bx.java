// Stands in for the support library's RecyclerView.AdapterDataObserver (ProGuard-renamed to bx).
package android.support.v7.widget;

public abstract class bx {
    public void onChanged() {
    }

    public void onItemRangeInserted(int start, int count) {
        onChanged();
    }

    public void onItemRangeRemoved(int start, int count) {
        onChanged();
    }
}
