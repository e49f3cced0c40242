/*
 * Shows an exam question's text next to its translation, one paragraph per row. The question
 * arrives serialized in the arguments. Title and translation are split on the closing paragraph
 * tag into ExamQuestionTranslationSingle rows, which go to the adapter before the recycler is set
 * up. When the counts differ, only the translation is listed, and an empty text sends the user
 * back.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.R
import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import viewext.hide
import com.zenlazo.learn.databinding.FragmentExamQuestionTranslationBinding
import ui.base.BannerFragment
import navigation.nav

class ExamQuestionTranslationFragment : BannerFragment<BaseViewModel, FragmentExamQuestionTranslationBinding>() {
    private var question: ExamQuestion? = null

    val translationAdapter: ExamQuestionTranslationAdapter by lazy { ExamQuestionTranslationAdapter(arrayListOf(), R.layout.item_exam_question_translate) }

    override fun initData() {
        viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            question = getSerializable("bundle_key_question") as ExamQuestion?
        }
        val translations = ArrayList<ExamQuestionTranslationSingle>()
        question?.let {
            if(it.title.isNotEmpty() && it.translation.isNotEmpty()) {
                // split drops the tag, so each piece gets it re-added below; "<p>a</p><p>b</p>"
                // splits into "<p>a", "<p>b" and "", giving three rows, the last only "</p>".
                val pieces = it.title.split("</p>")
                val translationPieces = it.translation.split("</p>")
                // Paragraphs are paired only when both texts split into the same number of pieces
                if(pieces.size == translationPieces.size) {
                    for(i in pieces.indices) {
                        translations.add(ExamQuestionTranslationSingle(
                            "${pieces[i]}</p>",
                            "${translationPieces[i]}</p>",
                        ))
                    }
                } else {
                    binding.switchTranslate.hide()
                    // With no matching title for each row, the adapter is told not to show titles,
                    // and each row gets an empty title.
                    translationAdapter.showTitle = false
                    for(i in translationPieces.indices) {
                        translations.add(ExamQuestionTranslationSingle(
                            "",
                            "${translationPieces[i]}</p>",
                        ))
                    }
                }
            } else {
                nav().navigateUp()
                // Returning skips the toolbar, adapter and recycler setup for a fragment that is
                // being left.
                return
            }
        }
        binding.toolbar.setNavigationClickListener {
            this@ExamQuestionTranslationFragment.nav().navigateUp()
        }
        translationAdapter.setList(translations)
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), translationAdapter)
        // Converts 10dp to pixels with rounding; for example, density 3.0 gives 30.5, which
        // becomes 30px of spacing.
        binding.recycler.addItemDecoration(SpaceItemDecoration((10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
        binding.switchTranslate.setOnCheckedChangeListener { _, _ ->

        }
    }
    
}
