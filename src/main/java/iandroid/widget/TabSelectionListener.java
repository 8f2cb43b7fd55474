/*
 * Receives the index that RoundedTabClickListener computes when a child is clicked.
 */
package iandroid.widget;

public interface TabSelectionListener {

    public void onItemSelected(int position);

}
