/*
 * Builds one example-sentence row for the word detail screen: it inflates the row layout and
 * renders the sentence with display toggles read from the shared dictionary settings. It then
 * shows or hides the translation and the divider. A tap on the row asks the listener to play the
 * example's sound, and a tap on a sentence token asks it to search that token's stem. A long press
 * opens a balloon popup with collect, copy and report actions. The listener is read only when an
 * event fires, so it can be set after construction; while it is null, those events do nothing.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.device.ClipboardUtil
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.ItemDictWordDetailExampleBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import viewext.hide
import viewext.setOnClick
import viewext.show
import com.skydoves.balloon.showAlignBottom
import viewext.themeColor

class DictWordDetailExampleView(
    context: Context, example: DExample, isDivider: Boolean
) {

    val rootView: RelativeLayout
    var listener: ExampleActionListener? = null

    init {
        val binding = ItemDictWordDetailExampleBinding.inflate(LayoutInflater.from(context), null, false)
        // Each toggle falls back to true while the settings LiveData holds no value, so every part
        // of the sentence is shown by default.
        val showInter = appViewModel.dictSettings.value?.showTranslate ?: true
        val showMark = appViewModel.dictSettings.value?.showSegment ?: true
        val showPos = appViewModel.dictSettings.value?.showPos ?: true
        val showRomanization = appViewModel.dictSettings.value?.showRomaja ?: true
        // A null sentence is rendered as an empty string rather than skipped.
        binding.exampleSent.loadSentence(example.ssent ?: "", example.mark, showPos, showRomanization, showMark)
        binding.exampleSent.onTokenClickListener = object : KoreanSentenceView.OnTokenClickListener {
            override fun onTokenClick(stem: String, surface: String, pos: String, index: Int) {
                // Only the stem goes into the search; the surface form, part of speech and index
                // are not used.
                listener?.onSearch(DWordSearch(stem))
            }
        }
        // The translation needs both a non-empty text and the translate setting on; if either is
        // missing, the view is hidden.
        if (!example.inter.isNullOrEmpty() && showInter) {
            binding.textInter.show()
            binding.textInter.text = example.inter
        } else {
            binding.textInter.hide()
        }
        if (isDivider) {
            binding.viewDivider.show()
        } else {
            binding.viewDivider.hide()
        }
        // rootView is a val, so it can only be set here in init, and the click handlers below are
        // attached to it.
        rootView = binding.root

        rootView.setOnClick {
            listener?.onPlaySound(example.sound, example.objectId)
        }

        rootView.setOnLongClickListener {

            // A new balloon is built on every long press; setDismissWhenShowAgain and
            // dismiss-on-outside-touch keep only one popup on screen at a time.
            val balloon = createBalloon(binding.root.context) {
                setLayout(R.layout.layout_mine_profile_balloon)
                setIsVisibleArrow(true)
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setWidthRatio(0.5F)
                setArrowColor(binding.root.context.themeColor(R.attr.colorPrimaryContainer))
                setDismissWhenTouchOutside(true)
                setFocusable(true)
                setDismissWhenShowAgain(true)
                setBackgroundColor(binding.root.context.themeColor(R.attr.colorPrimaryContainer))
                setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            }
            val contentView = balloon.getContentView()
            val collect = contentView.findViewById<ColorButton>(R.id.button_collect)
            val copy = contentView.findViewById<ColorButton>(R.id.button_copy)
            val report = contentView.findViewById<ColorButton>(R.id.button_report)
            collect.text = "收藏例句"
            collect.setOnClick {
                balloon.dismiss()
                listener?.onCollect(example.objectId)
            }
            copy.text = "复制例句"
            copy.setOnClick {
                balloon.dismiss()
                // This copies example.sent, while the row renders example.ssent.
                ClipboardUtil.copy(example.sent)
                showToast("已复制例句到剪切板")
            }
            report.text = "例句报错"
            report.setOnClick {
                balloon.dismiss()
                listener?.onReport(example.exId)
            }
            binding.root.showAlignBottom(balloon)
            // Returning true marks the long press as handled, so Android does not also fire the
            // row's click and start playback.
            return@setOnLongClickListener true
        }
    }

    /**
     * Callbacks for a host screen; each action carries only the example fields it needs.
     */
    interface ExampleActionListener {
        fun onPlaySound(sound: Int, soundId: String)
        fun onCollect(objectId: String)
        fun onSearch(search: DWordSearch)
        fun onReport(exId: String)
    }

}
