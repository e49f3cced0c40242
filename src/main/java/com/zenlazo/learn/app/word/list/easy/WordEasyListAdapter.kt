/*
 * Binds one Word per row of the easy word list: the word and meaning texts, the collect state,
 * number, foreign text, the pronunciation line, the parts that displayConfig switches, and the
 * meaning toggle. Taps on these views are handled by WordEasyItemClickListener, which flips
 * showInter and asks for a rebind of the row. Because rows are recycled, state such as showInter
 * is written on both branches, not only when it is true.
 */
package com.zenlazo.learn.app.word.list.easy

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

class WordEasyListAdapter(data: MutableList<Word>?, layoutId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutId, data) {

    /**
     * Stays null until it is set from outside. While it is null, convert leaves the audio,
     * flistAlways, collect and error views as the layout or a previous bind left them.
     */
    var displayConfig: ListDisplayConfig? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
       // Items without a dWord get their texts and collect state cleared and skip the binding
       // below.
       val dWord = item.dWord ?: run {
           holder.setText(R.id.tvWord, "")
           holder.setText(R.id.tvListInter, "")
           holder.setText(R.id.tvWordNumber, "")
           holder.setText(R.id.tvWordForeign, "")
           holder.setGone(R.id.tvWordRead, true)
           holder.getView<ImageView>(R.id.ivListCollect).isSelected = false
           return
       }

        val viewAudio = holder.getView<View>(R.id.viewAudio)
        val viewListHideInter = holder.getView<View>(R.id.viewListHideInter)
        val tvWord = holder.getView<TextView>(R.id.tvWord)
        val tvListInter = holder.getView<TextView>(R.id.tvListInter)
        val viewListShowInter = holder.getView<View>(R.id.viewListShowInter)
        val flistAlways = holder.getView<View>(R.id.flistAlways)

        tvWord.text = dWord.word
        tvListInter.text = dWord.cleanInter()
        // The collect icon is selected when count is above zero, the same test the click listener
        // uses to choose between removing and adding a collect.
        holder.getView<ImageView>(R.id.ivListCollect).isSelected = dWord.count > 0
        //隐藏序号
        holder.setGone(R.id.tvWordIndex, true)
        holder.setText(R.id.tvWordNumber, dWord.numberText())
        holder.setText(R.id.tvWordForeign, dWord.hanjaOrForeign())
        //显示音标，如果没有音标则隐藏
        holder.setGone(R.id.tvWordRead, dWord.pronunciationText().isEmpty())
        holder.setText(R.id.tvWordRead, dWord.pronunciationText())
        displayConfig?.let {
            if (it.showWord) {
                viewAudio.visible()
                flistAlways.gone()
            } else {
                // viewAudio becomes invisible rather than gone, so it keeps its layout space while
                // flistAlways shows.
                viewAudio.invisible()
                flistAlways.visible()
            }
            holder.setGone(R.id.ivListCollect,!it.showCollect)
            holder.setGone(R.id.ivListError,!it.showEasy)
        }
        val ivListError = holder.getView<ImageView>(R.id.ivListError)
        // In this list the error button gets this image on every bound row; the error list sets a
        // different one.
        ivListError.setImageResource(R.drawable.ic_high_low_light)
        if (item.showInter) {
            viewListShowInter.invisible()
            viewListHideInter.visible()
        } else {
            viewListShowInter.visible()
            viewListHideInter.invisible()
        }
    }
}
