package com.zenlazo.learn.app.common.weight.hwr.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.calmetor.draw.widget.DrawView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lets the canvas draw the touch; each finished stroke starts a new classification off the main
 * thread, replacing the one still running.
 */
class HandwritingTouchListener(private val canvas: DrawView, private val view: HandwritingView2) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        canvas.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            view.classifyJob?.cancel()
            view.classifyJob = CoroutineScope(Dispatchers.Default).launch { view.runClassifier() }
        }
        return true
    }
}
