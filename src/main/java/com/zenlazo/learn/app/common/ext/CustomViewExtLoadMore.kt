package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView
import com.zenlazo.learn.common.base.appContext
import com.yanzhenjie.recyclerview.SwipeRecyclerView

// Moved out of CustomViewExt.kt: its footer listener MultiActionListener needs the punch and calendar features.
/**
 * 绑定底部加载更多的辅助函数，适用于 SwipeRecyclerView。
 * @param emptyView 没有更多数据时显示的文字
 * @param onLoadMoreListener 加载更多回调，应在此回调中发起翻页请求。
 * @return 返回配置好的 DefineLoadMoreView 实例，以便后续手动控制其状态。
 */
fun SwipeRecyclerView.addLoadMoreView(
    emptyView: String,
    onLoadMoreListener: SwipeRecyclerView.LoadMoreListener?
): DefineLoadMoreView {
    val customLoadMoreView = DefineLoadMoreView(appContext)
    customLoadMoreView.setEmpty(emptyView)
    // The footer view gets the listener wrapped together with itself, while the list below
    // receives the bare listener; both may be null.
    customLoadMoreView.setLoadMoreListener(MultiActionListener(customLoadMoreView, onLoadMoreListener))

    // 添加为底部视图
    this.addFooterView(customLoadMoreView)
    // The footer must be added to the list before it is registered as the load-more view.
    this.setLoadMoreView(customLoadMoreView)
    this.setLoadMoreListener(onLoadMoreListener)

    return customLoadMoreView
}
