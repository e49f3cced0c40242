package com.alsania.base.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link (title, description, thumbnail) to one platform through UMeng.
 */
public class ShareUtil {

    /** To the platform the user picks. */
    public static void share(Activity activity, String title, String content, String imgUrl, String targetUrl) {
        share(activity, title, content, imgUrl, targetUrl, SHARE_MEDIA.MORE);
    }

    public static void share(Activity activity, String title, String content, String imgUrl, String targetUrl, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(activity, imgUrl));
        new ShareAction(activity).setPlatform(media).withMedia(web).share();
    }
}
