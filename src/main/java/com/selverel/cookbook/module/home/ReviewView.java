/*
 * Builds one horizontal row of tappable labels for a review pager page. page picks a row from
 * TYPES and NAMES, which run in parallel, and each label starts ReviewTransferActivity with its
 * type. page must be 0 or 1, or an ArrayIndexOutOfBoundsException is thrown.
 */
package com.selverel.cookbook.module.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selverel.cookbook.module.word.review.ReviewTransferActivity;

/**
 * One page of the home's review pager: four review types, each opening its review of the book's
 * learned words.
 */
public class ReviewView {

    /**
     * Each value is a distinct power of two from 1 to 128; index i of a row pairs with the name at
     * the same place in NAMES.
     */
    private static final int[][] TYPES = {{1, 2, 4, 16}, {32, 64, 128, 8}};
    private static final String[][] NAMES = {{"看词选义", "看义选词", "听音选义", "单词卡片"},
            {"单词自检", "假名组合", "听音打词", "听音速记"}};

    private final LinearLayout view;

    public ReviewView(final Activity activity, int page) {
        view = new LinearLayout(activity);
        for (int i = 0; i < TYPES[page].length; i++) {
            // Copied into a final local so each listener captures its own type; for example page
            // 1, i 3 passes 8.
            final int type = TYPES[page][i];
            TextView item = new TextView(activity);
            item.setText(NAMES[page][i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReviewTransferActivity.start(activity, type);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so each of the four labels gets a
            // quarter.
            view.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public View getView() {
        return view;
    }
}
