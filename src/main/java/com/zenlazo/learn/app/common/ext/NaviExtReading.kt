package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.detail.ReadingDetailFragment
import navigation.nav
import navigation.navigateAction

// Moved out of NaviExtKt.kt: it needs its feature's classes.
/**
 * Callable only with a ReadingDetailFragment as receiver.
 */
fun ReadingDetailFragment.navToReadingWordList(articleId: String) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_readingWordListFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
            }
        )
    }
}
