package net.norteza.inoty2;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSmokeTest {
	@Test
	public void appStarts() {
		assertNotNull(App.context);
		assertNotNull(App.context.getString(R.string.app_name));
	}
}
