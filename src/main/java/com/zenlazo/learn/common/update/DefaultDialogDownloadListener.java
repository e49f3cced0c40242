package com.zenlazo.learn.common.update;

import android.content.Context;

/**
 * Download progress listener of the update check; the app offers the market page instead of
 * downloading, so it has nothing to show.
 */
public class DefaultDialogDownloadListener {
    public final Context context;

    public DefaultDialogDownloadListener(Context context) {
        this.context = context;
    }
}
