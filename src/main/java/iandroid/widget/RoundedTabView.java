package iandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.norteza.R;

/**
 * A row of tabs. Each tab is two children: its button and the divider after it.
 */
public class RoundedTabView extends LinearLayout {

    int selectedIndex = -1;
    TabSelectionListener selectionListener;

    private final RoundedTabClickListener clickListener = new RoundedTabClickListener(this);

    public RoundedTabView(Context context) {
        this(context, null);
    }

    public RoundedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(CharSequence title) {
        TextView button = new TextView(getContext());
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setBackgroundResource(R.drawable.rounded_tab);
        button.setOnClickListener(clickListener);
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        View divider = new View(getContext());
        divider.setBackgroundColor(0xFF9E9E9E);
        divider.setOnClickListener(clickListener);
        addView(divider, new LayoutParams(padding / 4, LayoutParams.MATCH_PARENT));
    }

    public void setTabSelectionListener(TabSelectionListener listener) {
        selectionListener = listener;
    }

}
