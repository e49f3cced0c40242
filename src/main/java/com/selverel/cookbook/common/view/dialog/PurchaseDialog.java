package com.selverel.cookbook.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alsania.base.common.util.DensityUtil;

/**
 * Stand-in for the membership purchase dialog (no store can be had here): it says the feature is for members and
 * offers no purchase, so the answer is always unpaid. The callers pass what asked for it (0 reciting, 1 syncing the
 * plan, 4 a member word book); the stand-in shows the same text for each.
 */
public class PurchaseDialog extends Dialog {
    public PurchaseDialog(Context context, int from) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(getContext());
        int padding = DensityUtil.dip2px(getContext(), 24);
        message.setPadding(padding, padding, padding, padding);
        message.setText("该功能是会员专享的哦，暂时无法购买会员~");
        setContentView(message);
    }
}
