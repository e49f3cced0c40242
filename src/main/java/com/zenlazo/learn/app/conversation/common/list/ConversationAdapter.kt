/*
 * Binds each DExample to a row holding a KoreanSentenceView and a content text. On every bind it
 * reads the app-wide dictSettings from appViewModel, so rows follow the current switches for
 * translation, romanization, segment underlines and part of speech.
 */
package com.zenlazo.learn.app.conversation.common.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.callback.CallbackRouter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.appViewModel

class ConversationAdapter(data: MutableList<DExample>, layoutResId: Int) :
    BaseQuickAdapter<DExample, BaseViewHolder>(layoutResId, data) {

    var tokenClickListener: KoreanSentenceView.OnTokenClickListener? = null

    override fun convert(holder: BaseViewHolder, item: DExample) {
        val view = holder.getView<KoreanSentenceView>(R.id.sentence)
        // dictSettings may hold no value yet, and then every flag falls back to true, so a row
        // shows everything until settings arrive.
        val displaySettings = appViewModel.dictSettings.value
        val showInterpretation = displaySettings?.showTranslate ?: true
        val showRomaji = displaySettings?.showRomaja ?: true
        val showSegment = displaySettings?.showSegment ?: true
        val showPos = displaySettings?.showPos ?: true

        // A null ssent is loaded as an empty string.
        val sentence = item.ssent ?: ""

        // 加载句子数据
        view.loadSentence(
            sentence = sentence,
            markedIndices = null,
            romanization = showRomaji,
            underline = showSegment,
            pos = showPos
        )

        // 根据设置控制释义的显示状态
        holder.setGone(R.id.content, !showInterpretation)

        val content = item.inter
        holder.setText(R.id.content, content)

        // 设置 Token 点击监听器
        view.onTokenClickListener = CallbackRouter(this, 4)
    }

}
