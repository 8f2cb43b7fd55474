/*
 * Keeps the header of the section holding the first visible item pinned at the top of a vertical
 * list, pushed up as the next header scrolls into it. Layout, scroll and overscroll callbacks run
 * updateStickyHeader, which resolves the header position through a cached range, then either
 * shifts the list's own header child or binds and lays out an extra holder kept out of the child
 * list. dispatchDraw, dispatchTouchEvent and invalidateChildInParent read stickyHolder,
 * headerAttached and the header's translation to paint it, route touches to it and repaint it.
 * updateStickyHeader does nothing unless the adapter implements StickyHeaderAdapter.
 */
package iandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import iandroid.util.ViewGroupUtils;
import iandroid.widget.adapter.StickyHeaderAdapter;

/**
 * RecyclerView that pins the header of the first visible section at the top. If
 * findViewHolderForPosition(headerPosition) returns a holder, headerAttached is true and that view
 * is shifted in place. Otherwise a separately bound holder is laid out over the list and painted in
 * dispatchDraw.
 */
public class StickyHeaderListView extends RecyclerView {
	
	/**
	 * Holder whose itemView is the pinned header: a list child or a pooled holder this view owns,
	 * as headerAttached says.
	 */
	private ViewHolder stickyHolder;
	/**
	 * Last header position seen by updateStickyHeader; it starts at 0, so a first header at 0 is
	 * not counted as a change.
	 */
	private int stickyPosition;
	/**
	 * True while stickyHolder is the holder returned by findViewHolderForPosition(headerPosition)
	 * rather than a pooled copy this view bound itself.
	 */
	private boolean headerAttached;
	
    /**
     * Child index at which the overlay header is attached during one touch dispatch, or -1 when it
     * is not attached.
     */
    private int stickyChildIndex = -1;
    private int stickyOffset;
	
	/**
	 * Header position that answers every adapter position in [cachedRangeStart, cachedRangeEnd);
	 * -1 in either bound means nothing is cached.
	 */
	int cachedHeaderPosition = -1;

	int cachedRangeStart = -1;

	int cachedRangeEnd = -1;
	

	public StickyHeaderListView(Context context) {
		this(context, null);
	}
	
	public StickyHeaderListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public StickyHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		// Fixed vertical manager: updateStickyHeader casts to LinearLayoutManager for
		// findFirstVisibleItemPosition, so setLayoutManager below refuses any replacement.
		super.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
	}
	
	@Override
	public void setLayoutManager(LayoutManager layout) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateStickyHeader(r - l);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateStickyHeader(getWidth());
	}
	
	@Override
	protected void onOverScrolled(int scrollX, int scrollY,
			boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		updateStickyHeader(getWidth());
	}
	
	/**
	 * Measures at exactly the given width; a non-negative layout height is used exactly, otherwise
	 * the height is measured unconstrained. The header must have layout params.
	 */
	private static int measureHeight(View header, int width) {
		final ViewGroup.LayoutParams params = header.getLayoutParams();
		final int h;
		if (params.height >= 0) {
			h = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
		} else {
            h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
		header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
		return header.getMeasuredHeight();
	}
	
	/**
	 * When the header item is still a list child it is shifted with setY; otherwise an overlay
	 * holder is reused or created, bound only when needed, and laid out. With no header position
	 * both are cleared.
	 */
	private void updateStickyHeader(int width) {
		final Adapter adapter = getAdapter();
		if (adapter == null || !(adapter instanceof StickyHeaderAdapter)) {
			return;
		}
		
        final StickyHeaderAdapter stickyAdapter = (StickyHeaderAdapter) adapter;
        final int adapterPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        final int headerPosition = getHeaderPositionFor(adapterPosition, stickyAdapter);
        final boolean positionChanged;
        if (stickyPosition != headerPosition) {
        	stickyPosition = headerPosition;
        	positionChanged = true;
        } else {
        	positionChanged = false;
        }
        
        if (headerPosition != -1) {
        	final ViewHolder holder = findViewHolderForPosition(headerPosition);
        	if (holder != null) {
        		// Switching from overlay to list child: the overlay holder goes back to the pool
        		// before stickyHolder is replaced.
        		if (!headerAttached) {
        			headerAttached = true;
        			removeStickyHeader();
        		}
        		
        		stickyHolder = holder;
            	
        		final View header = holder.itemView;
            	final int headerHeight = header.getHeight();
        		// Pushed up by the next header: with height 40 and the next header's top at 25,
        		// setY(-15); with no intruder it is held at y 0 even after the section has
        		// scrolled past the top.
        		final View nextHeader = findOverlappingHeader(holder, headerHeight, stickyAdapter);
        		if (nextHeader != null) {
        			header.setY(nextHeader.getTop() - headerHeight);
        		} else {
        			header.setY(0);
        		}
        	} else {
        		// Switching from list child to overlay: the child's translation is cleared and it
        		// is forgotten, not pooled, since the list still owns it.
        		if (headerAttached) {
        			headerAttached = false;
        			resetHeaderTranslation();
        			
        			stickyHolder = null;
        		}
        		
        		ViewHolder headerHolder;
        		View header;
        		int headerHeight;
        		if (stickyHolder == null) {
        			final int viewType = adapter.getItemViewType(headerPosition);
        			headerHolder = getRecycledViewPool().getRecycledView(viewType);
        			if (headerHolder == null) {
        				headerHolder = adapter.createViewHolder(this, viewType);
        			}
        			adapter.bindViewHolder(headerHolder, headerPosition);
        			stickyHolder = headerHolder;
    	            header = headerHolder.itemView;
    	            attachHeaderView(header);
    	            header.invalidate();
    	            headerHeight = measureHeight(header, width);
        		} else {
        			headerHolder = stickyHolder;
        			header = headerHolder.itemView;
        			// Rebinding and remeasuring happen only when the header position moved;
        			// otherwise the previous height stands.
        			if (positionChanged) {
        				adapter.bindViewHolder(headerHolder, headerPosition);
        				headerHeight = measureHeight(header, width);
        			} else {
        				headerHeight = header.getHeight();
        			}
        		}
        		
        		// The overlay's bottom meets the next header's top: height 40 and nextTop 25 lay
        		// it out from -15 to 25.
        		View nextHeader = findOverlappingHeader(headerHolder, headerHeight, stickyAdapter);
        		if (nextHeader != null) {
        			int nextTop = nextHeader.getTop();
        			header.layout(getPaddingLeft(), nextTop - headerHeight, width - getPaddingRight(), nextTop);
        		} else {
        			// Only re-layout if the bounds differ.
        			final boolean sameBounds =
        					(header.getLeft() == 0) &&
        					(header.getTop() == 0) &&
        					(header.getWidth() == width) &&
        					(header.getHeight() == headerHeight);
        			if (!sameBounds) {
        				int top = getPaddingTop();
        				header.layout(getPaddingLeft(), top, width - getPaddingRight(), top + headerHeight);
        			}
        		}
        	}	
        } else {
        	// No header at or above the first visible item: an attached child just loses its
        	// translation, an overlay is returned to the pool.
        	if (headerAttached) {
        		if (stickyHolder != null) {
        			stickyHolder.itemView.setTranslationY(0);
        			stickyHolder = null;
        		}
        	} else {
        		removeStickyHeader();
        	}
        }
	}
	
	/**
	 * Returns the first child, in child order and other than the pinned holder, that is a header
	 * item with its top above headerHeight; children at position -1 are skipped, and null means
	 * none intrudes.
	 */
	private View findOverlappingHeader(ViewHolder headerHolder, int headerHeight, StickyHeaderAdapter adapter) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder == headerHolder) {
                continue;
            }
            final View childHeader = holder.itemView;
            if (childHeader.getTop() < headerHeight) {
                final int position = holder.getPosition();
                if (position != -1 && adapter.isHeader(position)) {
                    return childHeader;
                }
            }
        }
        return null;
	}

    private void resetHeaderTranslation() {
        if (stickyHolder != null) {
        	stickyHolder.itemView.setTranslationY(0);
        }
    }
    
    /**
     * Repaints the overlay's old area, unhooks it and hands its holder back to the recycled pool;
     * does nothing without a holder.
     */
    private void removeStickyHeader() {
    	if (stickyHolder != null) {
    		final View header = stickyHolder.itemView;
        	invalidate(header.getLeft(), header.getTop(), header.getRight(), header.getBottom());
        	detachHeaderView(header);
        	getRecycledViewPool().putRecycledView(stickyHolder);
        	stickyHolder = null;
    	}
    }
	
	/**
	 * Search backwards from position down to firstPosition for a header.
	 */
    private int findHeaderPosition(int position, int firstPosition, StickyHeaderAdapter adapter) {
        final StickyHeaderAdapter stickyAdapter;
        if (adapter == null) {
            final Adapter listAdapter = getAdapter();
            if (listAdapter == null || !(listAdapter instanceof StickyHeaderAdapter)) {
                return -1;
            }
            stickyAdapter = (StickyHeaderAdapter) listAdapter;
        } else {
            stickyAdapter = adapter;
        }

        for (int i = position; i >= firstPosition; i--) {
            if (stickyAdapter.isHeader(i)) {
                return i;
            }
        }

        return -1;
    }
	
    /**
     * Added through addView, then detached at its new last index with its parent set back to this
     * view: it is out of the child list but still reports this view as parent.
     */
    private void attachHeaderView(View header) {
        addView(header);

        ViewGroupUtils.detachViewFromParent(this, getChildCount() - 1);
        ViewGroupUtils.setParent(header, this);
    }
    
    private void detachHeaderView(View header) {
        int childCount = getChildCount();
        ViewGroupUtils.attachViewToParent(this, header, childCount);
        removeViewAt(childCount);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (stickyHolder != null) {
        	final View header = stickyHolder.itemView;
        	final float offset = header.getTranslationY();
        	if (headerAttached && offset == 0) {
        		super.dispatchDraw(canvas);
        		return;
        	}
        	
        	final boolean clipHeader;
            // During the normal pass an attached header is marked willNotDraw, unless it already
            // was, and restored afterwards.
            if (headerAttached) {
            	clipHeader = header.willNotDraw();
            	if (!clipHeader) {
            		header.setWillNotDraw(true);
            	}
            } else {
            	clipHeader = false;
            }
        	
    		// Children are drawn clipped below the header's shown bottom, so nothing shows through
    		// the area the header covers.
    		final int saveCount = canvas.save(Canvas.CLIP_SAVE_FLAG);
    		canvas.clipRect(0, header.getBottom() + offset, getWidth(), getHeight());
    		super.dispatchDraw(canvas);
    		if (headerAttached && !clipHeader) {
        		header.setWillNotDraw(false);
        	}
    		canvas.restoreToCount(saveCount);

    		// Header painted last at its laid-out position plus translation; restoring to the
    		// first save count also pops this save.
    		canvas.save();
    		canvas.translate(header.getLeft(), header.getTop() + offset);
    		canvas.clipRect(0, 0,  header.getWidth(), header.getHeight());
    		header.draw(canvas);
    		canvas.restoreToCount(saveCount);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Takes the overlay back out of the child list before the list handles the event itself.
        restoreOverlayChild();
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (stickyHolder != null) {
        	final View header = stickyHolder.itemView;
        	final float offset = header.getTranslationY();
        	// Only a header drawn off its plain list position needs touches at or above its shown
        	// bottom redirected.
        	if (!headerAttached || offset != 0) {
        		final float y = e.getY();
            	if (y < header.getBottom() + offset) {
            		int childAfterSticky = getChildCount();
            		final int offsetInt;
            		// Below SDK 11 the offset is applied by moving the view's bounds; otherwise
            		// offsetInt is 0 and the bounds stay put.
            		if (Build.VERSION.SDK_INT < 11) {
            			offsetInt = (int) offset;
            		} else {
            			offsetInt = 0;
            		}
            		if (offsetInt != 0) {
            			header.offsetTopAndBottom(offsetInt);
            		}
            		// Attached as the last child for this dispatch only, so
            		// super.dispatchTouchEvent can hit it; restoreOverlayChild undoes it once the
            		// call returns.
            		ViewGroupUtils.attachViewToParent(this, header, childAfterSticky);
    				stickyChildIndex = childAfterSticky;
    				stickyOffset = offsetInt;
    				final boolean res = super.dispatchTouchEvent(e);

    				restoreOverlayChild();

	                return res;
            	}
        	}
        }
        
        return super.dispatchTouchEvent(e);
    }

    /**
     * Detaches the temporarily attached overlay, restores its parent pointer and reverses any
     * bounds offset; a no-op when stickyChildIndex is -1.
     */
    private void restoreOverlayChild() {
        if (stickyChildIndex != -1) {
            final View overlayChild = getChildAt(stickyChildIndex);
            ViewGroupUtils.detachViewFromParent(this, stickyChildIndex);
            stickyChildIndex = -1;
            ViewGroupUtils.setParent(overlayChild, this);
            if (stickyOffset != 0) {
                overlayChild.offsetTopAndBottom(-stickyOffset);
            }
        }
    }
	
    /**
     * Example: a first call with position 7 and a header at 3 caches header 3 for [3, 8), so
     * position 5 returns 3. Position 12 searches 12 down to 8: a header at 10 gives 10 for [10,
     * 13); none keeps 3 and widens the range to [3, 13). Position 2 is below the range and
     * triggers a full search down to 0.
     */
    private int getHeaderPositionFor(int position, StickyHeaderAdapter adapter) {
        if (cachedRangeStart == -1 || cachedRangeEnd == -1) {
            int headerPosition = findHeaderPosition(position, 0, adapter);
            cachedHeaderPosition = headerPosition;
            cachedRangeStart = headerPosition != -1 ? headerPosition : 0;
            cachedRangeEnd = position + 1;
            return headerPosition;
        }

        if (position >= cachedRangeStart && position < cachedRangeEnd) {
            return cachedHeaderPosition;
        }

        // The position is outside cached range.
        if (position >= cachedRangeEnd) {
            // Not present in the cache, search forward from the end of the
            // cached range.
            int headerPosition = findHeaderPosition(position, cachedRangeEnd, adapter);
            if (headerPosition != -1) {
                cachedHeaderPosition = headerPosition;
                cachedRangeStart = headerPosition;
            }
            cachedRangeEnd = position + 1;
            return cachedHeaderPosition;
        }

        // Not present in the cache, it's before current cached position.
        int headerPosition = findHeaderPosition(position, 0, adapter);
        cachedHeaderPosition = headerPosition;
        cachedRangeStart = headerPosition != -1 ? headerPosition : 0;
        cachedRangeEnd = position + 1;
        return headerPosition;
    }
    
    /**
     * Shifts the dirty rectangle into this view's coordinates; when it meets the header's bounds,
     * location becomes (0, translation) and the area shifted by the header's translation is
     * invalidated too, so the moved header repaints where it is drawn.
     */
    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        if (stickyHolder != null) {
        	final View header = stickyHolder.itemView;
            int left = location[0] + dirty.left;
            int top = location[1] + dirty.top;
            int right = left + dirty.width();
            int bottom = top + dirty.height();

            if (header.getLeft() < right && left < header.getRight()
                    && header.getTop() < bottom && top < header.getBottom()) {
                int translateY = (int) header.getTranslationY();
                location[0] = 0;
                location[1] = translateY;

                // Also invalidate the dirty area shifted by the header's translation.
                invalidate(left, top + translateY, right, bottom + translateY);
            }
        }

        return super.invalidateChildInParent(location, dirty);
    }

    private AdapterDataObserver dataObserver = new StickyHeaderDataObserver(this);

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }
	
}
