package loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlazo.learn.R
import com.kingja.loadsir.core.Transport

/**
 * Sets the text of the empty-state page (EmptyCallback) by mode. A null view, or a layout without
 * the text view, leaves the page unchanged.
 */
class EmptyStateTransport(@JvmField val mode: Int) : Transport {

    override fun order(
        context: Context?,
        view: View?
    ) {
        // Modes 7 to 14 each show their own text; any other mode, including 0 or a negative one,
        // shows the default text.
        val text = when (mode) {
            7 -> "该收藏本暂时没有收藏"
            8 -> "还没有语法笔记"
            9 -> "暂无已学单词"
            10 -> "该错题本暂时没有错题"
            11 -> "暂无已学五十音"
            12 -> "全部五十音已学完！"
            13 -> "该汉字书暂无汉字"
            14 -> "全部单词已学完！"
            else -> "该单词本暂无单词"
        }
        view?.findViewById<TextView>(R.id.tvEmpty)?.text = text
    }

    companion object {
        /** The kanji book's empty page. */
        @JvmField
        val NO_MSG_CENTER = EmptyStateTransport(13)
    }
}
