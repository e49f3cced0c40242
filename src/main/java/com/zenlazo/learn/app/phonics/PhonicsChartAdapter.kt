/*
 * Binds one chart cell. The card's visibility follows whether the symbol is a single space. The
 * symbol is shown as it is. The example is tinted with the theme's primary color over the range
 * its mark names, or shown plain when there is no usable mark.
 */
package com.zenlazo.learn.app.phonics

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.colorSpan
import viewext.themeColor

class PhonicsChartAdapter(data: MutableList<PhonicsChart>?, layout: Int) :
    BaseQuickAdapter<PhonicsChart, BaseViewHolder>(layout, data) {

    override fun convert(helper: BaseViewHolder, item: PhonicsChart) {
        helper.setVisible(R.id.card_view, item.symbol != " ")
        helper.setText(R.id.text_symbol, item.symbol)

        if (TextUtils.isEmpty(item.mark)) {
            helper.setText(R.id.text_example, item.example)
        } else {
            // A mark of "0,1" yields the range 0..2. A mark with any other number of parts falls
            // back to plain text, and a part that is not an integer throws NumberFormatException
            // from toInt.
            val split = item.mark.split(",")
            if (split.size == 2) {
                helper.getView<TextView>(R.id.text_example).text =
                    colorSpan(
                        item.example,
                        split[0].toInt()..(split[1].toInt() + 1),
                        context.themeColor(R.attr.colorPrimary)
                    )
            } else {
                helper.setText(R.id.text_example, item.example)
            }
        }
    }
}
