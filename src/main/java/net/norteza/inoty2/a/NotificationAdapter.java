/*
 * Flattens a list of AppGroups into RecyclerView rows, with one header row per group followed by
 * one row per item. positionIndex maps each row to a group index and an item slot, and it must
 * stay in step with groups and with each group's items. After changing their items, groups call
 * the notifyGroup methods. The adapter then renumbers the index and sends the matching
 * RecyclerView notification. Headers, content rows and rows built from a notification's own layout
 * get separate view holders, and an optional empty view shows while there are no groups.
 */
package net.norteza.inoty2.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iandroid.util.IntArrayList;
import iandroid.widget.ItemCallback;
import iandroid.widget.ListCallback;
import iandroid.widget.header.HeaderAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.norteza.inoty2.R;

public class NotificationAdapter extends RecyclerView.Adapter<ItemViewHolder> implements HeaderAdapter {
	ArrayList groups = new ArrayList();
	// Two entries per list row: group index, then item index + 1 (0 for the group header).
	IntArrayList positionIndex = new IntArrayList();
	ItemListener itemListener;
	private WeakReference emptyViewRef;
	/**
	 * Read from the same dimensions AppGroup scales its icons to.
	 */
	int iconWidth;
	int iconHeight;
	private Typeface titleTypeface;
	private Typeface bodyTypeface;
	private Typeface emphasisTypeface;
	private View.OnClickListener clickListener;
	View.OnClickListener moreClickListener;
	ItemCallback itemCallback;
	ListCallback callback;

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createItemViewHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
		bindItemViewHolder(viewHolder, position);
	}

	public NotificationAdapter(Context context) {
		Resources resources = context.getResources();
		iconWidth = resources
				.getDimensionPixelSize(R.dimen.header_icon_width);
		iconHeight = resources
				.getDimensionPixelSize(R.dimen.header_icon_height);
	}

	public void setEmptyView(View view) {
		emptyViewRef = new WeakReference(view);
		updateEmptyView();
	}

	public void setTitleTypeface(Typeface typeface) {
		titleTypeface = typeface;
	}

	public void setBodyTypeface(Typeface typeface) {
		bodyTypeface = typeface;
	}

	public void setEmphasisTypeface(Typeface typeface) {
		emphasisTypeface = typeface;
	}

	public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
		ItemViewHolder viewHolder = null;
		LayoutInflater layoutInflater = LayoutInflater.from(viewGroup
				.getContext());
		// View types match getItemViewType: 0 header, 1 content, 2 system layout. Unknown types get
		// the content holder.
		switch (viewType) {
		default:
		case 1:
			View view = layoutInflater.inflate(R.layout.list_content,
					viewGroup, false);
			viewHolder = new ContentViewHolder(view, bodyTypeface,
					emphasisTypeface, titleTypeface, clickListener);
			break;
		case 0:
			view = layoutInflater.inflate(R.layout.list_header,
					viewGroup, false);
			viewHolder = new HeaderViewHolder(view, titleTypeface,
					emphasisTypeface);
			break;
		case 2:
			view = layoutInflater.inflate(
					R.layout.list_item_android_style_notification, viewGroup,
					false);
			viewHolder = new AndroidStyleViewHolder(view, clickListener);
		}
		return viewHolder;
	}

	public void bindItemViewHolder(ItemViewHolder itemViewHolder, int position) {
		itemViewHolder.bind(this, position);
	}

	@Override
	public int getItemViewType(int position) {
		ListNode listNode = getNode(position);
		// Checked in this order. Any node that is neither a group nor a NotificationEntry, such as
		// a SimpleNotificationItem, gets the content type.
		if ((listNode instanceof AppGroup)) {
			return 0;
		}
		if ((listNode instanceof NotificationEntry)) {
			return 2;
		}
		return 1;
	}

	public void setItemListener(ItemListener listener) {
		itemListener = listener;
	}

	public void setCallback(ListCallback listCallback) {
		callback = listCallback;
	}

	@Override
	public int getItemCount() {
		// Two ints per row, so the row count is half the index size, e.g. 10 ints give 5 rows.
		return positionIndex.size() >>> 1;
	}

	public ListNode getNode(int position) {
		int index = position * 2;
		int groupIndex = positionIndex.get(index);
		int itemIndex = positionIndex.get(index + 1);
		// Item index 0 is the header. Otherwise the row is item itemIndex - 1 of the group.
		return (itemIndex == 0) ? (ListNode) groups.get(groupIndex) : ((AppGroup) groups.get(groupIndex))
				.getItem(itemIndex - 1);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0L;
	}

	public void clearGroups() {
		if (!groups.isEmpty()) {
			// The row count is taken before clearing. Each group is detached, so its later changes
			// no longer reach this adapter.
			int count = getItemCount();
			for (Iterator iterator = groups.iterator(); iterator
					.hasNext();) {
				AppGroup group = (AppGroup) iterator.next();
				group.setAdapter(null);
			}
			groups.clear();
			positionIndex.clear();
			notifyItemRangeRemoved(0, count);
			updateEmptyView();
		}
	}

	public void addGroup(AppGroup group) {
		insertGroup(groups.size(), group);
	}

	public void insertGroup(int groupPosition, AppGroup group) {
		int i = 0;
		// A new group's rows start where the earlier groups end. E.g. with A (2 items) and B (1
		// item), inserting C (1 item) at 1 gives offset 3, index 6 and entries [1,0,1,1], and B's
		// rows after them get group index 2.
		int offset = getGroupOffset(groupPosition);
		int index = offset * 2;
		int itemCount = group.getItemCount();
		int[] entries = new int[2 * (itemCount + 1)];
		entries[0] = groupPosition;
		entries[1] = 0;
		int n = 2;
		while (i < itemCount) {
			entries[(n++)] = groupPosition;
			entries[(n++)] = (i + 1);
			i++;
		}
		positionIndex.insert(index, entries);
		int size = positionIndex.size();
		// Only the even slots, the group indexes of later rows, move up by one; item slots stay as
		// they are.
		for (int j = index + entries.length; j < size; j += 2)
			positionIndex.set(j, 1 + positionIndex.get(j));
		groups.add(groupPosition, group);
		notifyItemRangeInserted(offset, 1 + itemCount);
		// Attached last, so the group reports item changes only once its rows are indexed.
		group.setAdapter(this);
		updateEmptyView();
	}

	public void notifyGroupChanged(AppGroup group, int itemPosition) {
		int groupIndex = groups.indexOf(group);
		// Plus one skips the group's header row.
		notifyItemChanged(1 + getGroupOffset(groupIndex) + itemPosition);
	}

	public void notifyGroupItemsRemoved(AppGroup group, int itemPosition,
			int itemCount) {
		int groupIndex = groups.indexOf(group);
		int offset = getGroupOffset(groupIndex);
		// Item rows start one past the header. The group must already have removed the items. E.g.
		// removing item 1 of 4 from a group at offset 5 drops row 7, and then rows 7 and 8 get
		// item slots 2 and 3.
		int pos = offset + (itemPosition + 1);
		positionIndex.removeRange(2 * pos, 2 * (pos + itemCount));
		int count = group.getItemCount();
		for (int i = itemPosition; i < count; i++)
			positionIndex.set(1 + 2 * (offset + (i + 1)), i + 1);
		notifyItemRangeRemoved(pos, itemCount);
	}

	private int getGroupOffset(int groupPosition) {
		int offset = 0;
		// Linear in the number of earlier groups, each counting one header plus its items, e.g.
		// groups of 2 and 0 items give offset 3 + 1 = 4 for the third group.
		for (int i = 0; i < groupPosition; i++) {
			AppGroup group = (AppGroup) groups.get(i);
			offset += 1 + group.getItemCount();
		}
		return offset;
	}

	public void notifyGroupItemsInserted(AppGroup group, int itemPosition,
			int itemCount) {
		int groupIndex = groups.indexOf(group);
		int offset = getGroupOffset(groupIndex);
		// The group must already hold the new items. Their rows start past the header, and the
		// group's later items get their slots raised to their new positions.
		int pos = offset + itemPosition + 1;
		int index = pos * 2;
		int[] entries = new int[itemCount * 2];
		for (int i = 0; i < itemCount; i++) {
			int entry = i * 2;
			entries[entry] = groupIndex;
			entries[(entry + 1)] = (itemPosition + 1 + i);
		}
		positionIndex.insert(index, entries);
		int count = group.getItemCount();
		for (int i = itemPosition + itemCount; i < count; i++)
			positionIndex.set(1 + 2 * (offset + (i + 1)), i + 1);
		notifyItemRangeInserted(offset + (1 + itemPosition), itemCount);
	}

	@Override
	public boolean isHeader(int position) {
		// Item slot 0 marks a header row.
		return positionIndex.get(2 * position + 1) == 0;
	}

	public void removeGroup(AppGroup group) {
		int groupIndex = groups.indexOf(group);
		if (groupIndex != -1)
			removeGroupAt(groupIndex);
	}

	public void removeGroupAt(int groupPosition) {
		int offset = getGroupOffset(groupPosition);
		AppGroup group = (AppGroup) groups.remove(groupPosition);
		int itemCount = group.getItemCount();
		// Drops the header and all item rows, 1 + itemCount pairs starting at the group's offset.
		positionIndex.removeRange(offset * 2, 2 * (offset + (1 + itemCount)));
		int count = positionIndex.size();
		// Every later row belongs to a later group, so its group index moves down by one.
		for (int i = offset * 2; i < count; i += 2) {
			int groupIndex = positionIndex.get(i);
			positionIndex.set(i, groupIndex - 1);
		}
		group.setAdapter(null);
		notifyItemRangeRemoved(offset, 1 + itemCount);
		updateEmptyView();
	}

	public int indexOfGroup(AppGroup group) {
		return groups.indexOf(group);
	}

	public void setGroups(List newGroups) {
		clearGroups();
		// Each group goes through addGroup, so each one is indexed and attached as in insertGroup.
		for (Iterator iterator = newGroups.iterator(); iterator
				.hasNext(); addGroup((AppGroup) iterator.next()))
			;
		updateEmptyView();
	}

	/**
	 * The view is held weakly. It shows only when there are no groups, otherwise it is gone.
	 */
	private void updateEmptyView() {
		View emptyView = null;
		if (emptyViewRef != null)
			emptyView = (View) emptyViewRef.get();
		if (emptyView != null) {
			int visibility;
			if (groups.isEmpty())
				visibility = View.VISIBLE;
			else
				visibility = View.GONE;
			emptyView.setVisibility(visibility);
		}
	}

	public static void recycle(RecyclerView.ViewHolder viewHolder) {
		if ((viewHolder instanceof AndroidStyleViewHolder)) {
			AndroidStyleViewHolder androidViewHolder = (AndroidStyleViewHolder) viewHolder;
			// Called for any holder, but only holders of system layouts are cleaned. The entry
			// drops its strong view reference and the container drops its children, so a view
			// still reachable through the soft reference has no parent when it is reused.
			Object tag = androidViewHolder.itemView
					.getTag(R.id.notification_item);
			if ((tag instanceof NotificationEntry))
				((NotificationEntry) tag).clearCachedView();
			androidViewHolder.container.removeAllViews();
		}
	}

	public Typeface getTitleTypeface() {
		return titleTypeface;
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	public void setItemCallback(ItemCallback itemCallback) {
		this.itemCallback = itemCallback;
	}
	
	public void setMoreClickListener(View.OnClickListener listener) {
		moreClickListener = listener;
	}
}
