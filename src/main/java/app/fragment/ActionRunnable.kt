package app.fragment

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * kind decides how target is cast: 0 BaseFragment, 3 PayFragment, others
 * WordReview. A target that doesn't match its kind fails with ClassCastException.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BaseFragment<*>
                fragment.refresh()
                // Cleared after refreshing, so later onResume calls on this view don't schedule
                // another load until onViewCreated sets it back to true.
                fragment.refreshAllowed = false
            }
            // Posted 5000 ms after a successful payment to re-query the user's account state.
            3 -> (target as PayFragment).accountViewModel.userInfoUpdate()
            else -> {
                val word = target as WordReview
                LogUtil.debug("showSoftInputIfNeed ${word.word.dWord?.word}")
                appViewModel.showSoftInputEvent.setValue(word.word.wordId)
            }
        }
    }
}
