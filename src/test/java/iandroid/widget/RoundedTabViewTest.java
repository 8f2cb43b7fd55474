/*
 * Checks that RoundedTabView marks exactly one child selected per click and reports the tab index
 * on each click. A click from a view outside the tabs clears the selection without notifying.
 */
package iandroid.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundedTabViewTest {

    @Test
    public void tappingATabSelectsItAloneAndTellsItsIndex() {
        RoundedTabView tabs = new RoundedTabView(RuntimeEnvironment.getApplication());
        tabs.addTab("Day");
        tabs.addTab("Week");
        tabs.addTab("Month");
        List<Integer> picked = new ArrayList<>();
        tabs.setTabSelectionListener(picked::add);

        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Three tabs give six children, two per tab, so child i belongs to tab i / 2: children
            // 2 and 3 both select tab 1.
            assertEquals(i / 2, tabs.selectedIndex);
            for (int j = 0; j < tabs.getChildCount(); j++) {
                assertEquals(i == j, tabs.getChildAt(j).isSelected());
            }
        }
        assertEquals(List.of(0, 0, 1, 1, 2, 2), picked);

        // A bare View is none of the tab children, so the index resets to -1 and picked stays at
        // six.
        new RoundedTabClickListener(tabs).onClick(new View(tabs.getContext()));
        assertEquals(-1, tabs.selectedIndex);
        assertEquals(false, tabs.getChildAt(5).isSelected());
        assertEquals(6, picked.size());
    }

}
