package com.alsania.base.web;

import android.content.Context;

/**
 * Opens a web page (agreements, protocols) in the web screen.
 */
public class WebPageOpener {

    public static void open(Context context, String url) {
        WebActivity.start(context, url);
    }
}
