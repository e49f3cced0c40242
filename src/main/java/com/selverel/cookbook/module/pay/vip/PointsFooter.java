/*
 * Shows the account's points as a tappable text footer: onCreateView builds the view and attaches
 * the listener, and refresh, called on bind or by the owner after a change, rereads the current
 * user.
 */
package com.selverel.cookbook.module.pay.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The signed-in user's points balance; a tap opens the top-up page.
 */
public class PointsFooter implements RecyclerArrayAdapter.ItemView {
    /**
     * Attached only when the view is created; setting it later does not reach a view that already
     * exists.
     */
    private View.OnClickListener clickListener;
    private TextView view;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void refresh() {
        if (view == null) return;
        MyUser user = AccountManager.getCurrentUser(view.getContext());
        // With no current user the balance reads 0; a user with 120 points sees 卡币余额：120（充值）.
        view.setText("卡币余额：" + (user == null ? 0 : user.getPoints()) + "（充值）");
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        view = new TextView(parent.getContext());
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        refresh();
    }
}
