// Stand-in for Alibaba's feedback SDK (com.alibaba.sdk.android.feedback, not on Maven Central): asked
// before the feedback page requests a permission.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String permissionGroup, String[] permissions, InterruptCallback callback);
}
