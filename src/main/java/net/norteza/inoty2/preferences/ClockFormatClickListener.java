/*
 * Click handler that pushes a new ClockFormatFragment onto the host activity. Nothing happens when
 * the owner is detached from its activity.
 */
package net.norteza.inoty2.preferences;

import android.view.View;

import iandroid.app.FragmentHostActivity;

class ClockFormatClickListener implements View.OnClickListener {

	final PreferencesFragment owner;

	ClockFormatClickListener(PreferencesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		FragmentHostActivity activity = (FragmentHostActivity) owner.getActivity();
		if (activity != null) {
			activity.pushFragment(new ClockFormatFragment());
		}
	}
}
