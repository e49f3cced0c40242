/*
 * Builds the dictionary word detail screen from a layout binding and fills it from a DWord in
 * renderView. renderView stores the word as currentWord, then calls updateCollectState and
 * updateNote. Both of those ignore any wordId that does not match currentWord's objectId, so late
 * updates for another word are dropped. Click handlers are attached once in init. Each rendered
 * interpretation gets its own DictWordDetailExampleListener that points back at this view, so
 * example actions reach presenter and currentWord. The presenter is assigned from outside.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import viewext.gone
import viewext.setOnClick
import viewext.visible
import app.callback.CallbackRouter
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.dict.common.renderWordList
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.hanjaOrForeign
import com.zenlazo.learn.app.dict.common.numberText
import com.zenlazo.learn.app.dict.common.pronunciationText
import app.keyboard.ViewEventDispatcher
import app.listener.CallbackDispatcher
import app.listener.dispatch.ListenerDispatcher
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailMoreInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailSimpleInterBinding
import com.zenlazo.learn.databinding.LayoutDictWordDetailBinding

class DictWordDetailView(
    context: Context,
    style: Int,
) {
    val binding = LayoutDictWordDetailBinding.inflate(LayoutInflater.from(context))
    /**
     * Gates the note editing controls and the error report button here, and the navigation actions
     * in DictWordDetailExampleListener.
     */
    val allowEdit: Boolean = true
    /**
     * Stays null until set from outside; example actions that need it do nothing until then.
     */
    var presenter: DictWordActions? = null
    var currentWord: DWord? = null
    val rootView: NestedScrollView = binding.root

    init {
        binding.textExchangeTag.paint.isFakeBoldText = true
        binding.textInterTag.paint.isFakeBoldText = true
        binding.textEnInterTag.paint.isFakeBoldText = true
        binding.textCollocationsTag.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true
        binding.textComponentsTag.paint.isFakeBoldText = true

        // Handlers are created once with this view itself rather than a word, so renderView never
        // has to rebind them.
        binding.textNoteAdd.setOnClick(NoteEditClick(allowEdit, this))
        binding.imageNoteEdit.setOnClick(NoteEditSecondClick(allowEdit, this))
        binding.imageNoteDelete.setOnClick(NoteDeleteClick(allowEdit, this))
        binding.buttonErrorReport.setOnClick(NoteWordbookClick(allowEdit, this))

        binding.imageCollect.setOnClick(CollectClick(this))
        binding.layoutCollocations.setOnClick(CollocationClick(this))
        binding.layoutKrInter.setOnClick(KrInterClick(this))
        binding.layoutVoice.setOnClick(WordVoiceClick(this))
    }

    fun updateCollectState(
        count: Int,
        wordId: String,
        def: Boolean,
    ) {
        val w = currentWord
        // Before any renderView, currentWord is null, so every call returns here.
        if (wordId != w?.objectId) return
        LogUtil.log("renderCollectView")
        binding.imageCollect.isClickable = true
        if (w != null) {
            w.count = count
            w.def = def
        }
        // The collect icon is selected for any positive count; for example, 0 leaves it unselected
        // and 2 selects it.
        binding.imageCollect.isSelected = count > 0
    }

    fun updateNote(wordId: String, note: String?) {
        val w = currentWord
        if (wordId != w?.objectId) return
        // Null is stored as an empty string, so currentWord.note is never null after this call.
        w?.note = note ?: ""
        if (allowEdit) {
            // In edit mode the note block is always shown: note text with edit and delete icons
            // when a note exists, otherwise only the add prompt.
            binding.layoutNote.visible()
            binding.dividerNote.visible()
            if (!note.isNullOrEmpty()) {
                //有笔记
                binding.textNote.visible()
                binding.imageNoteEdit.visible()
                binding.imageNoteDelete.visible()
                binding.textNoteAdd.gone()
                binding.textNote.text = note
            } else {
                binding.textNote.gone()
                binding.imageNoteEdit.gone()
                binding.imageNoteDelete.gone()
                binding.textNoteAdd.visible()
            }
        } else {
            // Without edit rights the note layout and its divider are hidden in both branches.
            binding.layoutNote.gone()
            binding.dividerNote.gone()
            if (!note.isNullOrEmpty()) {
                //有笔记
                binding.textNote.visible()
                binding.imageNoteEdit.gone()
                binding.imageNoteDelete.gone()
                binding.textNoteAdd.gone()
                binding.textNote.text = note
            } else {
                binding.dividerNote.gone()
                binding.layoutNote.gone()
            }
        }
    }

    fun renderView(
        word: DWord,
        resetScroll: Boolean,
    ) {
        LogUtil.log("DictWordDetail renderView")
        currentWord = word

        // Passing false keeps the current scroll position, which suits re-rendering the same word.
        if (resetScroll) {
            binding.scrollView.scrollTo(0, 0)
        }
        binding.imageCollect.isClickable = true
        binding.layoutContent.visible()

        binding.textWord.text = word.word
        binding.textNum.text = word.numberText()
        binding.textPhonics.text = word.pronunciationText()

        // Tags are joined with " / "; for example, ["a", "b"] is shown as "a / b".
        if (!word.tags.isNullOrEmpty()) {
            binding.textTag.visible()
        } else {
            binding.textTag.gone()
        }
        word.tags?.let {
            binding.textTag.text = it.joinToString(" / ")
        }

        binding.textKanjiTag.paint.isFakeBoldText = true
        // Hanja or foreign origin text hides its whole block when empty.
        if (word.hanjaOrForeign().isEmpty()) {
            binding.layoutKanji.gone()
        } else {
            binding.layoutKanji.visible()
            binding.textKanji.text = word.hanjaOrForeign()
        }

        val interText = word.inter
        // Rows are cleared first so that repeated renders do not stack duplicates; layoutInter is
        // cleared the same way below.
        binding.layoutSimpleInter.removeAllViews()
        interText.lines().forEach { line ->
            val split = line.split("<>")
            // Only lines that split into exactly two parts on "<>" produce a row. For example,
            // "n.<>apple" gives pos "n." and text "apple", while a line with no separator, or with
            // two separators, is skipped.
            if (split.size == 2) {
                val pos = split[0].trim()
                val simpleInter = split[1].trim()
                val binding = ItemDictWordDetailSimpleInterBinding
                    .inflate(LayoutInflater.from(this.binding.layoutSimpleInter.context), null, false)
                binding.textPos.text = pos
                binding.textInter.text = simpleInter

                if (pos.isEmpty()) {
                    binding.textPos.gone()
                }

                this.binding.layoutSimpleInter.addView(binding.root)
            }
        }

        val wordId = word.objectId
        // currentWord was set above, so this call passes the wordId check and syncs the collect
        // icon with the word's count and def.
        this.updateCollectState(word.count, wordId, word.def)
        binding.layoutInter.removeAllViews()
        val inters = word.inters
        if (inters.isNotEmpty()) {
            var renderInterCount = inters.size
            // At most three interpretations are rendered inline. With five, rows 0 to 2 are built
            // and the "more" row below is added.
            if (renderInterCount > 3) {
                renderInterCount = 3
            }
            for (i in 0 until renderInterCount) {
                val inter = inters[i]
                val context = binding.layoutContent.context
                // A divider appears only between rows, never above the first one.
                val showDivider = i != 0
                // Each row gets its own listener, and all of them route to this view.
                val callbackViewOwner = DictWordDetailExampleListener(this)
                val interBinding =
                    ItemDictWordDetailInterBinding.inflate(LayoutInflater.from(context), null, false)
                val root = interBinding.root
                if (showDivider) {
                    interBinding.dividerInter.visible()
                } else {
                    interBinding.dividerInter.gone()
                }
                if (inter.illu.trim().isEmpty()) {
                    interBinding.textPos.gone()
                } else {
                    interBinding.textPos.text = inter.illu
                    interBinding.textPos.visible()
                }
                if (!inter.addition.isNullOrEmpty()) {
                    interBinding.textAddition.text = inter.addition
                    interBinding.textAddition.visible()
                    interBinding.textAddition.setOnClick {
                        // The search runs only when addition contains "l", and it searches for the
                        // addition with every "l" removed.
                        if (inter.addition!!.contains("l")) {
                            callbackViewOwner.onSearch(DWordSearch(inter.addition!!.replace("l", "")))
                        }
                    }
                } else {
                    interBinding.textAddition.gone()
                }
                interBinding.textInter.visible()
                interBinding.textInter.text = inter.inter
                if (!inter.skrInter.isNullOrEmpty()) {
                    interBinding.exampleSent.visible()
                    val skrInter = inter.skrInter ?: ""
                    // The sentence view is loaded only when skrInter is non-empty; otherwise it is
                    // hidden.
                    interBinding.exampleSent.loadSentence(skrInter, null, false, false, false)
                    interBinding.exampleSent.onTokenClickListener = CollectEventListener(callbackViewOwner, 2)
                } else {
                    interBinding.exampleSent.gone()
                }
                if (!inter.zhInter.isNullOrEmpty()) {
                    interBinding.textZhInter.text = inter.zhInter
                    interBinding.textZhInter.visible()
                } else {
                    interBinding.textZhInter.gone()
                }
                val examples = inter.examples
                if (!examples.isNullOrEmpty()) {
                    val containerViewGroup = interBinding.layoutExamples
                    val len = examples.size
                    for (j in examples.indices) {
                        val eViewOwner = examples[j]
                        // The flag is true for every example except the last one; for example,
                        // three examples get true, true, false.
                        val exampleView = DictWordDetailExampleView(context, eViewOwner, j != len - 1)
                        exampleView.listener = callbackViewOwner
                        containerViewGroup.addView(exampleView.rootView)
                    }
                }
                // The synonym and antonym lists of each interpretation each get their own
                // dispatcher wrapping that row's listener.
                val dispatcher2 = ListenerDispatcher(callbackViewOwner, 5)
                val interCallbackDispatcher = CallbackRouter(callbackViewOwner, 8)
                renderWordList(interBinding.layoutSynonym, inter.synonym, "近义词", dispatcher2)
                renderWordList(interBinding.layoutAntonym, inter.antonym, "反义词", interCallbackDispatcher)

                binding.layoutInter.addView(root)
            }
            // This row is added only when more than three interpretations exist, and it hands the
            // click to InterClick.
            if (inters.size > 3) {
                val binding = ItemDictWordDetailMoreInterBinding
                    .inflate(LayoutInflater.from(this.binding.layoutInter.context), this.binding.layoutInter, false)
                binding.root.setOnClick {
                    LogUtil.log("点击查看释义")
                    InterClick(this@DictWordDetailView).invoke(it)
                }
                this.binding.layoutInter.addView(binding.root)
            }
            // The interpretation divider, container and tag are made visible only inside the
            // non-empty branch.
            this.binding.dividerInter.visible()
            this.binding.layoutInter.visible()
            this.binding.textInterTag.visible()
        }

        // The word-level homograph, synonym and antonym lists each get their own dispatcher built
        // around this view.
        val viewDispatcher = ViewEventDispatcher(this, 5)
        val viewDispatcher2 = CallbackDispatcher(this, 5)
        val callbackDispatcher = CallbackRouter(this, 9)

        renderWordList(binding.layoutHomograph, word.sameWord, "同形词", callbackDispatcher)
        renderWordList(binding.layoutSynonym, word.synonym, "近义词", viewDispatcher)
        renderWordList(binding.layoutAntonym, word.antonym, "反义词", viewDispatcher2)

        // The note section is refreshed last through updateNote, which passes its id check because
        // currentWord was just set.
        this.updateNote(word.objectId, word.note)

        // The error report button and its divider follow allowEdit, just like the note controls.
        if (this.allowEdit) {
            binding.dividerErrorReport.visible()
            binding.buttonErrorReport.visible()
        } else {
            binding.dividerErrorReport.gone()
            binding.buttonErrorReport.gone()
        }
    }

}
