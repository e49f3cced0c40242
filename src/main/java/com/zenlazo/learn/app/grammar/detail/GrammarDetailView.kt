/*
 * Renders one grammar item into an inflated detail layout and wires up its note, collect,
 * error-report and example actions. renderView stores the Grammar, builds one tab per
 * GrammarSingle entry when there are several, and passes the chosen entry to showSingle to fill
 * its sections. It then calls updateNote and sets the collect and report controls. The click
 * handlers set up in init read grammar and host only when tapped, so both can be assigned after
 * construction. The editable flag gates note editing, error reporting and most example actions,
 * but not collecting the grammar or playing example sound.
 */
package com.zenlazo.learn.app.grammar.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.util2.CommonUtils
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToDictWordExampleCollectSheet
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.common.ext.navToGrammarNoteEdit
import com.zenlazo.learn.app.common.ext.navToWordbookSheet
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarSingle
import com.zenlazo.learn.databinding.ItemGrammarDetailComparisonBinding
import com.zenlazo.learn.databinding.ItemGrammarDetailIntersBinding
import com.zenlazo.learn.databinding.LayoutGrammarDetailBinding
import navigation.navigateAction
import viewext.setOnClick
import viewext.hide
import viewext.show

/**
 * Suppresses the lint warning about setting concatenated strings, which this class does for
 * levels, numbering and labelled prefixes.
 */
@SuppressLint("SetTextI18n")
class GrammarDetailView(context: Context, val editable: Boolean) {

    /**
     * Inflated without a parent, so the caller must attach root to a container before it is shown.
     */
    val binding: LayoutGrammarDetailBinding = LayoutGrammarDetailBinding.inflate(LayoutInflater.from(context))

    val root = binding.root

    /**
     * Supplies fragment, viewModel, player and downloadViewModel to the handlers; while it is
     * null, every tap that needs it does nothing.
     */
    var host: GrammarDetailDeps? = null

    /**
     * Set by renderView and read by every handler in init at tap time; updateNote also writes the
     * note field back into it.
     */
    var grammar: Grammar? = null

    /**
     * Holds the entry most recently passed to showSingle.
     */
    var singleGrammar: GrammarSingle? = null

    init {
        with(binding) {
            // 假名设置加粗
            kanaGrammar.paint.isFakeBoldText = true
            // The section headings get the same fake-bold paint as the kana title, rather than a
            // bold typeface.
            textConnectionTag.paint.isFakeBoldText = true
            textExplicationTag.paint.isFakeBoldText = true
            textInterTag.paint.isFakeBoldText = true
            textNotationTag.paint.isFakeBoldText = true
            textNoteTag.paint.isFakeBoldText = true
            textComparisonTag.paint.isFakeBoldText = true
            // Adding and editing a note open the same editor with the current id and note; nothing
            // happens when the view is read-only or grammar or host is unset.
            textNoteAdd.setOnClick {
                if (editable) {
                    grammar?.let {
                        host?.apply {
                            fragment.navToGrammarNoteEdit(it.objectId, it.note)
                        }
                    }
                }
            }
            imageNoteEdit.setOnClick {
                if (editable) {
                    grammar?.let {
                        host?.apply {
                            fragment.navToGrammarNoteEdit(it.objectId, it.note)
                        }
                    }
                }
            }
            // Deleting needs confirmation, and only the positive action calls deleteGrammarNote;
            // the note area here changes only when updateNote is called again.
            imageNoteDelete.setOnClick {
                if (editable) {
                    grammar?.let { data ->
                        host?.apply {
                            fragment.showMessage(
                                "确定删除该条语法笔记吗？",
                                negativeButtonText = "取消",
                                positiveAction = { viewModel.deleteGrammarNote(data) }
                            )
                        }
                    }
                }
            }
            // Opens the error-report sheet and passes the grammar's objectId under the key
            // "bundle_key_id".
            buttonErrorReport.setOnClick {
                if (editable) {
                    grammar?.let {
                        host?.apply {
                            fragment.findNavController().navigateAction(
                                R.id.action_detail_error_report_sheet,
                                bundleOf(
                                    Pair("bundle_key_id", it.objectId)
                                )
                            )
                        }
                    }
                }
            }
            // Not gated by editable. When collectDef is true the icon toggles at once:
            // collectCount > 0 removes the collection, otherwise it collects. When collectDef is
            // false, the collect sheet opens instead so the user can choose.
            imageCollect.setOnClick {
                grammar?.let { data ->
                    if (data.collectDef) {
                        // Disabled before the request goes out, so further taps cannot send
                        // duplicate collect or delete requests.
                        binding.imageCollect.isClickable = false
                        host?.apply {
                            if (data.collectCount > 0) {
                                viewModel.deleteGrammarCollect(data)
                            } else {
                                viewModel.grammarCollect(data)
                            }
                        }
                    } else {
                        host?.apply {
                            fragment.navToGrammarCollectSheet(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when grammarId is not the shown grammar's id, so a note result for a previously
     * shown grammar cannot overwrite the current one; a null note is stored as an empty string.
     */
    fun updateNote(grammarId: String, note: String?) {
        if (grammarId == grammar?.objectId) {
            grammar?.note = note ?: ""
            // In editable mode an empty note leaves only the add button visible, and the divider
            // and layout are left as they are. In read-only mode an empty note hides the whole
            // note section, divider included.
            if (editable) {
                if (note?.isNotEmpty() == true) {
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
                if (note?.isNotEmpty() == true) {
                    binding.dividerNote.show()
                    binding.layoutNote.show()
                    binding.textNote.show()
                    binding.imageNoteEdit.hide()
                    binding.imageNoteDelete.hide()
                    binding.textNoteAdd.hide()

                    binding.textNote.text = note
                } else {
                    binding.dividerNote.hide()
                    binding.layoutNote.hide()
                }
            }
        }
    }

    /**
     * Fills every section from one entry and hides each optional section whose source is null or
     * empty, so switching entries never leaves stale sections visible.
     */
    fun showSingle(single: GrammarSingle) {
        singleGrammar = single
        with(binding) {
            kanaGrammar.text = single.grammar
            // Levels 1–2 map to 初级 and 3–4 to 中级; every other value, including 0, maps to 高级. The
            // type after the three spaces is read from the stored grammar, so renderView must set
            // it first.
            textLevel.text =
                when (single.level) {
                    1, 2 -> "初级"
                    3, 4 -> "中级"
                    else -> "高级"
                } + "   " + grammar?.type
            val connection = single.connection
            if (!connection.isNullOrEmpty()) {
                layoutConnection.show()
                connectionView.showConnection(single.connection)
            } else {
                layoutConnection.hide()
            }
            val explication = single.explication
            if (!explication.isNullOrEmpty()) {
                layoutExplication.show()
                textExplication.text = single.explication
            } else {
                layoutExplication.hide()
                // Cleared so that the state == 1 check below sees an empty text, not text left
                // over from the previously shown entry.
                textExplication.text = ""
            }
            val notation = single.notation
            if (!notation.isNullOrEmpty()) {
                layoutNotation.show()
                // Each line break is doubled, e.g. "a\nb" becomes "a\n\nb", which leaves a blank
                // line between notation lines.
                textNotation.text = single.notation?.replace("\n", "\n\n")
            } else {
                layoutNotation.hide()
            }

            // For state 1 the explication layout is forced visible, but its text is hidden when
            // empty. The interpretation heading and divider are hidden, and so is the item
            // numbering below.
            if (single.state == 1) {
                layoutExplication.show()
                if (binding.textExplication.text.toString().isEmpty()) {
                    textExplication.hide()
                } else {
                    textExplication.show()
                }
                textInterTag.hide()
                viewDividerInter.hide()
            } else {
                textInterTag.show()
                viewDividerInter.show()
            }

            val inters = single.inters
            if (!inters.isNullOrEmpty()) {
                binding.layoutInter.show()
                // Cleared first so that picking another tab replaces the items instead of
                // appending to them.
                binding.layoutInter.removeAllViews()
                for (i in inters.indices) {
                    val inter = inters[i]
                    ItemGrammarDetailIntersBinding.inflate(
                        LayoutInflater.from(binding.layoutContent.context),
                        null,
                        false
                    ).run {
                        if (single.state == 1) {
                            textInterNo.hide()
                        } else {
                            textInterNo.show()
                            // Numbering is 1-based: the second item (i = 1) shows "2." here and
                            // also as the prefix of textInter.
                            textInterNo.text = "${i + 1}."
                        }
                        // A value that is a single space is treated the same as null or empty and
                        // hides the line.
                        if (!inter.inter.isNullOrEmpty() && " " != inter.inter) {
                            textInter.show()
                            textInter.text = "${i + 1}." + inter.inter
                        } else {
                            textInter.hide()
                        }
                        if (!inter.connection.isNullOrEmpty() && " " != inter.connection) {
                            textConnection.show()
                            textConnection.text = "接续：" + inter.connection
                        } else {
                            textConnection.hide()
                        }
                        if (!inter.usage.isNullOrEmpty() && " " != inter.usage) {
                            textUsage.show()
                            textUsage.text = "使用场景：" + inter.usage
                        } else {
                            textUsage.hide()
                        }
                        if (!inter.image.isNullOrEmpty()) {
                            imageInter.show()
                            // The stored path goes through CommonUtils.toCdnUrl, and Coil loads it
                            // into imageInter asynchronously with crossfade and fill scaling.
                            val url = CommonUtils.toCdnUrl(inter.image.toString())
                            val imageLoader: ImageLoader = Coil.imageLoader(imageInter.context)
                            val request = ImageRequest.Builder(imageInter.context)
                                .data(url)
                                .target(imageInter)
                                .crossfade(true)
                                .scale(Scale.FILL)
                                .build()
                            imageLoader.enqueue(request)
                        } else {
                            imageInter.hide()
                        }
                        // The click listener is attached whether or not the image is visible.
                        imageInter.setOnClick(GrammarDetailImageClick(inter))
                        if (!inter.notation.isNullOrEmpty()) {
                            textNotation.show()
                            textNotation.text = inter.notation
                        } else {
                            textNotation.hide()
                        }
                        // Each example view gets true for every example except the last, e.g.
                        // three examples give true, true, false.
                        if (!inter.examples.isNullOrEmpty()) {
                            inter.examples?.apply {
                                for (j in indices) {
                                    val example = this[j]
                                    DictWordDetailExampleView(
                                        binding.layoutContent.context,
                                        example,
                                        j != size - 1
                                    ).apply {
                                        // Search, report and collect open sheets only in editable
                                        // mode, while sound playback runs whenever host is set,
                                        // using its player and downloadViewModel.
                                        listener = object : DictWordDetailExampleView.ExampleActionListener {
                                            override fun onSearch(search: DWordSearch) {
                                                if (editable) {
                                                    host?.apply {
                                                        fragment.navToDictWordDetailSheet(search)
                                                    }
                                                }
                                            }

                                            override fun onReport(exId: String) {
                                                if (editable) {
                                                    host?.apply {
                                                        fragment.navToWordbookSheet(exId)
                                                    }
                                                }
                                            }

                                            override fun onCollect(exId: String) {
                                                if (editable) {
                                                    host?.apply {
                                                        fragment.navToDictWordExampleCollectSheet(exId)
                                                    }
                                                }
                                            }

                                            override fun onPlaySound(index: Int, id: String) {
                                                host?.apply {
                                                    player.let {
                                                        VoicePlayHelper.playExampleVoice(
                                                            it,
                                                            id,
                                                            index,
                                                            downloadViewModel,
                                                            null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        layoutExamples.addView(root)
                                    }
                                }
                            }
                        }

                        // Here root is the inflated item's root, the receiver of run, so each item
                        // is added to layoutInter in list order.
                        binding.layoutInter.addView(root)
                    }
                }
            } else {
                binding.layoutInter.hide()
            }

            // The container is emptied before it is refilled. Each item is inflated against
            // layoutComparison to get layout params without being attached, and is then added to
            // the container with labelled difference and usage text.
            if (!single.comparison.isNullOrEmpty()) {
                layoutComparison.show()
                layoutComparisonContainer.removeAllViews()
                single.comparison?.forEach {
                    ItemGrammarDetailComparisonBinding.inflate(
                        LayoutInflater.from(layoutComparison.context),
                        layoutComparison,
                        false
                    ).run {
                        textGrammar.text = it.point
                        textDifference.text = "两者区别：" + it.diff
                        textUse.text = "适用场景：" + it.use

                        layoutComparisonContainer.addView(root)
                    }
                }
            } else {
                layoutComparison.hide()
            }
        }
    }

    /**
     * Scrolls back to the top because the same view can be reused for another grammar.
     */
    fun renderView(grammar: Grammar) {
        this.grammar = grammar
        with(binding) {
            scrollView.scrollTo(0, 0)
            layoutContent.show()

            flowConnection.removeAllViews()
            grammar.single.apply {
                // Exactly one entry hides the tab row; otherwise one tag is built for each entry.
                if (size == 1) {
                    flowConnection.hide()
                    showSingle(this[0])
                } else {
                    flowConnection.show()
                    for (i in indices) {
                        val tag = LayoutInflater.from(layoutContent.context)
                            .inflate(R.layout.item_tag, flowConnection, false) as ColorButton
                        with(tag) {
                            // The label depends on whether the entry has a connection, plus a
                            // 1-based index, e.g. entries with and without a connection give "接续1"
                            // and "说明2".
                            text = (if (this@apply[i].connection?.isNotEmpty() == true) {
                                "接续"
                            } else {
                                "说明"
                            }) + (i + 1)
                            // The view id is set to the entry index so the click handler can
                            // recover which entry to show. A click first clears the selection on
                            // every tag, then selects the tapped one.
                            id = i
                            setOnClick {
                                for (j in 0 until binding.flowConnection.childCount) {
                                    binding.flowConnection.getChildAt(j).isSelected = false
                                }
                                val id = it.id
                                it.isSelected = true
                                showSingle(this@apply[id])
                            }
                        }
                        flowConnection.addView(tag)
                    }
                    // The first tag is preselected and the first entry shown, so the selected tag
                    // matches the content.
                    flowConnection.getChildAt(0).isSelected = true
                    showSingle(this[0])
                }
            }

            // Called after this.grammar is assigned, since updateNote ignores ids that don't match
            // the stored grammar.
            updateNote(grammar.objectId, grammar.note)

            val count = grammar.collectCount
            // The collect icon is selected exactly when collectCount is positive.
            imageCollect.isSelected = count > 0

            // The error-report divider and button are shown only in editable mode, which matches
            // the editable check in their click handler.
            if (editable) {
                dividerErrorReport.show()
                buttonErrorReport.show()
            } else {
                dividerErrorReport.hide()
                buttonErrorReport.hide()
            }
        }
    }

}
