/*
 * Registers a fake Mail activity with a launcher filter in the shadow package manager, starts
 * AppListForTintActivity, clicks the Mail row and checks that the activity finishes with RESULT_OK
 * and an intent naming the Mail component.
 */
package net.norteza.inoty2.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import net.norteza.inoty2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppListForTintActivityTest {

	@Test
	public void pickingAnAppEndsTheActivityWithItsLauncherComponent() {
		ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Inbox");
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// The label is the text the list row shows, which the search below matches.
		packageManager.addActivityIfNotPresent(mail).nonLocalizedLabel = "Mail";
		// A MAIN and LAUNCHER filter makes the fake activity count as a launchable app.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(mail, launcher);

		Activity activity = Robolectric.setupActivity(AppListForTintActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		// The app list is the first child of the fragment container.
		ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
		int position = -1;
		for (int i = 0; i < list.getCount(); i++) {
			// Keeps the last row whose text is "Mail"; position stays -1 if no row matches.
			position = "Mail".equals(list.getItemAtPosition(i).toString()) ? i : position;
		}
		list.performItemClick(list, position, 0);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(mail, shadowOf(activity).getResultIntent().getComponent());
		assertTrue(activity.isFinishing());
	}
}
