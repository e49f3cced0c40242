package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.databinding.ItemExampleKanaWordBinding

/**
 * A Japanese sentence shown word by word, each word with its kana above. Tapping a word calls
 * editKanaItem, which by default looks up the word's dictionary form.
 */
open class ExampleKanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    /**
     * One word: word and kana use "-" between matching parts; dict is the dictionary form and pos
     * the part of speech.
     */
    class KanaEntity(var word: String, var kana: String, var dict: String, var pos: String = "")

    interface OnResultListener {
        fun onResult(word: DWordSearch)
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String?)
    }

    val kanaEntities: MutableList<KanaEntity> = mutableListOf()

    var resultListener: OnResultListener? = null

    /**
     * Each argument holds one entry per word, separated by ";", e.g. words "日本-語;です" with kanas
     * "にほん-ご;です". A missing kana falls back to the word, other missing entries to "".
     */
    open fun setContent(words: String, kanas: String, dicts: String, poses: String = "") {
        val kanaList = kanas.split(";")
        val dictList = dicts.split(";")
        val posList = poses.split(";")
        kanaEntities.clear()
        removeAllViews()
        words.split(";").forEachIndexed { i, word ->
            if (word.isEmpty()) return@forEachIndexed
            val entity = KanaEntity(word, kanaList.getOrElse(i) { word }, dictList.getOrElse(i) { "" }, posList.getOrElse(i) { "" })
            kanaEntities.add(entity)
            addView(createItemView(entity, kanaEntities.size - 1).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
    }

    protected open fun createItemView(entity: KanaEntity, index: Int): View {
        val item = ItemExampleKanaWordBinding.inflate(LayoutInflater.from(context), this, false).root
        item.updateContent(entity.word, entity.kana, false)
        item.setOnClickListener { editKanaItem(item, entity) }
        return item
    }

    /**
     * Reports the tapped word's dictionary form (or the word itself when it has none).
     */
    open fun editKanaItem(kanaItemView: ExampleKanaSingleView, kanaEntity: KanaEntity) {
        resultListener?.onResult(DWordSearch(kanaEntity.dict.ifEmpty { kanaEntity.word.replace("-", "") }))
    }
}
