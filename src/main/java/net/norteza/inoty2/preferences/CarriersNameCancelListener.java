package net.norteza.inoty2.preferences;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Leaves the stored carriers name as it is; the dialog closes itself.
 */
class CarriersNameCancelListener implements DialogInterface.OnClickListener {

	final PreferencesFragment owner;
	final EditText editText;

	CarriersNameCancelListener(PreferencesFragment owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
