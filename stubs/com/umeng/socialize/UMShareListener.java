// Stand-in for UMeng Share/Login (com.umeng.socialize, not on Maven Central): the outcome of a share. Nothing here shares, so it is never called.
package com.umeng.socialize;

public interface UMShareListener {
}
