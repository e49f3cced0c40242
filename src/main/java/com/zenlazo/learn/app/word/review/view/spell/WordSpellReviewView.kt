/*
 * Runs a spelling review: it shows the word's meaning, cuts the word into pieces of one, two or
 * three characters, shuffles them and places them on the spell view's text views for the user to
 * reassemble. Before filling the spell view it resets that view's finished flag, text views,
 * selection map and answers. Completion and failure come back through the listener set at the end,
 * which either finishes the review or forwards a fail action.
 */
package com.zenlazo.learn.app.word.review.view.spell

import viewext.onSingleClick
import androidx.core.view.isVisible
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewSpellBinding
import base.BaseReviewView
import java.util.Collections

class WordSpellReviewView(context: Context, word: WordReview, options: List<String>) :
    BaseReviewView(context, word, options) {

    lateinit var binding: ItemWordReviewSpellBinding

    var finished = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewSpellBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.onSingleClick {
            if (!finished) {
                playSound()
            }
        }
        binding.imageTips.onSingleClick {
            if (!finished) {
                showTips()
            }
        }
        binding.imageEasy.onSingleClick {
            if (!finished) {
                actions?.onEasy?.invoke(review)
            }
        }

        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn

        val spellView = binding.spellView
        val dWord = review.word.dWord
        if (dWord != null) {
            spellView.answerView.hint = dWord.word
            spellView.answerView.text = ""
            // Keep only the part after "<>" on each line of the meaning
            val lines = dWord.inter.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val builder = StringBuilder()
            for (i in lines.indices) {
                val line = lines[i]
                // For a line such as "n.<>cat" only "cat" is kept. A line without the marker is
                // kept whole.
                val index = line.indexOf("<>")
                if (index != -1) {
                    builder.append(line.substring(index + 2))
                } else {
                    builder.append(line)
                }
                if (i < lines.size - 1) {
                    builder.append("\n")
                }
            }
            spellView.interView.text = builder
            // Clears the state left from any earlier word: the flag is reset, every text view is
            // hidden and unselected, and the selection map is replaced with a new one.
            spellView.finished = false
            for (view in spellView.textViews) {
                view.visibility = View.INVISIBLE
                view.isSelected = false
            }
            spellView.word = dWord.word
            spellView.selectedMap = HashMap()
            val parts = ArrayList<String>()
            var count = dWord.word.length
            if (count > 27) {
                // Words longer than 27 characters are not split into pieces
                spellView.spellListener?.onComplete()
            } else {
                // Split the word into pieces of one, two or three characters
                val step = when {
                    count <= 9 -> 1
                    count <= 18 -> {
                        // Rounds up, so 11 characters give 5 + 1 = 6 pieces.
                        count = count / 2 + count % 2
                        2
                    }
                    else -> {
                        // Rounds up, so 20 characters give 6 + 1 = 7 pieces.
                        count = count / 3 + (if (count % 3 == 0) 0 else 1)
                        3
                    }
                }
                // The first count - 1 pieces each take exactly step characters, and the last piece
                // takes whatever remains. For example, 20 characters with step 3 give six triples
                // covering indices 0 to 17 and a final piece of 2 characters. An empty word gives
                // a single empty piece.
                for (i in 0 until count - 1) {
                    val start = i * step
                    parts.add(dWord.word.substring(start, start + step))
                }
                parts.add(dWord.word.substring(parts.size * step))
                Collections.shuffle(parts)
                val size = parts.size
                val texts = arrayOfNulls<String>(size)
                // One empty answer slot is created for each piece.
                spellView.answers = arrayOfNulls(size)
                for (i in 0 until size) {
                    texts[i] = parts[i]
                }
                for (i in 0 until size) {
                    spellView.textViews[i].visibility = View.VISIBLE
                    spellView.textViews[i].text = texts[i]
                }
            }
        }

        // onComplete marks this view finished, which disables its buttons, and ends the review.
        // onFail reports to actions with an empty string as the second argument.
        binding.spellView.setOnKanaSpellListener(object : KanaSpellView.OnKanaSpellListener {
            override fun onComplete() {
                finished = true
                finishReview()
            }

            override fun onFail() {
                actions?.onFail?.invoke(review, "")
            }
        })
    }
}
