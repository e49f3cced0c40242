/*
 * Click listener that ignores the clicked view and sends the fragment it holds to the kanji
 * collect sheet for the kanji it holds.
 */
package com.zenlazo.learn.app.kanji.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToKanjiCollectSheet
import com.zenlazo.learn.app.kanji.common.Kanji

class KanjiCollectClickListener(val fragment: Fragment, val kanji: Kanji) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.navToKanjiCollectSheet(kanji)
    }
}
