package com.zenlazo.learn.app.word.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.cleanInter
import com.zenlazo.learn.app.word.common.Word
import config.ListDisplayConfig
import viewext.gone
import viewext.invisible
import viewext.visible

/**
 * Binds the words studied on one calendar date. selectionState is the list display setting,
 * assigned from outside; while it is null, the layout's own visibilities stand.
 */
class CalendarWordAdapter(data: MutableList<Word>?, layoutId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutId, data) {

    var selectionState: ListDisplayConfig? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        // Rows without a dWord are not loaded yet and show blank text until it arrives.
        val dWord = item.dWord ?: run {
            holder.getView<TextView>(R.id.text_word).text = ""
            holder.getView<TextView>(R.id.text_inter).text = ""
            holder.getView<ImageView>(R.id.imageViewCollect).isSelected = false
            return
        }
        holder.getView<TextView>(R.id.text_word).text = dWord.word
        holder.getView<TextView>(R.id.text_inter).text = dWord.cleanInter()
        holder.getView<ImageView>(R.id.imageViewCollect).isSelected = dWord.count > 0
        selectionState?.let {
            holder.setGone(R.id.imageViewCollect, !it.showCollect)
            holder.setGone(R.id.imageViewSound, !it.showWord)
        }
        // showInter picks which of the meaning and its cover shows.
        val textInter = holder.getView<View>(R.id.text_inter)
        val showInter = holder.getView<View>(R.id.imageViewShowInter)
        val hideInter = holder.getView<View>(R.id.imageViewHideInter)
        if (item.showInter) {
            textInter.visible()
            showInter.gone()
            hideInter.visible()
        } else {
            textInter.invisible()
            showInter.visible()
            hideInter.gone()
        }
    }
}
