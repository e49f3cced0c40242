/*
 * Binds one reading per history row: a cover image loaded with crossfade and the title shown
 * without hyphens.
 */
package com.zenlazo.learn.app.reading.history

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading

class ReadingHistoryAdapter(data: MutableList<Reading>, layout: Int) : BaseQuickAdapter<Reading, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: Reading) {

        val imageUrl = if (item.image.startsWith("http")) {
            item.image
        } else {
            "https://files.example" + item.image
        }

        holder.getView<ImageView>(R.id.ivIcon).apply {
            load(imageUrl) {
                crossfade(true)
            }
        }

        // Hyphens are removed for display, e.g. "読-む" becomes "読む".
        holder.setText(R.id.tvTitle, item.title.replace("-",""))
    }
}
