/*
 * Runs the follow-up action only when the review list has entries; otherwise clears the fragment's
 * needRefresh flag and shows a completion toast.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.common.Kana

class CheckReviewDataAction(private val reviewList: List<*>?, private val afterCheckAction : () -> Unit, private val fragment: KanaFragment): () -> Unit {
    override fun invoke() {
        // A null list is handled the same as an empty one.
        if (reviewList != null && reviewList.isNotEmpty()) {
            afterCheckAction.invoke()
            return
        } else {
            //不需要刷新
            fragment.needRefresh = false
            fragment.showFragmentToast("全部复习完成")
        }
    }
}
