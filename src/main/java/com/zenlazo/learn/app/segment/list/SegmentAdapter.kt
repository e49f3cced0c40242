/*
 * Binds each SegmentSingle to one list row. It fills four text views from the item, adds one
 * ColorButton chip per comma-separated part of pos into a FlowLayout, and wires the row's checkbox
 * to a ReadingWordCheckListener. The ood flag hides the checkbox and the mark flag hides the three
 * detail texts. Rows are recycled, so every branch sets visibility explicitly rather than only
 * hiding.
 */
package com.zenlazo.learn.app.segment.list

import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.reading.word.ReadingWordCheckListener
import com.zenlazo.learn.app.segment.SegmentSingle
import androidx.appcompat.widget.AppCompatCheckBox
import com.nex3z.flowlayout.FlowLayout

class SegmentAdapter(data: MutableList<SegmentSingle>?, layoutResId: Int) :
    BaseQuickAdapter<SegmentSingle, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SegmentSingle) {
        holder.setText(R.id.seg03_txt_name, item.surface)

        val flow: FlowLayout = holder.getView(R.id.seg03_flow_pos)
        // A recycled row still holds the previous item's chips, so they are cleared before new
        // ones are added.
        flow.removeAllViews()
        // For example, pos "a,b" gives two chips, while an empty pos still gives one empty chip
        // because split returns a single empty element.
        val list = item.pos.split(",")
        list.forEach {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.cell_segment3_pos, null) as ColorButton
            v.text = it
            flow.addView(v)
        }
        holder.setText(R.id.seg03_txt_name_cn, item.romaji)
        holder.setText(R.id.seg03_txt_mean, item.normal)

        holder.setText(R.id.seg03_txt_read, item.reading)
        if (item.ood){
            holder.setGone(R.id.seg03_check, true)
        }else{
            holder.setGone(R.id.seg03_check, false)
        }
        val checker: AppCompatCheckBox = holder.getView(R.id.seg03_check)
        // The listener is replaced before isChecked is assigned, so the recycled row's old
        // listener never receives this item's state.
        checker.setOnCheckedChangeListener(ReadingWordCheckListener(item,1))
        checker.isChecked = item.selected
        if (item.mark) {
            holder.setGone(R.id.seg03_txt_name_cn, true)
            holder.setGone(R.id.seg03_txt_read, true)
            holder.setGone(R.id.seg03_txt_mean, true)
        }else{
            holder.setGone(R.id.seg03_txt_name_cn, false)
            holder.setGone(R.id.seg03_txt_read, false)
            holder.setGone(R.id.seg03_txt_mean, false)
        }
    }
}
