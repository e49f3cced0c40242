/*
 * Routes a back-style click by id to one of two hosts. The target is cast without a check, so the
 * id must match the target's type or a ClassCastException is thrown.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import com.zenlazo.learn.app.web.WebActivity

// id 为 0 时由反馈页处理，其余情况网页能后退则后退，否则关闭页面
class ViewClickListener(val target: Any, val id: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(id){
            0 -> {
                (target as FeedbackFragment).goBackOrPop()
            }
            else -> {
                (target as WebActivity).let {
                    if (it.binding.webView.canGoBack()) it.binding.webView.goBack() else it.finish()
                }
            }
        }
    }

}
