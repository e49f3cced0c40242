/*
 * LoadSir state that inflates the empty layout; onReloadEvent returns true, consuming taps so they
 * start no reload.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import android.content.Context
import android.view.View
import com.zenlazo.learn.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView() = R.layout.layout_load_empty

    override fun onReloadEvent(context: Context?, view: View?) = true

}
