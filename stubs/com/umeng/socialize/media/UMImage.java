// Stand-in for UMeng Share/Login (com.umeng.socialize, not on Maven Central): an image by address.
package com.umeng.socialize.media;

import android.content.Context;

public final class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
