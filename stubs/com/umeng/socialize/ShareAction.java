// Stand-in for UMeng Share/Login (com.umeng.socialize, not on Maven Central): a share to a platform. share() does nothing visible.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public final class ShareAction {
    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) { return this; }

    public ShareAction withMedia(UMWeb web) { return this; }

    public ShareAction withText(String text) { return this; }

    public ShareAction setCallback(UMShareListener listener) { return this; }

    public void share() {}
}
