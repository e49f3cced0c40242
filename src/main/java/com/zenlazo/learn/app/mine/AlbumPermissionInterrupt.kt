/*
 * Implements the feedback SDK's permission-request interrupt hook. The interrupt method ignores
 * all of its arguments and only shows a toast through the owning MineFragment.
 */
package com.zenlazo.learn.app.mine

import android.content.Context
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.zenlazo.learn.app.common.ext.showFragmentToast

class AlbumPermissionInterrupt(val fragment: MineFragment) : IPermissionRequestInterrupt {

    override fun interrupt(context: Context?, s: String?, strings: Array<String>?, interruptCallback: InterruptCallback?) {
        fragment.showFragmentToast("请从相册中选取")
    }
}
