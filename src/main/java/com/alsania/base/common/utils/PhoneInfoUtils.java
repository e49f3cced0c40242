package com.alsania.base.common.utils;

import android.os.Build;

/**
 * The phone's model, brand, device name and Android release.
 */
public class PhoneInfoUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
