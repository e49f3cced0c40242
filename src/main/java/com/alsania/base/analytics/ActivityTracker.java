/*
 * Writes each page view, event and sign-in as one debug log line under a single tag. The extra
 * names only forward: every event call ends in one of the two trackEvent overloads, and every
 * sign-in call ends in trackLogin.
 */
package com.alsania.base.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Page, event and sign-in tracking. No analytics SDK is built in: everything goes to the log.
 */
public class ActivityTracker {
    private static final String TAG = "ActivityTracker";

    public static void trackPage(Context context, String pageId) {
        Log.d(TAG, "page " + pageId);
    }

    public static void trackEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void trackEvent(Context context, String eventId, Map<String, String> params) {
        // params is joined through its toString, so a map prints as {key=value, ...} and a null
        // map prints as "null".
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void trackEventWithParams(Context context, String eventId, Map<String, String> params) {
        trackEvent(context, eventId, params);
    }

    public static void onEvent(Context context, String eventId) {
        trackEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        trackEvent(context, eventId, params);
    }

    public static void trackLogin(String provider, String userId) {
        // provider and userId are written to the log exactly as passed.
        Log.d(TAG, "sign-in " + provider + " " + userId);
    }

    public static void onSignIn(String provider, String userId) {
        trackLogin(provider, userId);
    }

    public static void recordLogin(String provider, String userId) {
        trackLogin(provider, userId);
    }
}
