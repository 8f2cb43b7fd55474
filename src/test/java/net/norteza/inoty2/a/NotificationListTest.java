/*
 * Tests NotificationAdapter inside a StickyHeaderListView hosted in a real activity, with native
 * graphics so drawn pixels can be read back. The tests cover the rows shown for groups and their
 * items, the adapter's positionIndex as groups and items change, AppGroup's rules for removing by
 * id and tag, replacing and counting items, the pinned header drawing, and how NotificationEntry
 * builds its view, lightens dark text and runs action clicks on the TaskExecutor worker. The
 * group, item and entry helpers build fixtures; shown, index, pixel and broadcasts read back
 * results.
 */
package net.norteza.inoty2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import iandroid.concurrent.TaskExecutor;
import iandroid.os.NotificationInfo;
import iandroid.widget.StickyHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.norteza.inoty2.Example;
import net.norteza.inoty2.PriorityTask;
import net.norteza.inoty2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make draw render real pixels, which the header test samples with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationListTest {
	private Activity activity;
	private StickyHeaderListView list;
	private NotificationAdapter adapter;

	/**
	 * Minimal item with a fixed time of 0 and a given title; the count is set through setCount.
	 */
	static class Item extends SimpleNotificationItem {
		final String title;

		Item(NotificationInfo.NotificationId id, String title, int count) {
			setId(id);
			this.title = title;
			setCount(count);
		}

		@Override
		public long getWhen() {
			// All items share the same time, so order within a group comes from insertion alone:
			// the newest added is shown first.
			return 0;
		}

		@Override
		public CharSequence getTitle() {
			return title;
		}
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new StickyHeaderListView(activity);
		adapter = new NotificationAdapter(activity);
		list.setAdapter(adapter);
		// Attaching the list to the activity's content lets it measure, lay out and draw.
		activity.setContentView(list);
	}

	@Test
	public void listShowsGroupsAndFollowsChanges() {
		AppGroup mail = group("com.example.mail", "Mail", Color.RED);
		AppGroup chat = group("com.example.chat", "Chat", Color.GREEN);
		// The item added before its group joins the adapter is still shown, and items added to
		// groups already in the adapter appear without any adapter call.
		mail.addItem(item(1, null, 1));
		adapter.addGroup(mail);
		adapter.addGroup(chat);
		chat.addItem(item(2, null, 1));
		mail.addItem(item(3, null, 1));
		// Groups keep the order they were added in; each header is followed by its items, newest
		// first.
		assertEquals("Mail,item 3,item 1,Chat,item 2", shown());
		mail.removeById(1, null);
		chat.clear();
		assertEquals("Mail,item 3,Chat", shown());
		adapter.removeGroup(mail);
		assertEquals("Chat", shown());
		adapter.clearGroups();
		assertEquals("", shown());
	}

	@Test
	public void positionIndexFollowsTheMiddleGroup() {
		AppGroup a = group("p.a", "A", 0), b = group("p.b", "B", 0), c = group("p.c", "C", 0);
		a.addItem(item(1, null, 1));
		NotificationItem w = item(2, null, 1);
		b.addItem(w);
		b.addItem(item(3, null, 1));
		c.addItem(item(4, null, 1));
		adapter.setGroups(Arrays.asList(a, b, c));
		b.addItem(item(5, null, 1));
		// Each adapter position maps to a pair of group index and index within the group, 0 being
		// the header; B's header and three items take 1:0 to 1:3.
		assertEquals("0:0 0:1 1:0 1:1 1:2 1:3 2:0 2:1", index());
		// Removes index 1 of B's newest-first list, item 3, leaving item 5 and then w, so w is at
		// adapter position 4.
		b.removeItemAt(1);
		assertEquals("0:0 0:1 1:0 1:1 1:2 2:0 2:1", index());
		assertSame(w, adapter.getNode(4));
		AppGroup d = group("p.d", "D", 0);
		d.addItem(item(6, null, 1));
		// Inserting D at index 1 shifts B and C up by one group and moves w from position 4 to 6.
		adapter.insertGroup(1, d);
		assertEquals("0:0 0:1 1:0 1:1 2:0 2:1 2:2 3:0 3:1", index());
		assertSame(w, adapter.getNode(6));
		adapter.removeGroupAt(2);
		assertEquals("0:0 0:1 1:0 1:1 2:0 2:1", index());
		// B has been removed, so its new item no longer reaches the adapter and the count stays at
		// 6.
		b.addItem(item(7, null, 1));
		assertEquals(6, adapter.getItemCount());
	}

	@Test
	public void removeByIdMatchesIdAndTagWithNullTags() {
		AppGroup g = group("p.a", "A", 0);
		adapter.addGroup(g);
		// tagged and untagged share id 1 and differ only by tag.
		NotificationItem tagged = item(1, "t", 1), untagged = item(1, null, 1), other = item(2, null, 1);
		g.addItem(tagged);
		g.addItem(untagged);
		g.addItem(other);
		// Tag "x" matches nothing, a null tag matches only the untagged item and finds nothing
		// once it is gone, and "t" matches the tagged one. That leaves other, which sits at
		// position 1 after the header.
		assertNull(g.removeById(1, "x"));
		assertSame(untagged, g.removeById(1, null));
		assertNull(g.removeById(1, null));
		assertSame(tagged, g.removeById(1, "t"));
		assertEquals(1, g.getCount());
		assertSame(other, adapter.getNode(1));
		assertEquals(2, adapter.getItemCount());
	}

	@Test
	public void updateItemReplacesAnEqualItemOrAdds() {
		AppGroup g = group("p.a", "A", 0);
		adapter.addGroup(g);
		g.addItem(entry(5, null, 2, new Notification()));
		g.addItem(entry(6, null, 1, new Notification()));
		NotificationItem again = entry(5, null, 3, new Notification());
		// The replacement takes the replaced item's place at position 2, gets the group's label as
		// its subtext, and the group count becomes 3 + 1 = 4.
		assertTrue(g.updateItem(again));
		assertSame(again, adapter.getNode(2));
		assertEquals("A", again.getSubText());
		assertEquals(4, g.getCount());
		// A different tag makes the item unequal, so it is added instead: three items with counts
		// 3, 1 and 1 give 5.
		assertFalse(g.updateItem(entry(5, "t", 1, new Notification())));
		assertEquals(3, g.getItemCount());
		assertEquals(5, g.getCount());
		// Simple items without ids are equal when their keys are.
		AppGroup s = group("p.s", "S", 0);
		s.addItem(new Item(null, "one", 1));
		assertTrue(s.updateItem(new Item(null, "two", 1)));
		assertEquals("two", s.getItem(0).getTitle());
	}

	@Test
	public void groupCountIsTheSumOfItemCountsAndTellsChanges() {
		AppGroup g = group("p.a", "A", 0);
		List<AppGroup> changes = new ArrayList<>();
		g.setListener(changes::add);
		// The listener fires when the total changes: adding a zero-count item and clearing an
		// empty group add nothing, so the four calls come from the two non-zero adds, the removal
		// and the first clear.
		g.addItem(item(2, null, 2));
		g.addItem(item(3, null, 0));
		assertEquals(1, changes.size());
		g.addItem(item(1, null, 3));
		assertEquals(5, g.getCount());
		// Index 0 is the newest item, the one with count 3, so the total drops from 5 to 2.
		g.removeItemAt(0);
		assertEquals(2, g.getCount());
		g.clear();
		g.clear();
		assertEquals(0, g.getCount());
		assertEquals(4, changes.size());
	}

	@Test
	public void firstVisibleGroupsHeaderStaysPinnedUntilTheNextPushesItUp() {
		AppGroup mail = group("com.example.mail", "Mail", Color.RED);
		AppGroup chat = group("com.example.chat", "Chat", Color.GREEN);
		// Four mail items and eight chat items, so positions 0 to 4 are Mail's header and items
		// and position 5 is Chat's header.
		for (int i = 0; i < 12; i++) {
			(i < 4 ? mail : chat).addItem(item(i, null, 1));
		}
		adapter.setGroups(Arrays.asList(mail, chat));
		shadowOf(Looper.getMainLooper()).idle();
		View header = list.getChildAt(0);
		View icon = header.findViewById(R.id.header_icon);
		// Samples the middle of the first header's icon, which is drawn in the group's color.
		int x = icon.getLeft() + icon.getWidth() / 2;
		int y = icon.getTop() + icon.getHeight() / 2;
		int h = header.getHeight();
		// Scrolling half a header and then a full header further keeps Mail's header drawn at the
		// top.
		list.scrollBy(0, h / 2);
		assertEquals(Color.RED, pixel(x, y));
		list.scrollBy(0, h);
		assertEquals(Color.RED, pixel(x, y));
		// Brings Chat's header top to half a header height, so it has pushed Mail's header up by
		// half: red shows above the old icon center and green below it.
		list.scrollBy(0, list.findViewHolderForPosition(5).itemView.getTop() - h / 2);
		assertEquals(Color.RED, pixel(x, y - h / 2));
		assertEquals(Color.GREEN, pixel(x, y + h / 2));
		// The pushed header leaves the canvas as it found it for what is drawn after the list
		Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
		list.draw(canvas);
		// The pushed header's translation must not stay on the canvas after the list has drawn.
		assertTrue(canvas.getMatrix().isIdentity());
	}

	@Test
	public void entryTurnsDarkSpansLightAndRunsActionsOnTheWorker() throws Exception {
		SpannableString text = new SpannableString("dark light");
		// A dark blue span and a red span over the two words of the text.
		text.setSpan(new TextAppearanceSpan(null, 0, 0, ColorStateList.valueOf(0xFF102040), null), 0, 4, 0);
		text.setSpan(new TextAppearanceSpan(null, 0, 0, ColorStateList.valueOf(0xFFC00000), null), 5, 10, 0);
		PendingIntent reply = PendingIntent.getBroadcast(activity, 0, new Intent("test.REPLY"),
				PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = new Notification.Builder(activity, "c")
				.setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Ann").setContentText(text)
				.addAction(new Notification.Action.Builder((Icon) null, "Reply", reply).build());
		Notification n = builder.build();
		n.bigContentView = builder.createBigContentView();
		// The second argument is true; the test then reads the text and actions views by their
		// framework ids.
		View view = entry(1, null, 1, n).getView(new FrameLayout(activity), true);

		TextView textView = view.findViewById(systemId("text"));
		// The text defaults to white; the dark span is lightened to brightness 0.75 while keeping
		// its hue near 220, and the red span keeps its exact color.
		assertEquals(Color.WHITE, textView.getCurrentTextColor());
		Spanned shown = (Spanned) textView.getText();
		TextAppearanceSpan[] spans = shown.getSpans(0, shown.length(), TextAppearanceSpan.class);
		assertEquals(2, spans.length);
		for (TextAppearanceSpan span : spans) {
			int color = span.getTextColor().getDefaultColor();
			if (shown.getSpanStart(span) == 0) {
				float[] hsv = new float[3];
				Color.colorToHSV(color, hsv);
				assertEquals(220f, hsv[0], 1f);
				assertEquals(0.75f, hsv[2], 0.01f);
			} else {
				assertEquals(0xFFC00000, color);
			}
		}

		View button = ((ViewGroup) view.findViewById(systemId("actions"))).getChildAt(0);
		// started shows the blocker has reached the worker, hold keeps it busy, and done marks the
		// end of the last queued task.
		CountDownLatch started = new CountDownLatch(1), hold = new CountDownLatch(1), done = new CountDownLatch(1);
		boolean[] clickRanFirst = new boolean[1];
		// Blocks the worker with a priority 0 task so the tasks queued after it, and the click's
		// work, wait their turn.
		TaskExecutor.execute(new PriorityTask(0, () -> {
			started.countDown();
			try {
				hold.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}));
		assertTrue(started.await(5, TimeUnit.SECONDS));
		TaskExecutor.execute(new PriorityTask(1, () -> clickRanFirst[0] = !broadcasts().isEmpty()));
		button.performClick();
		TaskExecutor.execute(new PriorityTask(2, done::countDown));
		// While the worker is blocked no broadcast has been sent, so the click did not send it on
		// the calling thread.
		assertTrue(broadcasts().isEmpty());
		hold.countDown();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Once released, the priority 1 task already saw the click's broadcast, so the click's
		// work ran before it although it was queued later.
		assertTrue(clickRanFirst[0]);
		assertEquals("test.REPLY", broadcasts().get(0).getAction());
	}

	private AppGroup group(String packageName, String label, int color) {
		return Example.group(activity, packageName, label, color);
	}

	private static NotificationItem item(int id, String tag, int count) {
		// The title "item <id>" is what shown() reads back from each item row.
		return new Item(new NotificationInfo.NotificationId(id, tag), "item " + id, count);
	}

	private static NotificationEntry entry(int id, String tag, int count, Notification n) {
		// Wraps the notification for package "p" with the given id and tag under the current user.
		NotificationEntry entry = new NotificationEntry(new NotificationInfo(new StatusBarNotification("p", "p", id,
				tag, 0, 0, n, android.os.Process.myUserHandle(), null, 0)));
		entry.setCount(count);
		return entry;
	}

	private String shown() {
		// Runs pending layout so the rows reflect the latest adapter changes.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Header rows show their text in header_label, item rows in content_title.
			boolean header = list.getChildViewHolder(row) instanceof HeaderViewHolder;
			s.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(header ? R.id.header_label
					: R.id.content_title)).getText());
		}
		return s.toString();
	}

	private String index() {
		StringBuilder s = new StringBuilder();
		// positionIndex is a flat list holding two entries per adapter position, group then index
		// within it.
		for (int i = 0; i < adapter.positionIndex.size(); i += 2) {
			s.append(i == 0 ? "" : " ").append(adapter.positionIndex.get(i)).append(':')
					.append(adapter.positionIndex.get(i + 1));
		}
		return s.toString();
	}

	private int pixel(int x, int y) {
		// Renders the whole list into a new bitmap on each call, so it reflects the current
		// scroll.
		Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
		list.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	private int systemId(String name) {
		return activity.getResources().getIdentifier(name, "id", "android");
	}

	private List<Intent> broadcasts() {
		// The shadow application records each intent broadcast through it.
		return shadowOf(activity.getApplication()).getBroadcastIntents();
	}
}
