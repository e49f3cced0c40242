package com.zenlazo.learn.app.common.weight.recyclerview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenlazo.learn.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.google.android.material.color.MaterialColors
import app.theme.ThemeStore

class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private val progressBar: ProgressBar
    private val textView: TextView
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    private val noMoreTips = "没有更多数据啦"

    /**
     * Shows the loading state.
     */
    override fun onLoading() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
        textView.visibility = VISIBLE
        textView.text = "正在努力加载，请稍后"
    }

    /**
     * Shows the error message.
     *
     * @param errorMessage error message.
     */
    override fun onLoadError(errorCode: Int, errorMessage: String) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.text = errorMessage

    }

    /**
     * Waits for a click to load more.
     *
     * @param loadMore listener called on click.
     */
    override fun onWaitToLoadMore(loadMore: SwipeRecyclerView.LoadMoreListener) {
        // Kept for onClick, which fires it from this tap-to-load state.
        loadMoreListener = loadMore
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.text = "点我加载更多"
    }

    /**
     * Loading finished: hides the footer when [enabled] is true, otherwise shows the empty or no-more tip.
     *
     * @param dataEmpty is data empty.
     */
    override fun onLoadFinish(dataEmpty: Boolean, enabled: Boolean) {
        // INVISIBLE rather than GONE, so the footer keeps its height.
        if (enabled) {
            visibility = INVISIBLE
            return
        }
        visibility = VISIBLE
        if (dataEmpty) {
            progressBar.visibility = GONE
            textView.visibility = VISIBLE
            // emptyTips is read at call time, so a setEmpty value applies to the next empty state.
            textView.text = emptyTips
        } else {
            progressBar.visibility = GONE
            textView.visibility = VISIBLE
            textView.text = noMoreTips
        }
    }

    /**
     * This is declared after onLoadFinish() but is set during construction, before any state method can run.
     */
    private var emptyTips = "暂时没有数据"

    fun setEmpty(empty: String) {
        emptyTips = empty
    }

    fun setLoadMoreListener(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    override fun onClick(view: View) {
        loadMoreListener?.let {
            // Clicks are ignored while the spinner shows or once the no-more or empty tip is
            // shown. Only the tap-to-load and error states reach it.onLoadMore().
            if (textView.text != noMoreTips && textView.text != emptyTips && progressBar.visibility != VISIBLE) {
                it.onLoadMore()
            }
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // The footer stays hidden until a state method shows it.
        visibility = GONE
        // 36 dp rounded to pixels: at density 2.0, 36 × 2 + 0.5 = 72.5, giving 72 px.
        minimumHeight = (36f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // The layout must be inflated before the findViewById lookups below.
        inflate(context, R.layout.recycler_footer, this)
        progressBar = findViewById(R.id.progress)
        progressBar.indeterminateTintList = ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorAccent, ThemeStore.getTheme().previewColor))
        textView = findViewById(R.id.text)
        setOnClickListener(this)
    }
}
