/*
 * Inflates the kana detail layout once and refills it from a Kana on each renderView call. The
 * click handlers set in init read the kana and host fields when tapped, so a tap does nothing
 * until both have been assigned. The host provides the view model for collecting, the handwriting
 * view to slide in or out, and the fragment used to open kanji and dictionary word details. The
 * kana's source string feeds the two origin lines, and its example string feeds the example word
 * chips.
 */
package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2StartListener
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithSlideOut
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kanji.common.KanjiExample
import com.zenlazo.learn.databinding.LayoutKanaDetailBinding
import viewext.gone
import viewext.setOnClick
import viewext.visible
import com.zenlazo.learn.app.common.ext.appendColored
import viewext.themeColor

class KanaDetailView constructor(
    context: Context
) {

    /**
     * Inflated without a parent, so the caller must attach root to a container.
     */
    val binding: LayoutKanaDetailBinding = LayoutKanaDetailBinding.inflate(LayoutInflater.from(context))
    val root: NestedScrollView = binding.root

    /**
     * Holds the last kana given to renderView; it stays null before the first render.
     */
    var kana: Kana? = null
    /**
     * Assigned from outside and read only through safe calls, so without it clicks are ignored.
     */
    var host: KanaDetailHost? = null

    init {

        binding.textSourceTag.paint.isFakeBoldText = true
        binding.textExampleTag.paint.isFakeBoldText = true

        binding.imageCollect.setOnClick {
            //更新收藏
            kana?.apply outer@{
                host?.apply {
                    // The button stops taking taps here, and this class never makes it clickable
                    // again.
                    view.binding.imageCollect.isClickable = false
                    // A collect value of 1 means already collected; any other value, including
                    // null, triggers collect.
                    if (collect == 1) {
                        //取消收藏
                        viewModel.cancelCollect(this@outer)
                    } else {
                        //收藏
                        viewModel.collect(this@outer)
                    }
                }
            }
        }

        //发音
        binding.imageVoice.setOnClick {
            kana?.apply {
                host?.apply {
                    voicePlayer
                }
            }
        }

        //手写
        binding.imageHwr.setOnClick {
            kana?.apply {
                host?.apply {
                    // Toggles the pad: visible means slide it out, otherwise slide it in.
                    if (handwriting.visibility == View.VISIBLE) {
                        handwriting.hideWithSlideOut()
                    } else {
                        // Slides in over 300 ms, passing the handwriting view to the start
                        // listener.
                        YoYo.with(Techniques.SlideInUp)
                            .duration(300)
                            .withListener(HandwritingView2StartListener(handwriting))
                            .playOn(handwriting)
                    }
                }
            }
        }
    }

    /**
     * 渲染视图
     */
    fun renderView(kana: Kana) {
        // Stored so later taps act on this kana.
        this.kana = kana
        binding.apply {
            // The animation below gets "di" for ぢ and "du" for づ instead of their romaji, and an
            // empty string when romaji is null.
            layoutContent.visible()
            //平假名动画
            kanaAnimHira.setData(
                when (kana.hiragana) {
                    "ぢ" -> "di"
                    "づ" -> "du"
                    else -> kana.romaji.orEmpty()
                }
            )
            //罗马字
            textRomaji.text = "罗马字：${kana.romaji}"
            //收藏
            imageCollect.isSelected = kana.collect == 1

            //解析假名的汉字出处
            if (kana.source.isNullOrEmpty().not() && kana.source!!.split(";").size == 2) {

                // The source must split into exactly two parts, for example "X;Y", where X is the
                // hiragana origin and Y the katakana origin; otherwise the section is hidden.
                val kanjiArr = kana.source!!.split(";")

                //汉字假名部分源于
                layoutKanaSource.visible()
                textHiraSource.text = "「${kana.hiragana}」源自汉字「"
                textHiraSource.appendColored(kanjiArr[0], layoutContent.context.themeColor(R.attr.colorPrimary))
                textHiraSource.append("」的草书")

                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to its minimum size first.
                val dir = layoutContent.context.getDrawable(R.drawable.ic_kaifang)
                dir?.setBounds(0, 0, dir.minimumWidth, dir.minimumHeight)
                textHiraSource.setCompoundDrawables(null, null, dir, null)
                textHiraSource.setOnClick {
                    // For ん a fixed kanji is searched instead of the first source part.
                    host?.searchKanji(if ("ん" == kana.hiragana) "無" else kanjiArr[0])
                }

                textKataSource.text = "「${kana.katakana}」源自汉字「"
                textKataSource.appendColored(kanjiArr[1], layoutContent.context.themeColor(R.attr.colorPrimary))
                textKataSource.append("」的部分")

                val dir1 = layoutContent.context.getDrawable(R.drawable.ic_kaifang)
                dir1?.setBounds(0, 0, dir1.minimumWidth, dir1.minimumHeight)
                textKataSource.setCompoundDrawables(null, null, dir1, null)
                textKataSource.setOnClick {
                    // For ん a fixed kanji is searched here too, instead of the second part.
                    host?.searchKanji(if ("ん" == kana.hiragana) "爾" else kanjiArr[1])
                }

            } else layoutKanaSource.gone()

            // Entries are separated by ";" and each must be "word,reading". For example, "X-Y,x-y"
            // gives sword "XY" and word "X-Y"; entries without exactly two parts are dropped.
            if (kana.example.isNullOrEmpty().not()) {
                //解析例词
                val examples = mutableListOf<KanjiExample>()
                kana.example!!.split(";").forEach {
                    val exampleArr = it.split(",")
                    if (exampleArr.size == 2) {
                        examples.add(
                            KanjiExample(
                                sword = exampleArr[0].replace("-", ""),
                                word = exampleArr[0],
                                skana = exampleArr[1].replace("-", ""),
                                kana = exampleArr[1],
                                false,
                            )
                        )
                    }
                }

                // The section stays hidden if no entry parsed.
                if (examples.isNotEmpty()) {
                    layoutExample.visible()
                    flowExample.visible()
                    // Old chips are removed first, so rendering again does not duplicate them.
                    flowExample.removeAllViews()
                    for (example in examples) {
                        LayoutInflater.from(layoutContent.context)
                            .inflate(R.layout.item_kana_example, flowExample, false)
                            .apply {
                                // This cast requires the root of item_kana_example to be a
                                // KanaExampleView, or it throws.
                                val tv = this as KanaExampleView
                                tv.setData(example.sword, example.skana, kana.hiragana.orEmpty(), kana.katakana.orEmpty())
                                tv.setOnClick {
                                    host?.apply {
                                        // The hyphenated word is used for the lookup, not the
                                        // stripped one.
                                        fragment.navToDictWordDetailSheet(DWordSearch(example.word))
                                    }
                                }
                            }.also {
                                flowExample.addView(it)
                            }
                    }
                } else {
                    layoutExample.gone()
                    flowExample.gone()
                }
            } else {
                // A null or empty example string hides the section.
                layoutExample.gone()
                flowExample.gone()
            }
        }
    }

}
