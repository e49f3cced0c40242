/*
 * Binds one Word per row of the learned word list: the word and meaning texts, collect state,
 * number, foreign text, pronunciation and the meaning toggle, plus the views that displayConfig
 * switches. Unlike the easy and error lists, it sets no image on the error button and shows no
 * count. A Word with no dWord returns before any view is written.
 */
package com.zenlazo.learn.app.word.list.learned

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.cleanInter
import com.zenlazo.learn.app.dict.common.hanjaOrForeign
import com.zenlazo.learn.app.dict.common.numberText
import com.zenlazo.learn.app.dict.common.pronunciationText
import com.zenlazo.learn.app.word.common.Word
import config.ListDisplayConfig
import viewext.gone
import viewext.invisible
import viewext.visible

class WordLearnedListAdapter(data: MutableList<Word>?, layoutId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutId, data) {

    /**
     * Set from outside. When it is null, convert skips every visibility change that the config
     * drives.
     */
    var displayConfig: ListDisplayConfig? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
       val dWord = item.dWord?:return

        val viewAudio = holder.getView<View>(R.id.viewAudio)
        val viewListHideInter = holder.getView<View>(R.id.viewListHideInter)
        val tvWord = holder.getView<TextView>(R.id.tvWord)
        val tvListInter = holder.getView<TextView>(R.id.tvListInter)
        val viewListShowInter = holder.getView<View>(R.id.viewListShowInter)
        val flistAlways = holder.getView<View>(R.id.flistAlways)

        tvWord.text = dWord.word
        tvListInter.text = dWord.cleanInter()
        holder.getView<ImageView>(R.id.ivListCollect).isSelected = dWord.count > 0
        //隐藏序号
        holder.setGone(R.id.tvWordIndex, true)
        holder.setText(R.id.tvWordNumber, dWord.numberText())
        holder.setText(R.id.tvWordForeign, dWord.hanjaOrForeign())
        //显示音标，如果没有音标则隐藏
        holder.setGone(R.id.tvWordRead, dWord.pronunciationText().isEmpty())
        holder.setText(R.id.tvWordRead, dWord.pronunciationText())
        displayConfig?.let {
            // When showWord is true, viewAudio shows and flistAlways is removed. When it is false,
            // viewAudio becomes invisible but keeps its space, and flistAlways shows.
            if (it.showWord) {
                viewAudio.visible()
                flistAlways.gone()
            } else {
                viewAudio.invisible()
                flistAlways.visible()
            }
            holder.setGone(R.id.ivListCollect,!it.showCollect)
            holder.setGone(R.id.ivListError,!it.showEasy)
        }

        // showInter is flipped by WordLearnedItemClickListener. When it is true, viewListShowInter
        // is hidden and viewListHideInter is shown.
        if (item.showInter) {
            viewListShowInter.invisible()
            viewListHideInter.visible()
        } else {
            viewListShowInter.visible()
            viewListHideInter.invisible()
        }
    }
}
