/*
 * Binds each PayInfo to a pay list row by building one styled TextView: the plan description, the
 * discounted price in the primary color, the original price colored and struck through, and then
 * the colored price tag. The row's select image follows the item's isSelect flag.
 */
package com.zenlazo.learn.app.mine.pay

import android.widget.ImageView
import android.widget.TextView
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.colorSpan
import com.zenlazo.learn.app.common.ext.appendColored
import viewext.themeColor

class PayAdapter : BaseQuickAdapter<PayInfo, BaseViewHolder>(layoutResId = R.layout.item_pay) {

    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        val tvdiscPrice = holder.getView<TextView>(R.id.itemPayTvName)
        // Setting the text first replaces what a recycled row showed, so the appends below never
        // pile onto old content.
        tvdiscPrice.text = item.typeDesc
        // Float formatting keeps the decimal, so 20f shows as "20.0" and 19.9f as "19.9".
        val discPrice = "${item.discPrice}"
        tvdiscPrice.appendColored(discPrice, tvdiscPrice.context.getColor(R.color.md_colorPrimary))
        tvdiscPrice.append("元  ")
        val origPrice = "${item.origPrice}元"
        val color = tvdiscPrice.context.themeColor(R.attr.md_colorPrimary)
        // Original price is colored and struck through
        tvdiscPrice.append(SpannableString(colorSpan(origPrice, 0..origPrice.length, color)).also {
            // The strikethrough covers the whole original price; for "30.0元" that is index 0 up to
            // 5.
            it.setSpan(
                StrikethroughSpan(),
                0,
                origPrice.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        })
        tvdiscPrice.append("  ")
        tvdiscPrice.appendColored(
            item.priceTag,
            tvdiscPrice.context.getColor(R.color.common_FF884B),
            0.8f
        )
        // This is set on every bind, so a reused row never keeps the previous item's selection.
        holder.getView<ImageView>(R.id.itemPaySelect).isSelected = item.isSelect
    }
}
