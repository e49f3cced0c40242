package com.alsania.base.common.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** The app's cache folder name (external when preferExternal and there is one), made if missing. */
    public static File getCacheDir(Context context, String name, boolean preferExternal) {
        File base = preferExternal && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
