/*
 * Opens the kana review screen, passing the chosen entry strategy in a bundle under
 * bundle_key_strategy. Seven strategy types go through runIfLoggedInAndVip. Every other strategy,
 * including null, goes through runIfLoggedIn. Both branches build the same destination and the
 * same bundle, so a new gated strategy only needs to be added to the type check.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy
import navigation.nav
import navigation.navigateAction

// Moved out of NaviExtKt.kt: it needs its feature's classes.
fun Fragment.navToKanaReview(strategy: IKanaEnterStrategy?) {
    // Every listed strategy needs a VIP account; the rest only need a login.
    if (strategy is MultiTestEnterStrategy || strategy is VoiceHwrHiraEnterStrategy ||
        strategy is VoiceHwrKataEnterStrategy || strategy is HiraHwrKataEnterStrategy ||
        strategy is KataHwrHiraEnterStrategy || strategy is RomaHwrHiraEnterStrategy ||
        strategy is RomaHwrKataEnterStrategy
    ) {
        findNavController().runIfLoggedInAndVip {
            nav().navigateAction(
                R.id.kanaReviewFragment,
                Bundle().apply {
                    // This compiles only because IKanaEnterStrategy is Serializable. A null
                    // strategy, which can only reach the second branch, is stored as null.
                    putSerializable("bundle_key_strategy", strategy)
                }
            )
        }
        // Returning here keeps the gated strategies from also reaching the login-only navigation
        // below.
        return
    }
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.kanaReviewFragment,
            Bundle().apply {
                putSerializable("bundle_key_strategy", strategy)
            }
        )
    }
}
