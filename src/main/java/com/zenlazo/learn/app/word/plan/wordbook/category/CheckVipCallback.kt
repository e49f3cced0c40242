package com.zenlazo.learn.app.word.plan.wordbook.category

import androidx.navigation.NavController

/**
 * A single stateless instance is shared by every caller.
 */
internal object CheckVipCallback : (NavController) -> Unit {

    // Nothing to do with the controller.
    override fun invoke(navController: NavController) {
    }
}
