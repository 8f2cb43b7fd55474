/*
 * Binds a header row to an AppGroup and registers itself as that group's icon listener, so an icon
 * that arrives later replaces the one shown at bind. Rebinding to a different group first
 * unregisters from the old one.
 */
package net.norteza.inoty2.a;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.norteza.inoty2.R;

/**
 * A group's header row: icon, label and count. The icon follows the group's setIcon.
 */
public class HeaderViewHolder extends ItemViewHolder implements IconListener {
	private final ImageView icon;
	private final TextView label;
	private final TextView count;
	/**
	 * The bound group is kept so the listener can be removed when the holder is reused for another
	 * group.
	 */
	private AppGroup group;

	public HeaderViewHolder(View view, Typeface titleTypeface, Typeface emphasisTypeface) {
		super(view);
		icon = (ImageView) view.findViewById(R.id.header_icon);
		label = (TextView) view.findViewById(R.id.header_label);
		count = (TextView) view.findViewById(R.id.header_count);
		label.setTypeface(titleTypeface);
		count.setTypeface(emphasisTypeface);
	}

	@Override
	public void bind(NotificationAdapter adapter, int position) {
		AppGroup newGroup = (AppGroup) adapter.getNode(position);
		if (group != newGroup) {
			if (group != null) {
				group.removeIconListener(this);
			}
			group = newGroup;
			group.addIconListener(this);
		}
		label.setText(group.getLabel());
		count.setText(String.valueOf(group.getCount()));
		// Shows the icon the group holds now; a later load arrives through onIconLoaded.
		icon.setImageBitmap(group.getIcon());
	}

	@Override
	public void onIconLoaded(Bitmap bitmap) {
		icon.setImageBitmap(bitmap);
	}
}
