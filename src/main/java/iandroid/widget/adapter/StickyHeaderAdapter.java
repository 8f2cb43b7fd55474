package iandroid.widget.adapter;

/**
 * An adapter whose rows are split into sections, each starting with a header row.
 */
public interface StickyHeaderAdapter {
    boolean isHeader(int position);
}
