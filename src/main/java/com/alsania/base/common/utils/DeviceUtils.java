package com.alsania.base.common.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /** The device's Android id, sent with account requests. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The IMEI is not readable by apps; the Android id stands for it. */
    public static String getImei(Context context) {
        return getDeviceId(context);
    }
}
