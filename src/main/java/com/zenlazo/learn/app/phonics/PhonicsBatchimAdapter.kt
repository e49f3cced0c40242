/*
 * Binds one batchim group per row: a heading that enlarges and tints the group's representative
 * sound with the theme's primary color, and below it a FlowLayout refilled with one inflated chart
 * card per entry in the group's list. Each card is a fifth of the screen wide. It is hidden when
 * its symbol is a single space. Its example text gets a colored span at the range named by the
 * entry's mark.
 */
package com.zenlazo.learn.app.phonics

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.databinding.ItemPhonicsChartBinding
import com.nex3z.flowlayout.FlowLayout
import viewext.hide
import viewext.show
import com.zenlazo.learn.app.common.ext.colorSpan
import com.zenlazo.learn.app.common.ext.sizeSpan
import viewext.themeColor

/**
 * 收音适配器
 */
class PhonicsBatchimAdapter(data: MutableList<PhonicsChartBatchim>?, layout: Int) :
    BaseQuickAdapter<PhonicsChartBatchim, BaseViewHolder>(layout, data) {

    constructor() : this(null, 0)

    override fun convert(holder: BaseViewHolder, item: PhonicsChartBatchim) {

        // The range starts at index 4, right after the four-character prefix, which is where
        // item.title begins; colorSpan and sizeSpan get the same range, and sizeSpan gets the
        // factor 1.4.
        val title = sizeSpan(
            colorSpan("代表音为${item.title}的收音有：", 4..5, context.themeColor(R.attr.colorPrimary)),
            4..5,
            1.4f
        )

        holder.setText(R.id.text_batchim_content, title)

        val flowLayout: FlowLayout = holder.getView(R.id.flow_batchim)
        // Rows are recycled, so the cards from the group bound before must be cleared first, or
        // they would stay ahead of the new ones.
        flowLayout.removeAllViews()

        item.list.forEach {
            ItemPhonicsChartBinding.inflate(LayoutInflater.from(context), flowLayout, false)
                .apply {
                    (cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The width comes from the app context's display metrics, not the parent's
                        // width; a 1080 px wide screen gives 216 px per card.
                        width = (appContext().resources.displayMetrics.widthPixels) / 5
                        cardView.layoutParams = this
                    }

                    if (it.symbol == " ") {
                        cardView.hide()
                    } else {
                        cardView.show()
                    }
                    textSymbol.text = it.symbol

                    if (TextUtils.isEmpty(it.mark)) {
                        textExample.text = it.example
                    } else {
                        // mark holds two comma-separated indexes, and "1,2" gives the range 1..3
                        // passed to colorSpan. Any other number of parts leaves the example plain,
                        // and a part that is not an integer makes toInt throw
                        // NumberFormatException.
                        val split = it.mark.split(",")
                        if (split.size == 2) {
                            textExample.text = colorSpan(
                                it.example,
                                split[0].toInt()..(split[1].toInt() + 1),
                                context.themeColor(R.attr.colorPrimary)
                            )
                        } else {
                            textExample.text = it.example
                        }
                    }

                    // The binding was inflated with attachToParent false, so the card joins the
                    // layout only here.
                    flowLayout.addView(root)
                }
        }
    }
}
