package loadsir

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import cache.Metadata
import cache.MetadataHolder
import com.zenlazo.learn.R
import com.kingja.loadsir.core.Transport
import kotlin.jvm.internal.Intrinsics
import load.engine.ResourceHolder
import java.nio.ByteBuffer
import java.util.HashMap

class EmptyStateTransport(@JvmField val mode: Int) : Transport {

    /**
     * Fails with an exception when holder is null or not a ResourceHolder.
     */
    fun release(holder: Any?) {
        (holder as ResourceHolder).resource.lock()
    }

    override fun order(
        context: Context?,
        view: View?
    ) {
        // Modes 7 to 10 each show their own text; any other mode, including 0 or a negative one,
        // shows the default text. A null view leaves the layout unchanged.
        when (mode) {
            7 -> {
                view?.run {
                    findViewById<TextView>(R.id.tv_empty_data).text = "该收藏本暂时没有收藏"
                }
            }
            8 -> {
                view?.run {
                    findViewById<TextView>(R.id.tv_empty_data).text = "还没有语法笔记"
                }
            }
            9 -> {
                view?.run {
                    findViewById<TextView>(R.id.tv_empty_data).text = "暂无已学单词"
                }
            }
            10 -> {
                view?.run {
                    findViewById<TextView>(R.id.tv_empty_data).text = "全部单词已学完！"
                }
            }
            else -> {
                view?.run {
                    findViewById<TextView>(R.id.tv_empty_data).text = "该单词本暂无单词"
                }
            }
        }
    }

    companion object {

        /**
         * Returns the content length stored under "exo_len", or -1 when none is stored.
         */
        @JvmStatic
        fun getContentLength(metadata: Metadata): Long {
            val bytes = (metadata as MetadataHolder).values["exo_len"]
            if (bytes != null) {
                // Reads the first 8 bytes in big-endian order. Example: 00 00 00 00 00 00 01 00
                // gives 256. Fewer than 8 bytes throws BufferUnderflowException.
                return ByteBuffer.wrap(bytes).long
            }
            return -1L
        }

        @JvmStatic
        fun requireActivityViewModelStore(
            fragment: Fragment,
            activityMessage: String,
            storeMessage: String
        ): ViewModelStore {
            val activity = fragment.requireActivity()
            // requireActivity throws IllegalStateException when the fragment is not attached. Each
            // null check throws NullPointerException carrying the given message.
            Intrinsics.checkNotNullExpressionValue(activity, activityMessage)
            val viewModelStore = activity.viewModelStore
            Intrinsics.checkNotNullExpressionValue(viewModelStore, storeMessage)
            return viewModelStore
        }

        @JvmStatic
        fun appendIntThenString(suffix: String, number: Int, builder: StringBuilder): String {
            // The number goes before the suffix, and the builder itself keeps the added text.
            // Example: builder "a", 5 and "px" give "a5px".
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntThenChar(builder: StringBuilder, number: Int, suffix: Char): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun logWarning(capacity: Int, value: Int, message: String, tag: String) {
            // Capacity only presizes the builder; the logged text is the message followed by the
            // value.
            Log.w(tag, StringBuilder(capacity).append(message).append(value).toString())
        }

        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String, Any>, firstKey: String, secondValue: Int, secondKey: String) {
            // When both keys are equal, the second value replaces the first.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }
    }
}
