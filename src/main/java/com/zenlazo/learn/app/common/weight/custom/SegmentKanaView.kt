package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.databinding.ItemSegmentKanaWordBinding

/**
 * A segmented sentence: every word with its kana above and a line below holding its romaji and
 * part of speech, as the display settings ask. Settings apply on the next setContent.
 */
class SegmentKanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExampleKanaView(context, attrs) {

    interface OnWordClickListener {
        fun onWordClick(stem: String, reading: String, romaji: String, index: Int)
    }

    var showRomaja = true

    /** 0 shows the kana above kanji parts; any other type shows the words alone. */
    var kanjiMarkType = 0

    /** Sets the words apart; without it they follow each other closely. */
    var showSegment = true

    var showPos = true

    private var wordClickListener: OnWordClickListener? = null

    private val segmentSpacing = spacing

    fun setWordClickListener(listener: OnWordClickListener) {
        wordClickListener = listener
    }

    override fun setContent(words: String, kanas: String, dicts: String, poses: String) {
        spacing = if (showSegment) segmentSpacing else 0
        super.setContent(words, kanas, dicts, poses)
    }

    override fun createItemView(entity: KanaEntity, index: Int): View {
        val item = ItemSegmentKanaWordBinding.inflate(LayoutInflater.from(context), this, false)
        val reading = entity.kana.replace("-", "")
        val romaji = KakaJpUtils.toRomaji(KakaJpUtils.toHiragana(reading)).orEmpty()
        item.kanaWord.updateContent(entity.word, if (kanjiMarkType == 0) entity.kana else entity.word, false)
        val line = listOfNotNull(romaji.takeIf { showRomaja }, entity.pos.takeIf { showPos }).filter { it.isNotEmpty() }
        item.textPos.text = line.joinToString(" ")
        item.textPos.visibility = if (line.isEmpty()) View.GONE else View.VISIBLE
        item.root.setOnClickListener {
            wordClickListener?.onWordClick(entity.dict.ifEmpty { entity.word.replace("-", "") }, reading, romaji, index)
        }
        return item.root
    }
}
