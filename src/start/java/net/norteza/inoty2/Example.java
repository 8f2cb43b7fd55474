/*
 * Runs as a Robolectric test. group registers each fake app with the shadow package manager before
 * creating its AppGroup, and controls stacks the demo widgets and returns the swipe row. The list
 * fills the remaining column height. The main looper is idled before opening or dragging, so rows
 * have real sizes. The drag is made of raw MotionEvents, and texts flattens each visible row's
 * TextViews for the printout.
 */
package net.norteza.inoty2;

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
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import iandroid.os.NotificationInfo;
import iandroid.widget.RoundedTabView;
import iandroid.widget.SeekBar;
import iandroid.widget.StickyHeaderListView;
import iandroid.widget.SwipeLeftLayout;
import iandroid.widget.preference.CategoryTitleWithLoadingView;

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
 * The widgets on a phone screen: a swipe row opened to its back view, rounded tabs, a category
 * title with its loading image, a seek bar, and the notification list with two apps' groups,
 * scrolled so that the first group's header stays pinned over its items. Prints the rows and writes
 * target/example.png. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Example {

	/**
	 * A fixed-title node: getWhen returns the time given here, and each item counts as one
	 * notification.
	 */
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

		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		SwipeLeftLayout swipe = controls(column);
		StickyHeaderListView list = new StickyHeaderListView(activity);
		list.setBackgroundColor(0xFF263238);
		NotificationAdapter adapter = new NotificationAdapter(activity);
		list.setAdapter(adapter);
		// Height 0 with weight 1 makes the list take all the column height left after the widgets
		// above it.
		column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		activity.setContentView(column);
		adapter.addGroup(mail);
		adapter.addGroup(chat);
		long now = System.currentTimeMillis();
		for (int i = 1; i <= 8; i++) {
			// Times run from eight minutes ago for item 1 (9 - 1 = 8, times 60000 ms) to one
			// minute ago for item 8, one minute apart.
			mail.addItem(new Item("Mail number " + i, now - 60000L * (9 - i)));
		}
		chat.addItem(new Item("Chat started", now - 600000L));

		SpannableString text = new SpannableString("Dinner at eight?");
		// Characters 10 to 15, end exclusive, are the word eight, which gets its own colour
		// through a span that sets only a text colour.
		text.setSpan(new TextAppearanceSpan(null, 0, 0,
				android.content.res.ColorStateList.valueOf(0xFF102040), null), 10, 15,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Android 12 and later reject a PendingIntent without a mutability flag, so the reply uses
		// FLAG_IMMUTABLE.
		PendingIntent reply = PendingIntent.getBroadcast(activity, 0,
				new Intent("example.REPLY"), PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = new Notification.Builder(activity, "chat")
				.setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Ann")
				.setContentText(text).setWhen(now)
				.addAction(new Notification.Action.Builder(
						Icon.createWithResource(activity, android.R.drawable.ic_menu_send), "Reply",
						reply).build());
		Notification notification = builder.build();
		// Stores the builder's expanded layout in bigContentView, so the notification carries it
		// as ready RemoteViews.
		notification.bigContentView = builder.createBigContentView();
		// The arguments are package, op package, id 7, no tag, uid 0, pid 0, the notification, the
		// current user, no override group key, and a post time of now.
		NotificationEntry entry = new NotificationEntry(new NotificationInfo(new StatusBarNotification(
				"com.example.chat", "com.example.chat", 7, null, 0, 0, notification,
				Process.myUserHandle(), null, now)));
		entry.setCount(1);
		chat.addItem(entry);

		// Runs pending main-thread work so the screen is laid out and the added items are bound
		// before the swipe opens and the drag measures rows.
		shadowOf(Looper.getMainLooper()).idle();
		swipe.attemptOpen();
		// A finger drags the list up until the first group's header is out of view; the header
		// stays pinned at the top.
		int x = list.getWidth() / 2;
		int from = list.getHeight() - 100;
		// Dragging by the first row's height plus 160 px moves that row fully off the top; with an
		// 80 px first row, the drag covers 240 px.
		int distance = list.getChildAt(0).getHeight() + 160;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int step = 1; step <= 10; step++) {
			// Ten moves 16 ms apart. Multiplying before dividing keeps each step exact: with 240
			// px, step 3 sits at from - 72 and step 10 at from - distance.
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * step, MotionEvent.ACTION_MOVE, x,
					from - distance * step / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x,
				from - distance, 0));
		shadowOf(Looper.getMainLooper()).idle();

		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
			// Prints, for each attached row, its adapter position, its top in px within the list,
			// its node class and its bracketed texts.
			System.out.println("row " + holder.getPosition() + " at " + row.getTop() + ": "
					+ adapter.getNode(holder.getPosition()).getClass().getSimpleName() + " " + texts(row));
		}
		Start.screenshot(activity.getWindow().getDecorView(), "target/example.png");
	}

	/**
	 * Returns the swipe row so the test can open it once the looper has laid out the screen.
	 */
	private static SwipeLeftLayout controls(LinearLayout column) {
		int match = ViewGroup.LayoutParams.MATCH_PARENT;
		SwipeLeftLayout swipe = new SwipeLeftLayout(column.getContext());
		TextView back = new TextView(column.getContext());
		back.setText("Delete");
		back.setGravity(Gravity.CENTER);
		back.setBackgroundColor(0xFFE53935);
		// Children added later draw on top, so the front added next covers this 200 px back view
		// at the end edge.
		swipe.addView(back, new FrameLayout.LayoutParams(200, match, Gravity.END));
		TextView front = new TextView(column.getContext());
		front.setText("Swiped left");
		front.setGravity(Gravity.CENTER);
		front.setBackgroundColor(Color.WHITE);
		swipe.addView(front, new FrameLayout.LayoutParams(match, match));
		column.addView(swipe, new LinearLayout.LayoutParams(match, 120));

		RoundedTabView tabs = new RoundedTabView(column.getContext());
		tabs.addTab("Day");
		tabs.addTab("Week");
		tabs.addTab("Month");
		// With two children per tab, as RoundedTabViewTest shows, child 2 is the first child of
		// tab 1, Week.
		tabs.getChildAt(2).performClick();
		column.addView(tabs, new LinearLayout.LayoutParams(match, 100));

		CategoryTitleWithLoadingView title = new CategoryTitleWithLoadingView(column.getContext(),
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.title, "Apps").build());
		title.setLoadingVisible(true);
		column.addView(title);

		SeekBar seekBar = new SeekBar(column.getContext());
		seekBar.setProgress(40);
		column.addView(seekBar);
		return swipe;
	}

	/**
	 * Registers a launchable app with the package manager and makes its group, with a solid icon.
	 */
	public static AppGroup group(Activity activity, String packageName, String label, int color) {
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
		// Without a MAIN and LAUNCHER filter, queries for launchable activities would not return
		// this activity.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(
				new ComponentName(packageName, info.name), filter);
		AppGroup group = AppGroup.create(activity, packageName);
		// An 8 by 8 ARGB bitmap filled with one colour serves as the app icon.
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		icon.eraseColor(color);
		group.setIcon(icon);
		return group;
	}

	private static String texts(View view) {
		// A TextView yields its text in brackets, or nothing when it is empty; any other non-group
		// view yields nothing.
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() == 0 ? "" : "[" + text + "]";
		}
		StringBuilder s = new StringBuilder();
		// Children's texts join in child order with no separator, so a row with texts A and B
		// reads [A][B].
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			s.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return s.toString();
	}
}
