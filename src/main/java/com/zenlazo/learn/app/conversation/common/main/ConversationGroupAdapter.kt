/*
 * Renders each integer as one grid card with a fixed title, a group label numbered from one, and
 * tv_official hidden.
 */
package com.zenlazo.learn.app.conversation.common.main

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class ConversationGroupAdapter(data: MutableList<Int>, layoutResId: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = "常用会话\n500句"

        // 分组
        val tvGroup = holder.getView<TextView>(R.id.tv_group)
        // Items count from zero, so item 0 is shown as group 1.
        tvGroup.text = "第${item+1}组"

        holder.setVisible(R.id.tv_official, false)
    }

}
