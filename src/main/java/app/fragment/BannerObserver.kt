/*
 * Passes LiveData values to a BaseFragment according to kind. Kind 0 only dismisses the loading
 * dialog. Any other kind treats the value as a banner list for a ReadingFragment.
 */
package app.fragment

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import app.banner.BannerPostRunnable
import viewext.gone
import viewext.visible

class BannerObserver(val owner: BaseFragment<*>, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.dismissLoading()
            else -> {
                val state = value as ArrayList<*>
                val fragment = owner as ReadingFragment
                LogUtil.debug("readingBannerData 收到值")
                // An empty list hides the pager, but the post below still runs with that empty
                // list.
                if (state.isEmpty()) fragment.bannerPager.gone()
                else fragment.bannerPager.visible()
                fragment.bannerPager.post(BannerPostRunnable(fragment.bannerPager, 1, state))
            }
        }
    }
}
