/*
 * Tests PreferencesActivity: switches and dialogs that store preferences through AppPreferences
 * and update the activity's status bar, the clock format and service-enabling screens, how
 * AppPreferences defers its writes, and how time tick receivers are registered as screens change
 * and the activity pauses and resumes. Each test clears the AppPreferences singleton by reflection
 * and starts the activity through a controller kept for the lifecycle calls.
 */
package net.norteza.inoty2.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import iandroid.os.StatusBar;
import iandroid.widget.Switch;
import iandroid.widget.preference.PreferenceCheckBox;

import java.lang.reflect.Field;

import net.norteza.inoty2.R;
import net.norteza.inoty2.StatusBarAccessibilityService;
import net.norteza.inoty2.StatusBarNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	private ActivityController<PreferencesActivity> controller;
	private PreferencesActivity activity;

	@Before
	public void startApp() throws Exception {
		// The singleton outlives each test's application; start every test from a fresh one.
		Field instance = AppPreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clears the static field so getInstance builds a new AppPreferences for this test's
		// application.
		instance.set(null, null);
		// setup takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(PreferencesActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What Back does on a device; Robolectric's onBackPressed only finishes the activity. */
	private void back() {
		activity.getFragmentManager().popBackStackImmediate();
	}

	private String barText(int child) {
		// Status bar children: 1 shows the carrier name, 2 the clock and 3 the battery percentage.
		return ((TextView) activity.getStatusBar().getChildAt(child)).getText().toString();
	}

	private static String valueOf(int id, View root, int child) {
		// Reads the child-th text of a preference row, where index 1 holds its current value.
		return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(child)).getText().toString();
	}

	private AlertDialog editCarriersName(String shown, String text) {
		activity.findViewById(R.id.edit_carriers_name).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The dialog's custom view is the EditText; its starting text shows the stored name, empty
		// when none is set.
		EditText editText = (EditText) shadowOf(dialog).getView();
		assertEquals(shown, editText.getText().toString());
		editText.setText(text);
		return dialog;
	}

	private int receivers(Class<? extends BroadcastReceiver> type) {
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
			// Counts receivers that are instances of the type, subclasses included.
			count += type.isInstance(wrapper.broadcastReceiver) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void switchStoresItsValueAndShowsInStatusBarAtOnce() {
		// The row's second child is its switch.
		Switch battery = (Switch) ((ViewGroup) activity.findViewById(R.id.pref_item_show_battery_percentage)).getChildAt(1);
		assertFalse(battery.isChecked());
		assertEquals(View.GONE, activity.getStatusBar().getChildAt(3).getVisibility());

		// A down and up at the same point make a tap on the switch.
		battery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		battery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

		// The preference and the status bar change at once, without idling the looper.
		assertTrue(AppPreferences.getInstance().isShowBatteryPercentage());
		assertEquals(View.VISIBLE, activity.getStatusBar().getChildAt(3).getVisibility());
	}

	@Test
	public void carriersNameDialogStoresKeepsOrRemovesTheName() {
		editCarriersName("", "My Carrier").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("My Carrier", AppPreferences.getInstance().getCustomizedCarriersName());
		assertEquals("My Carrier", barText(1));

		// Cancel keeps the stored name even though the text was edited.
		editCarriersName("My Carrier", "Other").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("My Carrier", AppPreferences.getInstance().getCustomizedCarriersName());

		// Confirming an empty text removes the key instead of storing "", so the getter returns
		// null and the bar shows nothing.
		editCarriersName("My Carrier", "").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(AppPreferences.getInstance().getCustomizedCarriersName());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("customizedCarriersName"));
		assertEquals("", barText(1));
	}

	@Test
	public void clockFormatPickIsStoredFollowedAndRefreshedOnTick() {
		activity.findViewById(R.id.clock_format).performClick();
		idle();
		// Opening the clock format screen changes the activity title.
		assertEquals(activity.getString(R.string.clock_format), activity.getTitle());
		ViewGroup list = activity.findViewById(R.id.clock_format_list);
		// The third entry in the list is the one stored as "HH:mm".
		TextView twentyFourHours = (TextView) list.getChildAt(2);
		twentyFourHours.performClick();

		assertEquals("HH:mm", AppPreferences.getInstance().getClockFormat());
		assertEquals(twentyFourHours.getText().toString(), barText(2));

		String now = twentyFourHours.getText().toString();
		// Blanks both texts so the tick below visibly rewrites them with the current time.
		twentyFourHours.setText("");
		((TextView) activity.getStatusBar().getChildAt(2)).setText("");
		activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(now, twentyFourHours.getText().toString());
		assertEquals(now, barText(2));

		back();
		// After Back, the main screen's clock format row shows the chosen format's text as its
		// value.
		assertEquals(twentyFourHours.getText().toString(), valueOf(R.id.clock_format, activity.getWindow().getDecorView(), 1));
	}

	@Test
	public void requiredServicesFollowTheServicesAndOpenTheirSettings() {
		// Marked launched before the screen opens, so the accessibility box starts checked and the
		// notification box unchecked.
		AppPreferences.getInstance().setAccessibilityServiceLaunched(true);
		activity.findViewById(R.id.enabler).performClick();
		idle();
		assertEquals(activity.getString(R.string.enable_inoty), activity.getTitle());
		PreferenceCheckBox accessibility = activity.findViewById(R.id.service_accessibility);
		PreferenceCheckBox notification = activity.findViewById(R.id.service_notification);
		assertTrue(accessibility.isChecked());
		assertFalse(notification.isChecked());
		// Opening the screen starts both services, accessibility first.
		assertEquals(StatusBarAccessibilityService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(StatusBarNotificationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		StatusBarNotificationService service = Robolectric.setupService(StatusBarNotificationService.class);
		// Connecting the listener checks the box and records the service as launched;
		// disconnecting unchecks it.
		service.onListenerConnected();
		idle();
		assertTrue(notification.isChecked());
		assertTrue(AppPreferences.getInstance().isNotificationServiceLaunched());
		service.onListenerDisconnected();
		idle();
		assertFalse(notification.isChecked());

		// Clicking the box leaves it checked and opens the system settings screen for that
		// service.
		accessibility.performClick();
		assertTrue(accessibility.isChecked());
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		notification.performClick();
		assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void appPreferencesKeepEditsPendingUntilTheNextInstanceCall() {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
		// The write stays pending until the next getInstance call; meanwhile status bar child 0 is
		// still shown.
		AppPreferences.getInstance().setShowSignalStrength(false);
		assertFalse(shared.contains("showSignalStrength"));
		assertTrue(activity.getStatusBar().getChildAt(0).isShown());
		AppPreferences.getInstance();
		assertFalse(shared.getBoolean("showSignalStrength", true));
	}

	@Test
	public void onlyTheThreeSwitchKeysReachTheStatusBar() {
		PreferencesFragment fragment = (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
		StatusBar bar = activity.getStatusBar();
		// Returns true and hides child 1 for a status bar switch key; a key that is not a switch
		// returns false, as does a fragment not attached to the activity.
		assertTrue(fragment.onSwitchChanged("showCarriersName", false));
		assertEquals(View.GONE, bar.getChildAt(1).getVisibility());
		assertFalse(fragment.onSwitchChanged("clockFormat", true));
		assertFalse(new PreferencesFragment().onSwitchChanged("showCarriersName", true));
	}

	@Test
	public void timeTickReceiversAreRegisteredAndUnregisteredInPairs() {
		// The main screen holds one PreferencesTimeTickReceiver; the clock format screen swaps it
		// for a ClockFormatReceiver, which pause removes and resume registers again, and Back
		// swaps them back.
		assertEquals(1, receivers(PreferencesTimeTickReceiver.class));
		activity.findViewById(R.id.clock_format).performClick();
		idle();
		assertEquals(0, receivers(PreferencesTimeTickReceiver.class));
		assertEquals(1, receivers(ClockFormatReceiver.class));
		controller.pause();
		assertEquals(0, receivers(ClockFormatReceiver.class));
		controller.resume();
		assertEquals(1, receivers(ClockFormatReceiver.class));
		back();
		assertEquals(0, receivers(ClockFormatReceiver.class));
		assertEquals(1, receivers(PreferencesTimeTickReceiver.class));
	}
}
