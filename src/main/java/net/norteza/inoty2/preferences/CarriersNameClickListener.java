/*
 * Click handler that opens the owning PreferencesFragment's carriers name dialog.
 */
package net.norteza.inoty2.preferences;

import android.view.View;

class CarriersNameClickListener implements View.OnClickListener {

	final PreferencesFragment owner;
	CarriersNameClickListener(PreferencesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showCarriersNameDialog();
	}

}
