package com.selverel.cookbook.module.init;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * The app's start-up work: the download library is set up; the home waits for it.
 */
public class AppInitializer {

    private static final AppInitializer instance = new AppInitializer();

    private boolean initialized;

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        FileDownloader.setup(context);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
