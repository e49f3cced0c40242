/*
 * Acts as a plain View-to-Unit click function that dismisses editPopup only when it is non-null.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

/**
 * 编辑收藏本的点击：关闭弹窗后打开编辑
 */
class EditItemClick(private val fragment: KanjiUserBookFragment, private val userBook: KanjiUserBook) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.editPopup?.dismiss()
        // The fragment's add button passes null to this same call; here the chosen book is passed.
        fragment.navToKanjiUserBookUpdateDialog(userBook)
    }
}
