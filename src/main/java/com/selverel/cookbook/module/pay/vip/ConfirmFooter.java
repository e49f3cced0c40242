/*
 * Builds a button footer whose label depends on the account: onCreateView keeps the button and
 * attaches the listener, and refresh, run on each bind or by the owner, sets the label from
 * AccountManager.isVip.
 */
package com.selverel.cookbook.module.pay.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alsania.base.account.AccountManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The button that opens (or, for a VIP, renews) the chosen package with points.
 */
public class ConfirmFooter implements RecyclerArrayAdapter.ItemView {
    /**
     * Read only in onCreateView, so it must be set before the footer view is created.
     */
    private View.OnClickListener clickListener;
    private Button view;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void refresh() {
        // Does nothing until onCreateView has made the button.
        if (view == null) return;
        view.setText(AccountManager.isVip(view.getContext()) ? "立即续费" : "立即开通");
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        view = new Button(parent.getContext());
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        refresh();
    }
}
