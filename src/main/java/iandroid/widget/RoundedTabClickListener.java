/*
 * Click handler shared by the children of a RoundedTabView: it marks the clicked child selected
 * and every other child unselected, stores the derived index on the view, and reports it to the
 * view's selection listener.
 */
package iandroid.widget;

import android.view.View;

class RoundedTabClickListener implements View.OnClickListener {

    final RoundedTabView tabView;

    RoundedTabClickListener(RoundedTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        tabView.selectedIndex = -1;

        View button;
        final int childCount = tabView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            button = tabView.getChildAt(i);
            if (v == button) {
                v.setSelected(true);
                // Two child slots per index, so child 4 gives index 2.
                tabView.selectedIndex = i / 2;
            } else {
                button.setSelected(false);
            }
        }

        if (tabView.selectedIndex >= 0 && tabView.selectionListener != null) {
            tabView.selectionListener.onItemSelected(tabView.selectedIndex);
        }
    }

}
