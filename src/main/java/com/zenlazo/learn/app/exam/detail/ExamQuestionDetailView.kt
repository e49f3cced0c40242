/*
 * Builds the detail layout for one exam question and fills it in. The constructor inflates the
 * binding and attaches click and scroll handlers, each given this view. bindQuestion stores the
 * question, then shows or hides the subject, source, title, image, audio, sub-item pager and
 * writing analysis based on the question's type, mode and content. updateNote and updateCollect do
 * nothing unless their id matches the stored question's objectId, so bindQuestion must run first.
 * Both keep the question object and the widgets in step, and noteEditable decides whether the note
 * area appears at all.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import coil.load
import viewext.hide
import viewext.setOnClick
import viewext.show
import app.utils.AppUtils.Companion.setHtmlText
import app.util2.CommonUtils
import com.zenlazo.learn.app.common.ext.bindViewPager
import com.zenlazo.learn.app.common.weight.audio.AudioPlayerView
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemExamQuestionDetailWritingAnalysisBinding
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

class ExamQuestionDetailView(context: Context) {

    val binding: LayoutExamQuestionDetailBinding = LayoutExamQuestionDetailBinding.inflate(
        LayoutInflater.from(context)
    )

    val rootView: RelativeLayout = binding.root

    var callback: ExamQuestionDetailCallbacks? = null

    /**
     * Set in bindQuestion before updateNote reads it; false only in EXAM mode, where the whole
     * note area stays hidden.
     */
    private var noteEditable = true

    /**
     * Last bound question; until bindQuestion runs it is null, so updateNote and updateCollect see
     * a mismatched id and return early.
     */
    var question: ExamQuestion? = null

    init {
        // The subject-type and note tags are drawn bold once per instance rather than on every
        // bind.
        binding.textSType.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true
        binding.textNoteAdd.setOnClick(ExamQuestionNoteAddClick(true, this))
        binding.imageNoteEdit.setOnClick(ExamQuestionNoteEditClick(true, this))
        binding.imageNoteDelete.setOnClick(ExamQuestionNoteDeleteClick(true, this))
        binding.buttonErrorReport.setOnClick(ExamQuestionErrorReportClick(true, this))
        binding.imageCollect.setOnClick(ExamQuestionCollectClick(this))
        binding.scrollView.setOnScrollChangeListener(ScrollPositionListener(this))
        binding.imageQuestion.setOnClick(ExamQuestionImagePreviewClick(this))
        binding.textShowTranslate.setOnClick(ExamQuestionShowTranslateClick(this))
    }

    fun bindQuestion(question: ExamQuestion) {
        this.question = question
        // Must be set before updateNote runs at the end of this method, because updateNote reads
        // it to choose between the editable note area and none.
        this.noteEditable = question.mode != ExamPaperMode.EXAM
        with(binding) {
            imageCollect.isClickable = true
            layoutContent.show()
            if (question.showSubject) {
                // 显示题目
                layoutSubject.show()

                textSType.text = question.sType

                // Paragraph tags are removed before HTML rendering, so "<p>A</p><p>B</p>" is shown
                // as "AB".
                textSubject.setHtmlText(question.subject
                    .replace("<p>","")
                    .replace("</p>", "")
                )
            } else {
                layoutSubject.hide()
            }

            if (question.showSource) {
                layoutSource.show()

                textSource.text = "来源：" + question.source
            } else {
                layoutSource.hide()
            }

            // Type 0 is drawn entirely by a separate item view with its origin number shown; all
            // other types go through the title, image, audio and pager steps below.
            if (question.type == 0) {
                question.showOriginNo = true

                ExamQuestionDetailItemView(layoutQuestionItem.context).run {
                    render(question)

                    listener = ExamQuestionFragmentListener(this@ExamQuestionDetailView, question)

                    layoutQuestionItem.addView(root)
                }
            } else {
                // Type 2 titles start hidden here even when non-empty; updateListeningTitle
                // reveals them later.
                if (question.title.isEmpty() || question.type == 2) {
                    textTitle.hide()
                    dividerTitle.hide()
                } else {
                    dividerTitle.show()
                    textTitle.setHtmlText(question.title)
                    textTitle.show()
                }

                if (question.image.isEmpty()) {
                    imageQuestion.hide()
                    dividerImage.hide()
                } else {
                    dividerImage.show()
                    imageQuestion.show()
                    imageQuestion.load(CommonUtils.toCdnUrl(question.image)) {
                        crossfade(true)
                    }
                }

                // Audio is offered in every mode except EXAM, and only when the question has an
                // audio URL.
                if (question.audio.isNotEmpty() && question.mode != ExamPaperMode.EXAM) {
                    layoutAudioPlayer.show()
                    layoutAudioPlayer.addView(
                        AudioPlayerView(layoutAudioPlayer.context).apply {
                            setAudioUrl(question)
                        }
                    )
                } else {
                    layoutAudioPlayer.hide()
                }

                // Hidden by default; only the ANSWER branch below with no sub-items shows it
                // again.
                layoutQuestionWriting.hide()

                if (!question.items.isNullOrEmpty()) {
                    val items = question.items!!

                    // Each sub-item takes the parent's level. The origin number shows only for a
                    // lone item that is not a type 2 TOPIK question. One item of type 1 gives
                    // true, one item of type 2 at level "TOPIK II" gives false, and two items give
                    // false.
                    items.forEach { item ->
                        item.level = question.level
                        item.showOriginNo = items.size <= 1
                            && (question.type != 2 || !question.level.contains("TOPIK"))
                    }

                    val titles = items.map { it.originNo }

                    val adapter = QuestionPagerAdapter(items, ExamQuestionBindingListener(this@ExamQuestionDetailView, question, this))
                    viewPager.adapter = adapter
                    // Keeps up to 20 pages on each side of the current one alive.
                    viewPager.offscreenPageLimit = 20
                    viewPager.addOnPageChangeListener(QuestionPageChangeListener(adapter, this, question))

                    // The tab indicator, labelled with each item's originNo, appears only when
                    // there are at least two items.
                    if (titles.size > 1) {
                        magicIndicator.bindViewPager(viewPager, ArrayList(titles))
                        magicIndicator.show()
                    } else {
                        magicIndicator.hide()
                    }

                    // The saved page is restored only when in range, and the adapter is told the
                    // same position. With two items, currentItem 3 is ignored and the pager stays
                    // on its default page.
                    if (question.currentItem in items.indices) {
                        LogUtil.log("设置currentItem")
                        viewPager.currentItem = question.currentItem
                        adapter.currentPosition = question.currentItem
                    }
                } else if (question.mode == ExamPaperMode.ANSWER && question.rightAnswer.isNotEmpty()) {
                    ItemExamQuestionDetailWritingAnalysisBinding.inflate(
                        LayoutInflater.from(layoutQuestionWriting.context)
                    ).run {
                        textAnalysisTag.paint.isFakeBoldText = true
                        textAnalysis.text = question.rightAnswer
                        layoutQuestionWriting.addView(root)
                        layoutQuestionWriting.show()
                    }
                }

                // Reads the question just stored; null items count as false, while any item
                // already showing its right answer reveals the title at once.
                if (this@ExamQuestionDetailView.question?.items?.any { it.showRightAnswer } ?: false) {
                    updateListeningTitle()
                }
            }

            // Passes the question's own objectId, so the id guards in both update methods pass.
            updateNote(question.objectId, question.note)
            updateCollect(question.collect, question.objectId, question.collectDef)

            // Posted so the runnable runs after the scroll view has laid out the new content.
            scrollView.post(SwitchRunnable(this@ExamQuestionDetailView, 1, question))
        }
    }

    fun updateCollect(collect: Int, questionId: String, collectDef: Boolean) {
        // Late results for a question this view no longer shows are dropped here.
        if (questionId != question?.objectId) return

        question?.apply {
            this.collect = collect
            this.collectDef = collectDef
        }

        // Any positive collect value marks the icon as selected, and zero or less clears it.
        binding.imageCollect.isSelected = collect > 0
    }

    fun updateNote(questionId: String, note: String?) {
        if (questionId != question?.objectId) return

        question?.apply {
            // A null note is stored as an empty string, but the display check below uses the raw
            // argument.
            this.note = note ?: ""
        }

        // With a note present, the text, edit and delete controls show; otherwise only the add
        // button does.
        if (noteEditable) {
            binding.dividerNote.show()
            binding.layoutNote.show()
            if (!note.isNullOrEmpty()) {
                binding.textNote.show()
                binding.imageNoteEdit.show()
                binding.imageNoteDelete.show()
                binding.textNoteAdd.hide()
                binding.textNote.text = note
            } else {
                binding.textNote.hide()
                binding.imageNoteEdit.hide()
                binding.imageNoteDelete.hide()
                binding.textNoteAdd.show()
            }
        } else {
            binding.dividerNote.hide()
            binding.layoutNote.hide()
        }
    }

    fun updateListeningTitle() {
        // Type 2 gets its title, the bold script tag and the translate button; type 1 gets only
        // the translate button; any other type changes nothing.
        question?.let question@{
            if (it.type == 2) {
                with(binding) {
                    dividerTitle.show()
                    textTitle.setHtmlText(it.title)
                    textTitle.show()

                    textListeningScriptTag.paint.isFakeBoldText = true
                    textListeningScriptTag.show()

                    showTranslateButton()

                    LogUtil.log("item bottom = ${textTitle.bottom}")
                }
            } else if (it.type == 1) {
                showTranslateButton()
            }
        }
    }

    /**
     * 展示翻译按钮
     */
    private fun showTranslateButton() {
        question?.let question@{
            // Both title and translation must be non-empty; this method only ever shows the button
            // and never hides it.
            if (it.title.isNotEmpty() && it.translation.isNotEmpty()) {
                binding.layoutTranslate.show()
                binding.textShowTranslate.show()
            }
        }
    }

}
