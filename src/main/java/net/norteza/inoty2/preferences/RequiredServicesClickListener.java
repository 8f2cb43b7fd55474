/*
 * Click handler that pushes a RequiredServicesFragment onto the host activity, which must be a
 * FragmentHostActivity.
 */
package net.norteza.inoty2.preferences;

import android.view.View;

import iandroid.app.FragmentHostActivity;

class RequiredServicesClickListener implements View.OnClickListener {

	final PreferencesFragment owner;

	RequiredServicesClickListener(PreferencesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		((FragmentHostActivity) owner.getActivity()).pushFragment(new RequiredServicesFragment());
	}
}
