package iandroid.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Clears the list's cached header range on any change of its adapter.
 */
class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver {
    private final StickyHeaderListView list;

    StickyHeaderDataObserver(StickyHeaderListView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        list.cachedHeaderPosition = -1;
        list.cachedRangeStart = -1;
        list.cachedRangeEnd = -1;
    }

    @Override
    public void onItemRangeChanged(int start, int count) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        onChanged();
    }
}
