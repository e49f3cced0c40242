/*
 * Binds each Banner to a page built from item_banner: the image URL goes through
 * CommonUtils.toCdnUrl and Coil loads it into imageBanner with a 500 ms crossfade. The title is
 * then set, and the tag text is set only when the banner has a tag.
 */
package com.zenlazo.learn.app.explore

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.util2.CommonUtils
import viewext.hide
import viewext.show

class ExploreBannerAdapter : BaseBannerAdapter<Banner>() {

    override fun getLayoutId(): Int {
        return R.layout.item_banner
    }

    /**
     * If either holder or data is null, nothing is bound. A new binding is made over the reused
     * itemView on each call, so every view here must be set again for each banner.
     */
    override fun bindData(holder: BaseViewHolder<Banner>?, data: Banner?) {
        data?.let { banner ->
            holder?.let {
                val mBinding = ItemBannerBinding.bind(it.itemView)
                val imageBanner = mBinding.imageBanner
                val url = CommonUtils.toCdnUrl(banner.image)
                val loader: ImageLoader = Coil.imageLoader(imageBanner.context)
                val request = ImageRequest.Builder(imageBanner.context)
                    .data(url)
                    .target(imageBanner)
                    .crossfade(500)
                    .build()
                // enqueue returns at once and the image reaches imageBanner later, so the title
                // and tag below are set before it appears.
                loader.enqueue(request)
                LogUtil.log("height = ${mBinding.imageBanner.height} width = ${mBinding.imageBanner.width}")
                mBinding.textTitle.text = banner.title
                // Both branches are needed because views are reused: a null or empty tag calls
                // hide(), and any other tag calls show() and fills the text.
                if (banner.tag.isNullOrEmpty()) {
                    mBinding.textTag.hide()
                } else {
                    mBinding.textTag.show()
                    mBinding.textTag.text = banner.tag
                }
            }
        }
    }
}
