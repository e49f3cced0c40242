/*
 * A two-tab toggle built in code: two TextViews share the row, the selected one is bold, and the
 * left tab starts selected. A tap restyles the tabs first and then calls the listener's matching
 * method.
 */
package com.selverel.cookbook.common.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs side by side, one selected (bold); a tap selects a tab and tells the listener which.
 */
public class SwitchView extends LinearLayout {
    private final TextView leftTab;
    private final TextView rightTab;
    /**
     * Null until setOnTabClickListener is called; until then, taps only restyle the tabs.
     */
    private SwitchTabListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftTab = new TextView(context);
        rightTab = new TextView(context);
        leftTab.setGravity(Gravity.CENTER);
        rightTab.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives each tab half the row.
        addView(leftTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        leftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restyle comes before the listener call, so the listener sees the new
                // selection; tapping the tab that is already selected still calls it.
                setLeftSelected(true);
                if (listener != null) listener.onLeftTabClick();
            }
        });
        rightTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLeftSelected(false);
                if (listener != null) listener.onRightTabClick();
            }
        });
        setLeftSelected(true);
    }

    public void setTabTitles(String left, String right) {
        leftTab.setText(left);
        rightTab.setText(right);
    }

    /**
     * Only styles the tabs and never calls the listener, so a selection made in code is silent.
     */
    public void setLeftSelected(boolean leftSelected) {
        leftTab.setTypeface(null, leftSelected ? Typeface.BOLD : Typeface.NORMAL);
        rightTab.setTypeface(null, leftSelected ? Typeface.NORMAL : Typeface.BOLD);
    }

    public void setOnTabClickListener(SwitchTabListener listener) {
        this.listener = listener;
    }

    public interface SwitchTabListener {
        void onLeftTabClick();

        void onRightTabClick();
    }
}
