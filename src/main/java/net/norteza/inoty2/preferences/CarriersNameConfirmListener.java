package net.norteza.inoty2.preferences;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Stores the dialog's text as the carriers name; an empty text removes it.
 */
class CarriersNameConfirmListener implements DialogInterface.OnClickListener {

	final PreferencesFragment owner;
	final EditText editText;

	CarriersNameConfirmListener(PreferencesFragment owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppPreferences.getInstance().setCustomizedCarriersName(editText.getText().toString());
		// Commits the pending edit, which tells the preference listeners.
		AppPreferences.clearInstance();
	}
}
