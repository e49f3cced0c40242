/*
 * Shared string building, error reporting and view helpers, plus per-screen behaviour chosen by
 * `kind`. Static helpers concatenate text with StringBuilder and pass errors to a listener or the
 * log. Instances act as an insets listener that pads a view below the status bar, as a codec score
 * provider, and as a loader transport that sets an empty-state message from `kind`.
 */
package app.listener

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Function
import com.zenlazo.learn.R
import com.kingja.loadsir.core.Transport
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Empty-state texts, status bar insets padding and decoder scoring chosen by [kind],
 * plus shared string and error helpers.
 */
class ViewHelper(val kind: Int) :
    Function<Any?, Any?>,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo>,
    OnApplyWindowInsetsListener,
    Transport {

    companion object {
        @JvmStatic
        fun joinNumber(number: Int, prefix: String, suffix: String?): String {
            // A null suffix is appended as the text "null", so joinNumber(5, "Lv", "x") gives
            // "Lv5x" and joinNumber(5, "Lv", null) gives "Lv5null".
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String?): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, text: String?, end: Char): String {
            // This mutates the caller's builder as well as returning its full contents.
            builder.append(text)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithNumber(number: Int, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun notifyError(code: Int, message: String?, detail: String?, listener: IUiListener) {
            // Wraps the code, message and detail in a UiError and reports it through the
            // listener's onError.
            listener.onError(UiError(code, message, detail))
        }

        @JvmStatic
        fun logError(e: Exception?, message: String, tag: String?) {
            // The exception's toString follows the message directly, with no separator, or "null"
            // if e is null.
            Log.e(tag, StringBuilder(message).append(e).toString())
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }

    override fun apply(input: Any?): Any? {
        // A cast only: a non-Record input throws ClassCastException.
        return input as Record?
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top inset of the system bars is applied; the other paddings keep their current
        // values. Returning CONSUMED stops the insets from reaching child views.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            systemBars.top,
            v.paddingRight,
            v.paddingBottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Software decoders whose names start with "OMX.google" or "c2.android" score 1. The named raw
     * audio decoder scores -1 on SDK below 26. Everything else scores 0.
     */
    override fun getScore(codecInformation: MediaCodecInfo): Int {
        val name = codecInformation.name
        return when {
            name.startsWith("OMX.google") || name.startsWith("c2.android") -> 1
            Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW" -> -1
            else -> 0
        }
    }

    /**
     * `kind` chooses the empty-state text, with unlisted kinds using the last one. A null view is
     * skipped, and the view must contain a TextView with id tvEmpty.
     */
    override fun order(context: Context?, adView: View?) {
        val word = when (kind) {
            10 -> "还没有单词笔记"
            11 -> "该收藏本暂时没有收藏"
            12 -> "还没有试题笔记"
            13 -> "该收藏本暂时没有收藏"
            14 -> "该语法书暂无语法"
            15 -> "暂无设为简单的五十音"
            16 -> "暂无错过的五十音"
            else -> "暂时没有自制歌词"
        }
        if (adView != null) {
            (adView.findViewById<View>(R.id.tvEmpty) as TextView).text = word
        }
    }
}
