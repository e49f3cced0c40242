package com.zenlazo.learn.app.word.plan

import android.content.res.Resources
import android.widget.ImageView
import android.widget.ProgressBar
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.common.RecitePlan

/**
 * Rows of the plan list: cover, name, progress and daily count; the plan being learned is marked.
 */
class RecitePlanAdapter(data: MutableList<RecitePlan>, layoutResId: Int) :
    BaseQuickAdapter<RecitePlan, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RecitePlan) {
        holder.setText(R.id.text_name, item.name.replace("\n", " "))
        holder.setText(R.id.text_word_num, "${item.totalRecitedNum}/${item.totalWordNum}")
        holder.setText(R.id.text_daily, "每日${item.dailyWordNum}词")
        holder.setGone(R.id.text_learning, !item.learning)
        holder.getView<ProgressBar>(R.id.progress_bar).progress =
            if (item.totalWordNum > 0) item.totalRecitedNum * 100 / item.totalWordNum else 0
        // Same host and 3dp corners as the plan edit screen's cover.
        val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        holder.getView<ImageView>(R.id.image_cover).load("https://files.example${item.cover}") {
            crossfade(true)
            transformations(RoundedCornersTransformation(radius))
        }
    }
}
