/*
 * Launches PreferencesActivity on a 360 by 640 dp xhdpi screen and runs pending main-thread work.
 * It then prints the title and every visible non-empty text, and draws the decor view into a PNG.
 * screenshot is package-private and static, so Example draws its own screen with it.
 */
package net.norteza.inoty2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import net.norteza.inoty2.preferences.PreferencesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher activity as the app starts it, prints the texts on screen and writes
 * target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.setupActivity(PreferencesActivity.class);
		// Runs work posted during setup so the texts and layout are final.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		System.out.println("Title: " + activity.getTitle());
		printTexts(decor);
		screenshot(decor, "target/start.png");
	}

	static void printTexts(View view) {
		// isShown also checks every ancestor, so text inside a hidden container is skipped; the
		// walk is depth first.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static void screenshot(View view, String path) throws Exception {
		// The bitmap takes the view's laid-out size; a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + path);
	}
}
