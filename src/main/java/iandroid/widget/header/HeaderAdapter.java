package iandroid.widget.header;

import iandroid.widget.adapter.StickyHeaderAdapter;

/**
 * The same as StickyHeaderAdapter, under the name the adapters use.
 */
public interface HeaderAdapter extends StickyHeaderAdapter {
}
