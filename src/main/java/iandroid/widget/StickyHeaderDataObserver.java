package iandroid.widget;

import android.support.v7.widget.bx;

/**
 * Clears the list's cached header range on any change of its adapter.
 */
class StickyHeaderDataObserver extends bx {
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
}
