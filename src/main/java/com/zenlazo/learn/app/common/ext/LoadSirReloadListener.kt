/*
 * Adapts a lambda to LoadSir's reload callback and runs it on each reload; it is also
 * Serializable.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import com.kingja.loadsir.callback.Callback
import java.io.Serializable

class LoadSirReloadListener(private val callback: () -> Unit) : Callback.OnReloadListener,
    Serializable {
    override fun onReload(v: View) {
        callback()
    }
}
