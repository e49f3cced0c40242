package com.zenlazo.learn.app.kanji.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import app.keyboard.ViewEventDispatcher
import binder.DetailBinder
import com.nex3z.flowlayout.FlowLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanjiCollectSheet
import com.zenlazo.learn.app.common.ext.navToKanjiNoteEdit
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiSingle
import com.zenlazo.learn.databinding.ItemKanjiDetailReadingBinding
import com.zenlazo.learn.databinding.LayoutKanjiDetailBinding
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 汉字详情视图: the kanji with its stroke animation, forms, readings with example words, note,
 * collect button and error report. Only an editable view offers note editing and the report.
 */
@SuppressLint("SetTextI18n")
class KanjiDetailView(context: Context, val editable: Boolean) {

    val binding: LayoutKanjiDetailBinding = LayoutKanjiDetailBinding.inflate(LayoutInflater.from(context))

    val root = binding.root

    /**
     * All click actions do nothing until the host is set.
     */
    var detailBinder: DetailBinder? = null

    /** The kanji shown; results for other kanji are ignored. */
    var kanji: Kanji? = null

    private val viewModel: KanjiDetailViewModel?
        get() = detailBinder?.viewModel as KanjiDetailViewModel?

    init {
        with(binding) {
            // The anim view reads this detail view back through its listener when tapped.
            kanjiAnim.setOnKanjiAnimListener(ViewEventDispatcher(this@KanjiDetailView, 0))
            textOnyomiTag.paint.isFakeBoldText = true
            textKunyomiTag.paint.isFakeBoldText = true
            textNoteTag.paint.isFakeBoldText = true
            textNoteAdd.setOnClick { editNote() }
            imageNoteEdit.setOnClick { editNote() }
            imageNoteDelete.setOnClick {
                if (!editable) return@setOnClick
                val data = kanji ?: return@setOnClick
                val host = detailBinder ?: return@setOnClick
                host.fragment.showMessage(
                    "确定删除该条汉字笔记吗？",
                    negativeButtonText = "取消",
                    positiveAction = KanjiNoteDeleteAction(host.viewModel as KanjiDetailViewModel, data)
                )
            }
            buttonErrorReport.setOnClick {
                if (!editable) return@setOnClick
                val data = kanji ?: return@setOnClick
                val host = detailBinder ?: return@setOnClick
                KanjiReportDialog().apply {
                    arguments = bundleOf("bundle_key_id" to data.objectId)
                }.show(host.fragment.childFragmentManager, "kanji_report")
            }
            imageCollect.setOnClick {
                // With collectDef the tap toggles the default collection directly; otherwise it
                // opens the sheet to pick books.
                val data = kanji ?: return@setOnClick
                val host = detailBinder ?: return@setOnClick
                if (data.collectDef) {
                    // Unclickable until the result arrives (KanjiDetailObserver turns it back on).
                    imageCollect.isClickable = false
                    if (data.collectCount > 0) {
                        viewModel?.deleteKanjiCollect(data)
                    } else {
                        viewModel?.kanjiCollect(data)
                    }
                } else {
                    host.fragment.navToKanjiCollectSheet(data)
                }
            }
        }
    }

    private fun editNote() {
        if (!editable) return
        val data = kanji ?: return
        detailBinder?.fragment?.navToKanjiNoteEdit(data.objectId, data.note)
    }

    /**
     * Updates for any other id are ignored.
     */
    fun updateNote(kanjiId: String, note: String?) {
        if (kanjiId != kanji?.objectId) return
        kanji?.note = note ?: ""
        with(binding) {
            if (note?.isNotEmpty() == true) {
                dividerNote.show()
                layoutNote.show()
                textNote.show()
                textNote.text = note
                if (editable) {
                    imageNoteEdit.show()
                    imageNoteDelete.show()
                } else {
                    imageNoteEdit.hide()
                    imageNoteDelete.hide()
                }
                textNoteAdd.hide()
            } else if (editable) {
                textNote.hide()
                imageNoteEdit.hide()
                imageNoteDelete.hide()
                textNoteAdd.show()
            } else {
                // Read-only with no note: the whole note block goes.
                dividerNote.hide()
                layoutNote.hide()
            }
        }
    }

    fun showKanji(kanji: Kanji) {
        this.kanji = kanji
        with(binding) {
            // The same view is reused across kanji, so each one starts at the top.
            scrollView.scrollTo(0, 0)
            layoutContent.show()

            kanjiAnim.loaded = false
            kanjiAnim.loadFailed = false
            kanjiAnim.loading = false
            kanjiAnim.webView.visibility = View.GONE
            kanjiAnim.kanjiText.visibility = View.VISIBLE
            kanjiAnim.statusText.text = "点击查看笔顺"
            kanjiAnim.setKanji(kanji.kanji)

            connectionViewLevel.showConnection("N${kanji.level}   ${kanji.stroke}画")

            textHans.text = kanji.hans
            textHant.text = kanji.hant
            if (kanji.hans.isEmpty() && kanji.hant.isEmpty()) layoutHans.hide() else layoutHans.show()

            if (kanji.ranking > 0) {
                layoutRanding.show()
                textRanking.text = kanji.ranking.toString()
            } else {
                layoutRanding.hide()
            }

            // A reading that starts in katakana is an on'yomi, any other a kun'yomi.
            val (onyomi, kunyomi) = kanji.single.partition { it.reading.firstOrNull() in '\u30a0'..'\u30ff' }
            showReadings(onyomi, layoutOnyomi, textOnyomi, flowOnyomi, flowOnyomiExample)
            showReadings(kunyomi, layoutKunyomi, textKunyomi, flowKunyomi, flowKunyomiExample)

            // This must come after this.kanji is set, because updateNote compares its objectId.
            updateNote(kanji.objectId, kanji.note)

            imageCollect.isClickable = true
            imageCollect.isSelected = kanji.collectCount > 0

            if (editable) {
                dividerErrorReport.show()
                buttonErrorReport.show()
            } else {
                dividerErrorReport.hide()
                buttonErrorReport.hide()
            }
        }
    }

    /**
     * Lists the readings of one kind; with more than one, each gets a tag and the tapped one's
     * example words are shown.
     */
    private fun showReadings(
        readings: List<KanjiSingle>,
        layout: View,
        text: android.widget.TextView,
        flowTags: FlowLayout,
        flowExamples: FlowLayout
    ) {
        flowTags.removeAllViews()
        flowExamples.removeAllViews()
        if (readings.isEmpty()) {
            layout.hide()
            return
        }
        layout.show()
        text.text = readings.joinToString("、") { it.reading }
        if (readings.size == 1) {
            flowTags.hide()
        } else {
            flowTags.show()
            readings.forEachIndexed { i, single ->
                val tag = LayoutInflater.from(flowTags.context)
                    .inflate(R.layout.item_tag, flowTags, false) as ColorButton
                tag.text = single.reading
                tag.setOnClick {
                    for (j in 0 until flowTags.childCount) {
                        flowTags.getChildAt(j).isSelected = j == i
                    }
                    showExamples(single, flowExamples)
                }
                flowTags.addView(tag)
            }
            flowTags.getChildAt(0).isSelected = true
        }
        showExamples(readings[0], flowExamples)
    }

    private fun showExamples(single: KanjiSingle, flowExamples: FlowLayout) {
        flowExamples.removeAllViews()
        single.examples.forEach { example ->
            ItemKanjiDetailReadingBinding.inflate(LayoutInflater.from(flowExamples.context), flowExamples, false).run {
                root.setWord(example.sword.ifEmpty { example.word }, example.skana.ifEmpty { example.kana })
                flowExamples.addView(root)
            }
        }
    }
}
