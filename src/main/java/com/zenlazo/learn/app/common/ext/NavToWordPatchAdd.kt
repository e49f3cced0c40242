/*
 * Navigates to the paste-add screen with a book id and a words string, either of which may be
 * null.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import navigation.nav
import navigation.navigateAction

fun Fragment.navToWordPatchAdd(bookId: String?, words: String?) {
    nav().navigateAction(R.id.action_to_paste_add, Bundle().apply {
        putString("bundle_key_book_id", bookId)
        putString("bundle_key_words", words)
    })
}
