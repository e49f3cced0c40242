/*
 * Keeps a Context for an UpdateDownloadListener but declares no methods of its own.
 */
package com.alsania.base.update;

import android.content.Context;

public class DefaultDialogDownloadListener implements UpdateDownloadListener {
    private Context context;

    public DefaultDialogDownloadListener(Context context) {
        this.context = context;
    }

}
