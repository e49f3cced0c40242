/*
 * Navigates to the reading word list with the article id, which may be null, and a fixed type
 * value of 0.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import navigation.nav
import navigation.navigateAction

fun Fragment.navToReadingWordList(articleId: String?) {
    nav().navigateAction(R.id.action_to_reading_word, Bundle().apply {
        putString("bundle_key_id", articleId)
        putInt("bundle_key_type", 0)
    })
}
