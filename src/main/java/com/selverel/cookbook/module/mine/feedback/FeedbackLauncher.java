/*
 * Starts FeedbackActivity with the feedback endpoint from ApiUrls; launch only forwards to start.
 */
package com.selverel.cookbook.module.mine.feedback;

import android.app.Activity;

import com.selverel.cookbook.module.api.ApiUrls;

/**
 * Opens the feedback form.
 */
public class FeedbackLauncher {

    public static void start(Activity activity) {
        FeedbackActivity.start(activity, ApiUrls.feedbackUrl);
    }

    public static void launch(Activity activity) {
        start(activity);
    }
}
