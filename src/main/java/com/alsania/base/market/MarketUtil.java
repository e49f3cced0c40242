/*
 * Opens this app's details page in whichever app market handles market links, and shows a toast
 * when none is installed.
 */
package com.alsania.base.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alsania.base.common.utils.ToastUtils;

/**
 * Opens this app's page in the device's app market.
 */
public class MarketUtil {

    public static void openMarket(Activity activity) {
        try {
            // The activity's own package name picks the page; with no market app, startActivity
            // throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "没有找到应用市场~");
        }
    }
}
