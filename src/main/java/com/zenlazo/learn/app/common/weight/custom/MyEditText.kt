/*
 * An edit text that serves as its own LifecycleOwner, so either constructor can subscribe it to
 * appViewModel.showSoftInputEvent and show the keyboard when a received value equals the string
 * given to setId. The registry follows the view: attach moves it to CREATED, window visibility
 * drives start/resume and pause/stop, and detach moves it to DESTROYED. A match is not handled
 * inline but posted as ViewRunnable(0, this), which routes through onMatched to KeyboardUtils.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenlazo.learn.app.account.info.FunctionObserver
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import app.player.PlayerManager

class MyEditText : AppCompatEditText, LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Null until setId is called, so before that only a null event value matches.
     */
    private var expectedValue : String? = null

    constructor(context: Context) : super(context) {
        appViewModel.showSoftInputEvent.observe(this, FunctionObserver({
            LogUtil.debug("MyEditText 收到值 $it")
            if (it == expectedValue) {
                // Posting defers showing the keyboard to a later pass of the view's message queue
                // instead of running it inside the observer callback.
                post(ViewRunnable(0,this))
            }
        }, 4))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        appViewModel.showSoftInputEvent.observe(this, FunctionObserver({
            LogUtil.debug("MyEditText 收到值 $it")
            if (it == expectedValue) {
                post(ViewRunnable(0,this))
            }
        }, 4))
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        LogUtil.debug("MyEditText onAttachedToWindow 创建")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtil.debug("MyEditText onDetachedFromWindow 销毁")
        // The !! requires a music player to exist at detach time; the removed entry is keyed by
        // this class's name, which every instance shares.
        PlayerManager.musicPlayer!!.progressListeners.remove(MyEditText::class.java.name)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when(visibility){
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                LogUtil.debug("MyEditText onWindowVisibilityChanged 显示")
            }
            View.GONE, View.INVISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                LogUtil.debug("MyEditText onWindowVisibilityChanged 隐藏")
            }
        }
    }

    /**
     * Takes a String, unlike View.setId(Int); it sets the value compared against
     * showSoftInputEvent.
     */
    fun setId(id: String) {
        // The observer reads this on each event, so a later call changes which value matches.
        expectedValue = id
    }

    companion object{
        /**
         * ViewRunnable dispatches on this value to onMatched.
         */
        const val DEFAULT_ID = 0

        fun onMatched(text : MyEditText){
            KeyboardUtils.showKeyboard(text)
        }
    }
}
