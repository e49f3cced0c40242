package com.zenlazo.learn.app.common.keyboardx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.keyboard.KeyboardHolder

/**
 * Shows the holder's keyboard dialog while the activity is started and dismisses it when the
 * activity is destroyed.
 */
class KeyboardXObserver(private val holder: KeyboardHolder) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (!holder.dialog.isShowing) holder.dialog.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        holder.dialog.dismiss()
    }
}
