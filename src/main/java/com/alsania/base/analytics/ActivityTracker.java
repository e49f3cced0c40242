package com.alsania.base.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Page and event tracking. No analytics SDK is built in: events go to the log.
 */
public class ActivityTracker {

    public static void trackPage(Context context, String pageId) {
        Log.d("ActivityTracker", "page " + pageId);
    }
}
