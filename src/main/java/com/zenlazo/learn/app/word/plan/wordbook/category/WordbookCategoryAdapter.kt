/*
 * Binds each WordbookCategorySecond to a list row with its name, word count and description text,
 * a cover loaded through Coil with rounded corners, and two badges. BaseQuickAdapter calls convert
 * for every bound row, so each view is set on every call.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.content.res.Resources
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond

class WordbookCategoryAdapter(data: MutableList<WordbookCategorySecond>, layoutResId: Int) :
    BaseQuickAdapter<WordbookCategorySecond, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: WordbookCategorySecond) {
        // The URL is the fixed host followed directly by item.cover, with nothing inserted between
        // them.
        val cover = "https://media.example" + item.cover
        holder.getView<TextView>(R.id.name).text = item.name
        holder.getView<ImageView>(R.id.cover).apply {
            // The radius is rounded to whole pixels: at density 2.0, 3 × 2 + 0.5 = 6.5 truncates
            // to 6, giving 6.0f.
            load(cover) {
                // 3dp corner radius
                val radius = (3.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                transformations(RoundedCornersTransformation(radius))
            }
        }
        holder.getView<TextView>(R.id.wordnum).text = item.wordNum
        holder.getView<TextView>(R.id.desc).text = item.desc
        // Both badges need a non-empty bookId; learned also needs learning to be true, and tag_vip
        // needs points above zero.
        holder.setVisible(R.id.learned, !item.bookId.isNullOrEmpty() && item.learning)
        holder.setVisible(R.id.tag_vip, !item.bookId.isNullOrEmpty() && item.points > 0)
    }
}
