/*
 * Supplies a fixed title line as a list header: onCreateView builds a padded TextView in code, and
 * onBindView has nothing to refresh.
 */
package com.selverel.cookbook.module.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The title above the packages.
 */
public class PayHeader implements RecyclerArrayAdapter.ItemView {
    @Override
    public View onCreateView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Padding values are raw pixels, so the spacing does not scale with screen density.
        view.setPadding(32, 24, 32, 24);
        view.setText("选择卡币套餐");
        return view;
    }

    @Override
    public void onBindView(View headerView) {
    }
}
