package com.alsania.base.ad.config;

import android.content.Context;

/**
 * Whether banner ads show and which network goes first. The ad networks are plain stand-ins here:
 * ads are off.
 */
public class AdSwitch {

    public static boolean isEnabled(Context context) {
        return false;
    }

    public static boolean isBaiduFirst() {
        return false;
    }
}
