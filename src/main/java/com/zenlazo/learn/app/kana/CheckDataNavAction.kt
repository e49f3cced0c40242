/*
 * Adapts a no-argument callback to a NavController function, running that callback on invocation.
 */
package com.zenlazo.learn.app.kana

import androidx.navigation.NavController

class CheckDataNavAction(private val afterCheckAction: () -> Unit) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        afterCheckAction.invoke()
    }
}
