package search

import android.os.Handler
import android.os.Looper

/**
 * Search-box helper of the search screens: each [search] call replaces the pending one, and
 * [listener] gets the last text once typing has paused for [DELAY_MS], on the thread of the
 * looper given (the main looper when none is).
 */
class OptionSearch(looper: Looper?) {

    fun interface Listener {
        fun onTextChanged(text: String?)
    }

    var listener: Listener? = null

    private val handler = Handler(looper ?: Looper.getMainLooper())

    fun search(text: String) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ listener?.onTextChanged(text) }, DELAY_MS)
    }

    companion object {
        const val DELAY_MS = 300L
    }
}
