/*
 * LoadSir state that inflates the error layout and keeps the default tap-to-reload handling.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import com.zenlazo.learn.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_load_error
    }
}
