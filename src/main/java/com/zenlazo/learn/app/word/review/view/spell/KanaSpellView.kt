package com.zenlazo.learn.app.word.review.view.spell

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.LayoutKanaSpellBinding

/**
 * Spelling board: the host splits word into at most nine shuffled pieces and writes them into
 * textViews. Tapping a piece fills the first free answer slot (tapping it again empties that
 * slot); when the slots spell word the listener hears onComplete, when all are filled in a wrong
 * order onFail.
 */
class KanaSpellView : FrameLayout {

    interface OnKanaSpellListener {
        fun onComplete()
        fun onFail()
    }

    private lateinit var binding: LayoutKanaSpellBinding

    lateinit var answerView: TextView
    lateinit var interView: TextView
    lateinit var textViews: List<TextView>

    var word: String = ""

    /** After a correct answer further taps are ignored until the host resets this. */
    var finished = false

    /** Piece index to the answer slot it filled. */
    var selectedMap: HashMap<Int, Int> = HashMap()

    /** One slot per piece; null or empty means free. */
    var answers: Array<String?> = arrayOf()

    var spellListener: OnKanaSpellListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        binding = LayoutKanaSpellBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        answerView = binding.kanaSpellTxtWord
        interView = binding.kanaSpellTxtInterpretation
        textViews = listOf(
            binding.kanaSpellTxtSelect0, binding.kanaSpellTxtSelect1, binding.kanaSpellTxtSelect2,
            binding.kanaSpellTxtSelect3, binding.kanaSpellTxtSelect4, binding.kanaSpellTxtSelect5,
            binding.kanaSpellTxtSelect6, binding.kanaSpellTxtSelect7, binding.kanaSpellTxtSelect8,
        )
        textViews.forEachIndexed { which, view -> view.setOnClickListener { onOptionClicked(which) } }
    }

    fun setOnKanaSpellListener(listener: OnKanaSpellListener) {
        spellListener = listener
    }

    private fun onOptionClicked(which: Int) {
        if (finished || answers.isEmpty()) return
        val optionView = textViews[which]
        if (optionView.isSelected) {
            optionView.isSelected = false
            selectedMap.remove(which)?.let { answers[it] = "" }
            refreshAnswer(-1)
        } else {
            // The first free slot; one always exists, since every filled slot is a selected piece.
            val index = answers.indexOfFirst { it.isNullOrEmpty() }.coerceAtLeast(0)
            optionView.isSelected = true
            answers[index] = optionView.text.toString()
            selectedMap[which] = index
            refreshAnswer(index)
        }
    }

    /**
     * Free slots show as four spaces and the slot just filled (index) is coloured; -1 colours none.
     */
    private fun refreshAnswer(index: Int) {
        val builder = SpannableStringBuilder()
        answers.forEachIndexed { i, piece ->
            if (piece.isNullOrEmpty()) {
                builder.append("    ")
            } else if (i == index) {
                val span = SpannableString(piece)
                span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, piece.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(span)
            } else {
                builder.append(piece)
            }
        }
        answerView.text = builder
        if (answerView.text.toString() == word) {
            finished = true
            spellListener?.onComplete()
        } else if (answers.none { it.isNullOrEmpty() }) {
            // Every slot filled but not the word: the pieces are placed in a wrong order.
            spellListener?.onFail()
        }
    }
}
