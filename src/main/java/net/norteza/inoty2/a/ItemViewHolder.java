package net.norteza.inoty2.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row holder of the notification list.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

	public ItemViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(NotificationAdapter adapter, int position);
}
