package net.norteza.inoty2.a;

import android.view.View;
import android.view.ViewGroup;

import net.norteza.inoty2.R;

/**
 * A row that shows a posted notification's own view.
 */
public class AndroidStyleViewHolder extends ItemViewHolder {
	final ViewGroup container;

	public AndroidStyleViewHolder(View view, View.OnClickListener clickListener) {
		super(view);
		container = (ViewGroup) view.findViewById(R.id.notification_container);
		view.setOnClickListener(clickListener);
	}

	@Override
	public void bind(NotificationAdapter adapter, int position) {
		NotificationEntry entry = (NotificationEntry) adapter.getNode(position);
		container.removeAllViews();
		View view = entry.getView(container, true);
		if (view != null) {
			// The entry keeps its view, which may still sit in another row's container.
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			container.addView(view);
		}
		itemView.setTag(R.id.notification_item, entry);
	}
}
