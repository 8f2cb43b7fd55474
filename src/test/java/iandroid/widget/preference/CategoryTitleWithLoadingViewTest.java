/*
 * Builds a CategoryTitleWithLoadingView from an attribute set carrying only android:title and
 * checks that the title text view shows it and that setLoadingVisible switches the loading image
 * between VISIBLE and INVISIBLE.
 */
package iandroid.widget.preference;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import net.norteza.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryTitleWithLoadingViewTest {

    @Test
    public void showsTitleFromAttributesAndTogglesLoading() {
        CategoryTitleWithLoadingView view = new CategoryTitleWithLoadingView(
                RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.title, "Apps").build());
        assertEquals("Apps", ((TextView) view.findViewById(R.id.title)).getText().toString());

        View loading = view.findViewById(R.id.loading_image);
        view.setLoadingVisible(true);
        assertEquals(View.VISIBLE, loading.getVisibility());
        view.setLoadingVisible(false);
        // Hiding uses INVISIBLE rather than GONE, so the loading image keeps its space in the row.
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

}
