import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.cu;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import iandroid.os.NotificationInfo;
import iandroid.widget.StickyHeaderListView;

import java.io.FileOutputStream;

import net.norteza.inoty2.a.AppGroup;
import net.norteza.inoty2.a.NotificationAdapter;
import net.norteza.inoty2.a.NotificationEntry;
import net.norteza.inoty2.a.SimpleNotificationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notification list on a phone screen: two apps' groups, scrolled so that the first group's
 * header stays pinned over its items. Prints the rows and writes target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Example {

	static class Item extends SimpleNotificationItem {
		final String title;
		final long when;

		Item(String title, long when) {
			this.title = title;
			this.when = when;
			setCount(1);
		}

		@Override
		public CharSequence getTitle() {
			return title;
		}

		@Override
		public long getWhen() {
			return when;
		}
	}

	@Test
	public void show() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppGroup mail = group(activity, "com.example.mail", "Mail", Color.rgb(229, 57, 53));
		AppGroup chat = group(activity, "com.example.chat", "Chat", Color.rgb(67, 160, 71));

		StickyHeaderListView list = new StickyHeaderListView(activity);
		list.setBackgroundColor(0xFF263238);
		NotificationAdapter adapter = new NotificationAdapter(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		adapter.addGroup(mail);
		adapter.addGroup(chat);
		long now = System.currentTimeMillis();
		for (int i = 1; i <= 8; i++) {
			mail.addItem(new Item("Mail number " + i, now - 60000L * (9 - i)));
		}
		chat.addItem(new Item("Chat started", now - 600000L));

		SpannableString text = new SpannableString("Dinner at eight?");
		text.setSpan(new TextAppearanceSpan(null, 0, 0,
				android.content.res.ColorStateList.valueOf(0xFF102040), null), 10, 15,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		PendingIntent reply = PendingIntent.getBroadcast(activity, 0,
				new Intent("example.REPLY"), PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = new Notification.Builder(activity, "chat")
				.setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Ann")
				.setContentText(text).setWhen(now)
				.addAction(new Notification.Action.Builder(
						Icon.createWithResource(activity, android.R.drawable.ic_menu_send), "Reply",
						reply).build());
		Notification notification = builder.build();
		notification.bigContentView = builder.createBigContentView();
		NotificationEntry entry = new NotificationEntry(new NotificationInfo(new StatusBarNotification(
				"com.example.chat", "com.example.chat", 7, null, 0, 0, notification,
				Process.myUserHandle(), null, now)));
		entry.setCount(1);
		chat.addItem(entry);

		shadowOf(Looper.getMainLooper()).idle();
		// A finger drags the list up until the first group's header is out of view; a copy of it
		// stays pinned at the top.
		int x = list.getWidth() / 2;
		int from = list.getHeight() - 100;
		int distance = list.getChildAt(0).getHeight() + 160;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int step = 1; step <= 10; step++) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * step, MotionEvent.ACTION_MOVE, x,
					from - distance * step / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x,
				from - distance, 0));
		shadowOf(Looper.getMainLooper()).idle();

		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			cu holder = list.a(row);
			System.out.println("row " + holder.d() + " at " + row.getTop() + ": "
					+ adapter.getNode(holder.d()).getClass().getSimpleName() + " " + texts(row));
		}
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/example.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/example.png");
	}

	private static AppGroup group(Activity activity, String packageName, String label, int color) {
		ActivityInfo info = new ActivityInfo();
		info.packageName = packageName;
		info.name = packageName + ".Main";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.applicationInfo = info.applicationInfo;
		shadowOf(activity.getPackageManager()).installPackage(packageInfo);
		shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(
				new ComponentName(packageName, info.name), filter);
		AppGroup group = AppGroup.create(activity, packageName);
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		icon.eraseColor(color);
		group.setIcon(icon);
		return group;
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() == 0 ? "" : "[" + text + "]";
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			s.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return s.toString();
	}
}
