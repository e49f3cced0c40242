package com.selverel.cookbook.common.utils;

import android.content.Context;
import android.os.Build;

import com.alsania.base.common.utils.AppVersionUtils;

public class AppInfoUtils {

    /**
     * Device and app facts for a support request: maker, model, Android release and app version.
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", " + context.getPackageName() + " " + AppVersionUtils.getVersionName(context);
    }
}
