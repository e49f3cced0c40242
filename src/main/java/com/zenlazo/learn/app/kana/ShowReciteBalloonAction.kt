/*
 * When nothing is due today and unlearned kana remain, this lets the user pick a batch size to
 * recite. With a single size, recitation starts at once. Otherwise a balloon of size buttons opens
 * above the continue button, and each button dismisses it and calls fragment.reciteMore. Any other
 * state of the view model's tuple shows a completion toast.
 */
package com.zenlazo.learn.app.kana

import android.widget.TextView
import viewext.onSingleClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import viewext.visible
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.databinding.FragmentKanaBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import viewext.themeColor

class ShowReciteBalloonAction(private val fragment: KanaFragment) : () -> Unit{
    override fun invoke() {
        // The flag is cleared before the null check, so every path leaves needRefresh false.
        fragment.needRefresh = false
        val tuple = fragment.viewModel.tupleLiveData.value ?: return
        if (tuple.todayReviewList.isEmpty() && tuple.todayReciteList.isEmpty() && tuple.notLearnList.isNotEmpty()) {
            val notLearnList = tuple.notLearnList
            // Offer up to three batch sizes for the kana not learned yet
            val countList = ArrayList<Int>()
            // For example, 4 unlearned gives [4], 10 gives [5, 10], 20 gives [5, 15, 20], and 40
            // gives [5, 15, 25].
            if (notLearnList.size <= 5) {
                countList.add(notLearnList.size)
            } else if (notLearnList.size in 6..15) {
                countList.add(5)
                countList.add(notLearnList.size)
            } else {
                countList.add(5)
                countList.add(15)
                countList.add(if (notLearnList.size > 25) 25 else notLearnList.size)
            }
            // Five or fewer unlearned kana leave only one size, so recitation starts without the
            // balloon.
            if (countList.size == 1) {
                fragment.reciteMore(countList[0])
                return
            }
            val context = fragment.requireContext()
            val builder = Balloon.Builder(context)
            builder.setLayout(R.layout.layout_recite_more)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.setArrowPosition(0.5F)
            builder.setBackgroundColor(fragment.requireContext().themeColor(R.attr.windowBackgroundColor))
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            // Binding to the view lifecycle lets the balloon be dismissed when the fragment's view
            // is destroyed.
            builder.setLifecycleOwner(fragment.viewLifecycleOwner)
            val balloon = builder.build()
            val contentView = balloon.getContentView()
            val buttonFirst: TextView = contentView.findViewById<ColorButton>(R.id.text_recite_more_first)
            val buttonSecond: TextView = contentView.findViewById<ColorButton>(R.id.text_recite_more_second)
            val buttonThird: TextView = contentView.findViewById<ColorButton>(R.id.text_recite_more_third)
            // At this point countList holds two or three sizes, so indexes 0 and 1 always exist.
            buttonFirst.text = "${countList[0]}个"
            buttonSecond.text = "${countList[1]}个"
            buttonFirst.onSingleClick {
                balloon.dismiss()
                fragment.reciteMore(countList[0])
            }
            buttonSecond.onSingleClick {
                balloon.dismiss()
                fragment.reciteMore(countList[1])
            }
            // The third button is only shown and wired when there are three sizes; otherwise it is
            // left untouched.
            if (countList.size == 3) {
                buttonThird.visible()
                buttonThird.text = "${countList[2]}个"
                buttonThird.onSingleClick {
                    balloon.dismiss()
                    fragment.reciteMore(countList[2])
                }
            }
            val buttonReciteContinue = fragment.binding.buttonReciteContinue
            buttonReciteContinue.showAlignTop(balloon)
        } else {
            // This is reached when reviews or recitations are due today, or when no unlearned kana
            // remain.
            fragment.showFragmentToast("全部五十音学习已完成！")
        }
    }

}
