package com.zenlazo.learn.app.lyrics.make

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSingle

/**
 * The maker's lines: each line's words with kana (tap a word to edit it) and its translation,
 * which is written back into the line as it is typed.
 */
class LyricsMakeAdapter(data: MutableList<LyricsSingle>?, layoutResId: Int) :
    BaseQuickAdapter<LyricsSingle, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSingle) {
        val kanaView = holder.getView<LyricsMakeKanaEditView>(R.id.kana_sent)
        kanaView.lyricsSingle = item
        kanaView.setContent(item.ssent, item.skana ?: "", item.sdict ?: "")

        // A recycled row still holds the previous line's watcher; it is removed before the text is
        // set, so the old line is not overwritten.
        val editTranslate = holder.getView<EditText>(R.id.edit_translate)
        (editTranslate.tag as? TextWatcher)?.let { editTranslate.removeTextChangedListener(it) }
        editTranslate.setText(item.trans)
        val setter = TransSetter(item)
        editTranslate.tag = editTranslate.doAfterTextChanged { setter(it?.toString() ?: "") }
    }
}
