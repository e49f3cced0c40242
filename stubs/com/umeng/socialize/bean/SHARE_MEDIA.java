// Stand-in for UMeng Share/Login (com.umeng.socialize, not on Maven Central): the social platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, MORE }
