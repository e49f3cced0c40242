/*
 * Fills one banner page from a Reading through view binding on item_reading_banner. It uses the
 * same relative-path rule for the image as the list adapter and fades the image in over 500 ms. It
 * strips hyphens from the title and cuts it to 15 characters. The tag label appears only when the
 * tag has text.
 */
package com.zenlazo.learn.app.reading

import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.ItemReadingBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import viewext.hide
import viewext.show

class ReadingBannerAdapter : BaseBannerAdapter<Reading>() {

    override fun getLayoutId(): Int = R.layout.item_reading_banner

    override fun bindData(holder: BaseViewHolder<Reading>?, data: Reading?) {
        // A null holder or item skips binding entirely, so the page keeps whatever it showed
        // before.
        if (data == null || holder == null) return
        val bannerBinding = ItemReadingBannerBinding.bind(holder.itemView)
        val image = if (data.image.startsWith("http")) {
            data.image
        } else {
            "https://files.example" + data.image
        }
        bannerBinding.imageBanner.load(image) {
            crossfade(500)
        }
        var title = data.title.replace("-", "")
        // Truncation counts characters after hyphen removal: a 20-character title keeps its first
        // 15 and gains "...", 18 characters in all.
        if (title.length > 15) title = title.substring(0, 15) + "..."
        bannerBinding.textTitle.text = title
        if (data.tag.isNullOrEmpty()) {
            bannerBinding.textTag.hide()
        } else {
            // Banner pages are reused, so the tag view is shown again in case a tagless item hid
            // it earlier.
            bannerBinding.textTag.show()
            bannerBinding.textTag.text = data.tag
        }
    }

}
