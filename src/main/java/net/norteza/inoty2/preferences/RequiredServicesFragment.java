/*
 * Shows whether the accessibility and notification services are running, as check boxes seeded
 * from AppPreferences that the user cannot toggle directly. While its view exists it listens
 * through ServiceStatusReceiver for broadcasts that a service was launched or terminated, and it
 * calls StatusBarLauncher.launch once the receiver is registered. Where the notification service
 * is unsupported, its check box and broadcast actions are left out.
 */
package net.norteza.inoty2.preferences;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iandroid.os.HandlerHolder;
import iandroid.widget.preference.PreferenceCheckBox;

import net.norteza.inoty2.App;
import net.norteza.inoty2.R;
import net.norteza.inoty2.StatusBarLauncher;

public class RequiredServicesFragment extends Fragment {

	private final BroadcastReceiver statusReceiver = new ServiceStatusReceiver(this);
	/**
	 * Package-visible for ServiceStatusReceiver and the click listeners, and null once the view is
	 * destroyed.
	 */
	PreferenceCheckBox accessibilityCheckBox;
	PreferenceCheckBox notificationCheckBox;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle(getString(R.string.enable_inoty));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_required_services, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		AppPreferences appPreferences = AppPreferences.getInstance();

		accessibilityCheckBox = (PreferenceCheckBox) view.findViewById(R.id.service_accessibility);
		accessibilityCheckBox.setChecked(appPreferences.isAccessibilityServiceLaunched());
		// Not checkable by the user: the check state comes from the stored flag, and clicks go to
		// the listener.
		accessibilityCheckBox.setCheckableByUser(false);
		accessibilityCheckBox.setOnClickListener(new AccessibilityServiceClickListener(this));

		notificationCheckBox = (PreferenceCheckBox) view.findViewById(R.id.service_notification);
		if (App.notificationServiceSupported) {
			notificationCheckBox.setChecked(appPreferences.isNotificationServiceLaunched());
			notificationCheckBox.setCheckableByUser(false);
			notificationCheckBox.setOnClickListener(new NotificationServiceClickListener(this));
		} else {
			// When unsupported, the check box is removed from its parent, but the field still
			// holds it until onDestroyView.
			View viewContainer = (View) notificationCheckBox.getParent();
			((ViewGroup) viewContainer).removeView(notificationCheckBox);
		}

		IntentFilter intentFilter = new IntentFilter("iandroid.intent.action.ACCESSIBILITY_SERVICE_LAUNCHED");
		intentFilter.addAction("iandroid.intent.action.ACCESSIBILITY_SERVICE_TERMINATED");
		if (App.notificationServiceSupported) {
			intentFilter.addAction("iandroid.intent.action.NOTIFICATION_SERVICE_LAUNCHED");
			intentFilter.addAction("iandroid.intent.action.NOTIFICATION_SERVICE_TERMINATED");
		}
		// Only senders that hold the STATUS_BAR_SERVICE permission are delivered, and onReceive
		// runs on the HandlerHolder handler. Because registration happens before launch, status
		// broadcasts sent after launch can already reach the receiver.
		getActivity().registerReceiver(statusReceiver, intentFilter, "iandroid.permission.STATUS_BAR_SERVICE", HandlerHolder.getHandler());
		StatusBarLauncher.launch(getActivity());
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration made in onViewCreated.
		getActivity().unregisterReceiver(statusReceiver);
		accessibilityCheckBox = null;
		notificationCheckBox = null;
		super.onDestroyView();
	}

}
