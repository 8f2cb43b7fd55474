/*
 * Tests ActivitiesTable and NonActivitiesTable obtained through DatabaseHelper.getTable: saving
 * per component, loading into a collection the caller supplies, and deleting every component of a
 * package. Each test first clears the helper singleton by reflection so it works against a fresh
 * database.
 */
package net.norteza.inoty2.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;

import net.norteza.inoty2.ActivityStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleTablesTest {

	private final ComponentName main = new ComponentName("com.example.a", "com.example.a.Main");
	private final ComponentName other = new ComponentName("com.example.a", "com.example.a.Other");
	private final ComponentName elsewhere = new ComponentName("com.example.b", "com.example.b.Main");

	@Before
	public void freshDatabase() throws Exception {
		// The helper outlives each test's application; start every test from a fresh one.
		Field instance = DatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// With the static field null, the next getTable call builds a new helper for the current
		// application.
		instance.set(null, null);
	}

	/**
	 * Builds a style with just the three fields the table is tested on.
	 */
	private static ActivityStyle style(boolean customized, int backgroundColor, int colorThemeId) {
		ActivityStyle style = new ActivityStyle();
		style.customized = customized;
		style.backgroundColor = backgroundColor;
		style.colorThemeId = colorThemeId;
		return style;
	}

	@Test
	public void activityStylesRoundTripPerComponent() {
		ActivitiesTable table = (ActivitiesTable) DatabaseHelper.getTable(ActivitiesTable.class);
		table.saveActivity(main, style(true, 0xff112233, ColorTheme.DARK.getId()));
		table.saveActivity(other, style(true, 0xff445566, ColorTheme.LIGHT.getId()));
		// Saving again for the same component replaces its row, so other loads back as not
		// customized.
		table.saveActivity(other, style(false, 0xff778899, ColorTheme.LIGHT.getId()));
		// Three components are saved but only two load back; the one saved with theme id 99 is
		// expected to be absent.
		table.saveActivity(elsewhere, style(true, 0xff000000, 99));

		HashMap<ComponentName, ActivityStyle> styles = new HashMap<ComponentName, ActivityStyle>();
		// Fills the map passed in, keyed by component.
		table.loadActivities(styles);
		assertEquals(2, styles.size());
		assertTrue(styles.get(main).customized);
		assertEquals(0xff112233, styles.get(main).backgroundColor);
		assertEquals(ColorTheme.DARK.getId(), styles.get(main).colorThemeId);
		assertFalse(styles.get(other).customized);

		table.saveActivity(elsewhere, style(false, 0, ColorTheme.DEFAULT.getId()));
		// Deletes every component of package com.example.a whatever its class, leaving only
		// elsewhere, which was just saved again with the default theme.
		table.deleteActivities("com.example.a");
		styles.clear();
		table.loadActivities(styles);
		assertEquals(1, styles.size());
		assertTrue(styles.containsKey(elsewhere));
	}

	@Test
	public void nonActivitiesKeepOneRowPerComponent() {
		NonActivitiesTable table = (NonActivitiesTable) DatabaseHelper.getTable(NonActivitiesTable.class);
		table.saveNonActivity(main);
		// Saving the same component twice still loads as a single entry beside elsewhere.
		table.saveNonActivity(main);
		table.saveNonActivity(elsewhere);
		HashSet<ComponentName> components = new HashSet<ComponentName>();
		table.loadNonActivities(components);
		assertEquals(2, components.size());

		table.deleteNonActivities("com.example.a");
		components.clear();
		table.loadNonActivities(components);
		assertEquals(1, components.size());
		assertTrue(components.contains(elsewhere));
	}
}
