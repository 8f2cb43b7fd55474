/*
 * Refreshes the owning fragment's clock format list whenever the registered broadcast arrives. The
 * owner must have set its list before then.
 */
package net.norteza.inoty2.preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ClockFormatReceiver extends BroadcastReceiver {

	final ClockFormatFragment owner;

	ClockFormatReceiver(ClockFormatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.clockFormatList.refresh();
	}
}
