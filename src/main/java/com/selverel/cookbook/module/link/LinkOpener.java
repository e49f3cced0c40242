package com.selverel.cookbook.module.link;

import android.content.Context;

import com.alsania.base.web.WebActivity;

/**
 * Opens a link of a banner, recommend, ad or page in the web screen.
 */
public class LinkOpener {

    public static void open(Context context, String link) {
        WebActivity.start(context, link);
    }
}
