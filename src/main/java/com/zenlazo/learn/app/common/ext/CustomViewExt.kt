/*
 * View setup and list-state helpers. The setup functions configure RecyclerViews, swipe refresh, a
 * ViewPager2 of fragments, the word-plan wheel, toolbars and the login privacy text, taking colors
 * from the current theme. handleListState and updateListData take one ListDataUiState per load and
 * push it into a BaseQuickAdapter and the SwipeRecyclerView load-more footer. handleListState also
 * drives a LoadSir page, obtained from registerLoadService and switched by the showEmpty,
 * showError and showLoading extensions.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.ErrorCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.ui.state.ListDataUiState
import app.util2.CommonUtils
import viewext.themeColor

private val bindViewPagerListener = { _: Int -> }

private val bindViewPager2Listener = { _: Int -> }

private val initListener2 = { _: Int -> }

private val initListener3 = { _: Int -> }

private val initListener4 = { _: Int -> }

private val initListener7 = { _: Int -> }

private val initListener8 = { _: Int -> }

private val initListener9 = { _: Int -> }

private val TextView.openUserAgreement: () -> Unit
    get() = { navToUrlView("https://app.example/user_agreement.html") }

private val TextView.openPrivacyAgreement: () -> Unit
    get() = { navToUrlView("https://app.example/privacy_agreement.html") }

/**
 * 键盘逻辑处理
 */
fun FragmentActivity?.hideKeyboard() {
    // Nothing is hidden when the activity is null or no view has focus; the focused view's window
    // token selects the window whose keyboard closes.
    this?.let {
        val view = it.currentFocus
        if (view != null) {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * 设置recyclerview
 *
 */
fun RecyclerView.setupRecyclerView(
    manager: LinearLayoutManager,
    bindAdapter: BaseQuickAdapter<*, *>
) {
    // 布局管理器
    layoutManager = manager
    // 设置固定大小
    setHasFixedSize(true)
    // 设置适配器
    this.adapter = bindAdapter
    // 禁止嵌套滚动
    isNestedScrollingEnabled = false
}

/**
 * 设置下拉刷新
 */
fun SwipeRefreshLayout.setupSwipeRefresh(onRefresh: () -> Unit) {
    setOnRefreshListener { onRefresh() }

    // 设置下拉进度按钮颜色
    setColorSchemeColors(context.themeColor(R.attr.colorAccent))
}

/**
 * 设置fragment的viewpager2
 */
fun ViewPager2.setupFragmentPager(
    fragment: Fragment,
    fragments: List<Fragment>,
    isEnable: Boolean = false
) {
    // Swiping is off by default, so pages change only through code unless isEnable is true.
    isUserInputEnabled = isEnable

    // 使用Fragment列表适配器配置ViewPager2
    adapter = FragmentListAdapter(fragment, fragments)
    // ViewPager2's first child is its internal RecyclerView; turning off its overscroll removes
    // the edge glow at the first and last page.
    val childAt = getChildAt(0)
    (childAt as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 设置预设数字滚轮
 */
fun WordPlanWheelView.setupWordPlanWheel(
    count: Int,
    beginWordNum: Int,
    wordTimesScore: Int,
    callback: (Int, Int) -> Unit
) {
    // The option list is sorted in place, and this same list then goes to the wheel as items and
    // to the listener.
    val numbers = CommonUtils.stepOptions(count)
    // 调整预设数字的顺序
    numbers.sort()

    setLineSpaceMultiplier(3.0f) // 设置行间距
    setPadding(-1) // 设置上下间距
    setTextSize(17f) //设置字体大小
    val normalColor: Int = context.themeColor(R.attr.top_bar_text_color)
    val selectedColor: Int = context.themeColor(R.attr.colorAccent)
    normalTextColor = normalColor //设置未选择文本的颜色
    selectedTextColor = selectedColor //设置选择文本颜色
    normalTextPaint.color = normalColor
    selectedTextPaint.color = selectedColor
    setDividerConfig(WordPlanWheelView.DividerConfig())
    setOffset(4) //显示个数--2,3,4,5
    setCycleDisable(true) //取消循环

    val numberList = numbers
    // Each option gets a label from CommonUtils.divideRoundUp on the words left after beginWordNum
    // and that option, so setItems pairs the two lists index by index.
    val dayList = numberList.map {
        CommonUtils.divideRoundUp(count - beginWordNum, it).toString()
    }
    setItems(
        numberList,
        dayList
    )

    // When wordTimesScore is not among the options, the wheel keeps its default selection.
    if (numberList.contains(wordTimesScore)) {
        setSelectedIndex(numberList.indexOf(wordTimesScore))
    }

    setOnItemSelectListener(WordPlanWheelListener(callback, numberList, count))
}

/**
 * 设置 RecyclerView
 */
fun SwipeRecyclerView.setupSwipeRecyclerView(
    manager: LinearLayoutManager,
    bindAdapter: BaseQuickAdapter<*, *>
) {
    // 布局管理器
    layoutManager = manager
    // 设置固定大小
    setHasFixedSize(true)
    // 设置适配器
    this.adapter = bindAdapter
    // 禁止嵌套滚动
    isNestedScrollingEnabled = false
}

/**
 * Inside the listener, this is the Toolbar receiver, so clickAction gets the Toolbar rather than
 * the clicked view.
 */
fun Toolbar.setNavigationClickListener(clickAction: (Any?) -> Unit) {
    setNavigationOnClickListener {
        clickAction(this)
    }
}

/**
 * 工具条
 */
fun androidx.appcompat.widget.Toolbar.setupToolbar(titleStr: String, clickAction: (Any?) -> Unit) {
    this.title = titleStr
    this.setNavigationIcon(R.drawable.ic_detail_back)
    this.setNavigationClickListener(clickAction)
}

/**
 * Replaces any existing text with the lead-in, then appends two accent-colored clickable segments
 * joined by a plain connector.
 */
fun AppCompatTextView.initPrivacy() {
    val color = context.themeColor(R.attr.colorAccent)

    this.text = "登录代表你已同意"
    this.appendClickable("用户协议", color) {
    }
    this.append("和")
    this.appendClickable("隐私政策", color) {
    }
}

/**
 * 根据传入的[data]更新[baseQuickAdapter]和[loadService]的列表状态。
 * @param data 列表状态
 * @param baseQuickAdapter 列表适配器
 * @param loadService 列表加载服务
 */
fun <T> handleListState(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    refreshLayout: SwipeRefreshLayout
) {
    // The refresh spinner stops for every outcome, success or failure.
    refreshLayout.isRefreshing = false
    // Read before the adapter changes; both uses below run before any update in this call.
    val listData = baseQuickAdapter.data

    // The first argument is true only when this result and the current list are both empty;
    // hasMore tells the footer whether more pages can load.
    recyclerView.loadMoreFinish(
        data.isEmpty && listData.isEmpty(),
        data.hasMore
    )

    if (data.isSuccess) {
        if (data.isFirstEmpty) { // 第一次加载（不管是下拉刷新还是首次加载），就已经没有数据了
            loadService.showEmpty()
        } else {
            val itemList = data.listData
            // A refresh replaces the list and a later page is appended; both show the content
            // page.
            if (data.isRefresh) {
                baseQuickAdapter.setList(itemList)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(itemList)
                loadService.showSuccess()
            }
        }
    } else {
        val errMessage = data.errMessage
        // Example: a failed refresh while 20 items are shown keeps them on the content page, and
        // the same failure on an empty list shows the error page. A failed later page only marks
        // the load-more footer with code 0.
        if (data.isRefresh) {
            if (listData.isEmpty()) {
                loadService.showError(errMessage)
            } else {
                loadService.showSuccess()
            }
        } else {
            recyclerView.loadMoreError(0, errMessage)
        }
    }
}

/**
 * 根据传入的`data`更新`baseQuickAdapter`列表数据和显示效果适配。
 * @param data 列表UI状态
 * @param baseQuickAdapter 要更新数据的`BaseQuickAdapter`实例
 * @param recyclerView 显示列表的`SwipeRecyclerView`实例
 */
fun <T> updateListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    recyclerView: SwipeRecyclerView,
) {
    // Like handleListState but with no LoadService or refresh layout; every failure is reported on
    // the load-more footer.
    recyclerView.loadMoreFinish(
        data.isEmpty && baseQuickAdapter.data.isEmpty(),
        data.hasMore
    )

    if (data.isSuccess) {
        val itemList = data.listData
        if (data.isRefresh) {
            baseQuickAdapter.setList(itemList)
        } else {
            baseQuickAdapter.addData(itemList)
        }
    } else {
        if (data.isRefresh) {
            // A failed refresh clears the list to empty instead of keeping the old items.
            baseQuickAdapter.setList(ArrayList())
        }
        recyclerView.loadMoreError(0, data.errMessage)
    }
}


/**
 * 注册LoadSir并显示成功视图
 *
 * @description 注册LoadSir，重新加载时执行回调
 */
fun registerLoadService(view: View, callback: () -> Unit): LoadService<Any> {
    //注册LoadSir
    val loadService = LoadSir.getDefault().register(view) {
        // The callback runs when LoadSir asks for a reload from one of its state pages.
        callback()
    }
    // Content shows at once; other states appear only when the show helpers below are called.
    loadService.showSuccess()
    return loadService
}

/**
 * 显示空视图
 *
 * @description 显示空视图
 */
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

/**
 * 显示错误视图
 *
 * @description 显示错误视图，提示信息不为空时一并显示
 */
fun LoadService<*>.showError(message: String) {
    // With an empty message, the error page keeps its layout's own text; the ?. call leaves it
    // unchanged if the layout has no error_text.
    if (message.isNotEmpty()) {
        setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.error_text)?.text = message
        }
    }
    showCallback(ErrorCallback::class.java)
}

/**
 * 显示加载中视图
 *
 * @description 显示加载中视图
 */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}
