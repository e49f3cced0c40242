package com.selverel.cookbook.common.utils;

import android.app.Activity;

import com.selverel.cookbook.common.utils.view.dialog.WeixinDialog;

/**
 * The "WeChat official account" entry of the menus: shows the account to follow.
 */
public class ShareHelper {

    public static void showWeixinCommon(Activity activity) {
        new WeixinDialog(activity).show();
    }

    public static void shareToWeixin(Activity activity) {
        showWeixinCommon(activity);
    }
}
