/*
 * A private navigation callback that ignores its NavController and does nothing.
 */
package com.zenlazo.learn.app.common.ext

import androidx.navigation.NavController

private object NoOpNavAction : (NavController) -> Unit {
    override fun invoke(navController: NavController) = Unit
}
