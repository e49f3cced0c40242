package com.alsania.base.web;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a web page in the app's web screen (com.zenlazo.learn.app.web.WebActivity, the one built of
 * the two WebActivity copies).
 */
public class WebPageOpener {

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, com.zenlazo.learn.app.web.WebActivity.class);
        intent.putExtra("bundle_key_url", url);
        context.startActivity(intent);
    }
}
