// Stands in for the support library's RecyclerView, with its Adapter, AdapterDataObserver,
// LayoutManager and ViewHolder: a plain vertical list that keeps only the visible rows as children,
// reuses holders through a pool, scrolls by moving its children and lays out again on the adapter's
// notices. No animations, no other layouts.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final RecycledViewPool pool = new RecycledViewPool();
    private final ArrayList<ViewHolder> scrap = new ArrayList<>();
    private int firstPosition;
    private final int touchSlop;
    private int downY;
    private int lastY;
    private boolean dragging;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            movePositions(start, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            movePositions(start, -count);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        pool.holders.clear();
        firstPosition = 0;
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layout.view = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    /** Holder of the child showing the adapter position, or null. */
    public ViewHolder findViewHolderForPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    /** Holder of a child view. */
    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    /** Rows at start or later move by count; with a negative count the removed rows get -1. */
    private void movePositions(int start, int count) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder.position >= start - Math.min(count, 0)) {
                holder.position += count;
            } else if (holder.position >= start) {
                holder.position = -1;
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first row that is still in the adapter keeps its place; all rows are bound again.
        int top = getPaddingTop();
        int anchor = -1;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            scrap.add(holder);
            if (anchor == -1 && holder.position != -1) {
                anchor = holder.position;
                top = holder.itemView.getTop();
            }
        }
        if (anchor != -1) {
            firstPosition = anchor;
        }
        removeAllViewsInLayout();
        int count = itemCount();
        if (firstPosition >= count) {
            firstPosition = Math.max(0, count - 1);
        }
        for (int p = firstPosition; p < count && top < bottomEdge(); p++) {
            top = addRow(p, true, top).getBottom();
        }
        for (ViewHolder holder : scrap) {
            pool.putRecycledView(holder);
        }
        scrap.clear();
        fillAndClamp();
    }

    public void scrollBy(int x, int y) {
        if (getChildCount() == 0 || y == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-y);
        }
        fillAndClamp();
        invalidate();
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    private boolean drag(MotionEvent e) {
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = lastY = y;
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.abs(y - downY) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                scrollBy(0, lastY - y);
                lastY = y;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return dragging;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int bottomEdge() {
        return getHeight() - getPaddingBottom();
    }

    private int position(View child) {
        return getChildViewHolder(child).position;
    }

    /** Adds rows at both ends until the view is full, keeps the list's ends at the view's edges
     *  and drops the rows out of view. */
    private void fillAndClamp() {
        int count = itemCount();
        if (getChildCount() == 0) {
            return;
        }
        fill(count);
        View last = getChildAt(getChildCount() - 1);
        if (position(last) == count - 1 && last.getBottom() < bottomEdge()) {
            offsetRows(bottomEdge() - last.getBottom());
            fill(count);
        }
        View first = getChildAt(0);
        if (position(first) == 0 && first.getTop() > getPaddingTop()) {
            offsetRows(getPaddingTop() - first.getTop());
            fill(count);
        }
        while (getChildCount() > 1 && getChildAt(0).getBottom() <= getPaddingTop()) {
            recycle(getChildAt(0));
        }
        while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getTop() >= bottomEdge()) {
            recycle(getChildAt(getChildCount() - 1));
        }
    }

    private void fill(int count) {
        View last = getChildAt(getChildCount() - 1);
        while (last.getBottom() < bottomEdge() && position(last) != -1 && position(last) + 1 < count) {
            last = addRow(position(last) + 1, true, last.getBottom());
        }
        View first = getChildAt(0);
        while (first.getTop() > getPaddingTop() && position(first) > 0) {
            first = addRow(position(first) - 1, false, first.getTop());
        }
    }

    private void offsetRows(int dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
    }

    private void recycle(View child) {
        removeViewInLayout(child);
        pool.putRecycledView(getChildViewHolder(child));
    }

    /** Binds a row (the same holder when a layout keeps the position) and places it below or
     *  above edge. */
    private View addRow(int position, boolean below, int edge) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = null;
        for (int i = 0; i < scrap.size() && holder == null; i++) {
            if (scrap.get(i).position == position && scrap.get(i).viewType == viewType) {
                holder = scrap.remove(i);
            }
        }
        if (holder == null) {
            holder = pool.getRecycledView(viewType);
        }
        if (holder == null) {
            holder = adapter.createViewHolder(this, viewType);
        }
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        addViewInLayout(view, below ? -1 : 0, view.getLayoutParams(), true);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = view.getLayoutParams().height;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height >= 0
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int top = below ? edge : edge - view.getMeasuredHeight();
        view.layout(getPaddingLeft(), top, getPaddingLeft() + width, top + view.getMeasuredHeight());
        return view;
    }

    /** Gives the holder's view layout params that point back to the holder. */
    static void attachHolder(ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        LayoutParams own = params instanceof LayoutParams ? (LayoutParams) params
                : params != null ? new LayoutParams(params)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        own.holder = holder;
        holder.itemView.setLayoutParams(own);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Holders out of view, by view type. */
    public static class RecycledViewPool {
        final SparseArray<ArrayList<ViewHolder>> holders = new SparseArray<>();

        /** Takes a holder of the view type, or null. */
        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> list = holders.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }

        /** Puts a holder back. */
        public void putRecycledView(ViewHolder holder) {
            holder.position = -1;
            ArrayList<ViewHolder> list = holders.get(holder.viewType);
            if (list == null) {
                list = new ArrayList<>();
                holders.put(holder.viewType, list);
            }
            list.add(holder);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Stable id of the position; -1 when there is none. */
        public long getItemId(int position) {
            return -1;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.viewType = viewType;
            attachHolder(holder);
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(start, count);
            }
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(start, count);
            }
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(position, 1);
            }
        }
    }

    /** Told of the adapter's changes; every notice does nothing unless overridden. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Adapter position, or -1 when not bound or removed. */
        public final int getPosition() {
            return position;
        }
    }
}
