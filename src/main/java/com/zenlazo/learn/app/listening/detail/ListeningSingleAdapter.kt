/*
 * Binds each sentence row of the listening list. It reads the display toggles from
 * appViewModel.listeningSettings on every bind and shows everything when no settings have been
 * posted. Each row styles a KoreanSentenceView, one translation line and a divider. Every view
 * property is set in both branches, because recycled holders would otherwise keep the previous
 * row's colour or visibility.
 */
package com.zenlazo.learn.app.listening.detail

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.listening.common.ListeningSingle
import viewext.gone
import viewext.visible
import viewext.themeColor

/**
 * Rows are the article's sentences; the detail screen and its line-tap listener read them as
 * ListeningSingle.
 */
class ListeningSingleAdapter(
    data: MutableList<ListeningSingle>,
    layoutResId: Int
) : BaseQuickAdapter<ListeningSingle, BaseViewHolder>(layoutResId, data) {

    /**
     * Handed to each row's KoreanSentenceView during bind, so a new value reaches only rows bound
     * afterwards; rows already on screen need a rebind to pick it up.
     */
    var tokenClickListener: CollectEventListener? = null

    override fun convert(holder: BaseViewHolder, item: ListeningSingle) {
        // Colors resolved from theme attributes
        val colorPrimary = context.themeColor(R.attr.colorPrimary)
        val colorPrimaryDark = context.themeColor(R.attr.colorPrimaryDark)
        val colorPrimaryLight = context.themeColor(R.attr.colorPrimaryLight)
        val colorAccent = context.themeColor(R.attr.colorAccent)
        val isShowSource = appViewModel.listeningSettings.value?.showSource ?: true
        val isShowTranslate = appViewModel.listeningSettings.value?.showTranslate ?: true
        val isShowPos = appViewModel.listeningSettings.value?.showPos ?: true
        val isShowRomaja = appViewModel.listeningSettings.value?.showRomaja ?: true
        val isShowSegment = appViewModel.listeningSettings.value?.showSegment ?: true
        val koreanSentenceView: KoreanSentenceView = holder.getView(R.id.text_title)
        // A selected row uses colorPrimary for the text, the romanization and the part-of-speech
        // labels alike. An unselected row keeps the text darker and its annotations lighter.
        if (item.selected) {
            koreanSentenceView.textColor = colorPrimary
            koreanSentenceView.romanizationTextColor = colorPrimary
            koreanSentenceView.posTextColor = colorPrimary
        } else {
            koreanSentenceView.textColor = colorPrimaryDark
            koreanSentenceView.romanizationTextColor = colorPrimaryLight
            koreanSentenceView.posTextColor = colorPrimaryLight
        }
        koreanSentenceView.loadSentence(
            item.ssent, null, isShowRomaja, isShowSegment, isShowPos
        )
        koreanSentenceView.onTokenClickListener = tokenClickListener
        if (isShowSource) {
            koreanSentenceView.visible()
        } else {
            koreanSentenceView.gone()
        }

        val translateList=item.translations
        val textTranslate:TextView = holder.getView(R.id.text_translate)
        if (item.selected) {
            textTranslate.setTextColor(colorPrimary)
        } else {
            textTranslate.setTextColor(colorPrimaryLight)
        }
        // Only the first translation is shown. An empty list hides the line even when translations
        // are switched on.
        if (translateList.isEmpty()||!isShowTranslate){
            textTranslate.gone()
        }else{
            textTranslate.visible()
            textTranslate.text=translateList[0].translation
        }

        val textDivider = holder.getView<View>(R.id.text_divider)
        // The divider is visible only when source and translation are both off. For example,
        // showSource=false and showTranslate=false give a colorPrimary bar on the selected row and
        // a colorAccent bar on the others.
        if (isShowSource || isShowTranslate){
            textDivider.gone()
        }else{
            textDivider.visible()
            if (item.selected) {
                textDivider.setBackgroundColor(colorPrimary)
            } else {
                textDivider.setBackgroundColor(colorAccent)
            }
        }
    }

}
