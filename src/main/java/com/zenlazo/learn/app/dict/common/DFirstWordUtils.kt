/*
 * Fills a FrameLayout with a tagged block of clickable word rows built from DFirstWord groups, and
 * hides the frame when the list is null or empty. Each row shows the word, a positive num and a
 * bracketed hanja or foreign source. Clicking a row passes a DWordSearch for that word to the
 * supplied callback.
 */
package com.zenlazo.learn.app.dict.common

import android.view.LayoutInflater
import android.widget.FrameLayout
import viewext.hide
import viewext.setOnClick
import viewext.show
import com.zenlazo.learn.databinding.ItemDictWordDetailWordListBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailWordListSingleBinding

fun renderWordList(view: FrameLayout, list: MutableList<DFirstWord>?, tag: String?, clickListener: DWordSearchCallback){
    with(view) {
        // Clearing first means a repeated call replaces the earlier rows rather than adding to
        // them.
        removeAllViews()

        if (list.isNullOrEmpty()) {
            hide()
            return
        }

        // The header is still added when every word is null or empty, so only the tag shows in
        // that case.
        show()

        val item = ItemDictWordDetailWordListBinding.inflate(LayoutInflater.from(context), this, false)
        item.textTag.paint.isFakeBoldText = true
        item.textTag.text = tag

        var allCount = 0
        // Caps rows at 50 across all groups; the break only leaves the inner loop, so later groups
        // are still walked but add nothing.
        val count = 50
        for(first in list) {
            val words = first.words ?: continue
            for(word in words) {
                if (allCount >= count) {
                    break
                }
                val w = word.word
                // Skipped words do not count toward the cap.
                if(w.isNullOrEmpty()) {
                    continue
                }
                allCount ++
                val itemFamily = ItemDictWordDetailWordListSingleBinding.inflate(
                    LayoutInflater.from(
                        item.layoutWords.context
                    ), item.layoutWords, false
                )
                itemFamily.root.setOnClick {
                    // word.word is read again at click time, so a null there sends nothing to the
                    // callback.
                    val clickW = word.word
                    if (clickW != null) {
                        clickListener.onResult(
                            DWordSearch(clickW).apply {
                                // A null id becomes an empty objectId.
                                objectId = word.id ?: ""
                            }
                        )
                    }
                }
                itemFamily.textWord.text = word.word

                val num = word.num ?: 0
                // Null or zero num shows blank; num 3 shows "3".
                if (num > 0) {
                    itemFamily.textNum.text = num.toString()
                } else {
                    itemFamily.textNum.text = ""
                }
                // hanja takes priority over foreign; with hanja empty and foreign set, the row
                // shows the foreign text in brackets.
                val hj = if (word.hanja.isNullOrEmpty()) {
                    if (word.foreign.isNullOrEmpty()) {
                        ""
                    } else {
                        word.foreign
                    }
                } else {
                    word.hanja
                }
                if (hj.isNullOrEmpty()) {
                    itemFamily.textSource.hide()
                } else {
                    itemFamily.textSource.text = "($hj)"
                }
                item.layoutWords.addView(itemFamily.root)
            }
        }
        addView(item.root)
    }
}
