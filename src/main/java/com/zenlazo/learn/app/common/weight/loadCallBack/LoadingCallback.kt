/*
 * LoadSir state that inflates the loading layout; onReloadEvent returns true, so taps while
 * loading start no reload.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import android.content.Context
import android.view.View
import com.zenlazo.learn.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback(){

    override fun onCreateView() = R.layout.layout_load_loading

    override fun onReloadEvent(context: Context?, view: View?) = true
}
