/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter, titled with the page
 * titles. Tapping a tab moves the pager to that page, and any page change bolds the matching tab
 * through selectTab. Text size and colour are read only while tabs are built, so their setters
 * must run before setViewPager.
 */
package com.selverel.cookbook.common.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager (its page titles); the current page's tab is bold and
 * a tap on a tab shows its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private ViewPager viewPager;
    private float textSize;
    private int textColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextSize(int px) {
        textSize = px;
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        // The pager must already have an adapter, and the number of tabs is fixed at its count at
        // this moment.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy, so each click listener keeps its own page index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            // A size or colour of 0 counts as unset, so the TextView default is kept.
            if (textSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textColor != 0) {
                tab.setTextColor(textColor);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * No tab is bold until this runs, and a position outside the tabs leaves all of them normal.
     */
    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setSelectedTab(int position) {
        selectTab(position);
    }
}
