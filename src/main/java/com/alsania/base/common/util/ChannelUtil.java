/*
 * Reads one value from the application's manifest meta-data and returns it as text, whatever type
 * it was stored as.
 */
package com.alsania.base.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    /**
     * The application's manifest meta-data value under key (the release channel); "" when unset.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and get returns null for a missing
            // key; a stored number such as 1001 comes back as "1001".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, and if the package manager cannot find it, the
            // result is "".
            return "";
        }
        return "";
    }
}
