package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import navigation.nav
import navigation.navigateAction

// Moved out of NaviExtKt.kt: it needs its feature's classes.
fun Fragment.navToWordReview(strategy: IWordEnterStrategy?) {
    findNavController().runIfLoggedIn {
        // strategy may be null; putSerializable then stores null under the key.
        nav().navigateAction(
            R.id.action_mainFragment_to_wordReviewFragment,
            Bundle().apply {
                putSerializable("bundle_key_strategy", strategy)
            }
        )
    }
}
