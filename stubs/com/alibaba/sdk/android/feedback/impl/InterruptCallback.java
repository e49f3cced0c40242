// Stand-in for Alibaba's feedback SDK (com.alibaba.sdk.android.feedback, not on Maven Central): lets
// an interrupted permission request go on. Nothing here asks for it to go on.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
}
