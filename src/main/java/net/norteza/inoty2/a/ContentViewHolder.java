/*
 * Sets each text view's typeface once when the row is created. On bind, it fills the three views
 * from the NotificationItem at the given adapter position.
 */
package net.norteza.inoty2.a;

import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import net.norteza.inoty2.R;

/**
 * An item row: title, sub text and time.
 */
public class ContentViewHolder extends ItemViewHolder {
	private final TextView title;
	private final TextView subText;
	private final TextView time;

	public ContentViewHolder(View view, Typeface bodyTypeface, Typeface emphasisTypeface,
			Typeface titleTypeface, View.OnClickListener clickListener) {
		super(view);
		title = (TextView) view.findViewById(R.id.content_title);
		subText = (TextView) view.findViewById(R.id.content_sub_text);
		time = (TextView) view.findViewById(R.id.content_time);
		title.setTypeface(titleTypeface);
		subText.setTypeface(bodyTypeface);
		time.setTypeface(emphasisTypeface);
		view.setOnClickListener(clickListener);
	}

	@Override
	public void bind(NotificationAdapter adapter, int position) {
		// Throws ClassCastException if the adapter binds this holder to a node that is not a
		// NotificationItem.
		NotificationItem item = (NotificationItem) adapter.getNode(position);
		title.setText(item.getTitle());
		subText.setText(item.getSubText());
		// getWhen is read as epoch millis and shown in the device's 12- or 24-hour time format.
		time.setText(DateFormat.getTimeFormat(itemView.getContext()).format(item.getWhen()));
	}
}
