/*
 * Copies text to the system clipboard as one plain-text clip labelled "text", using the
 * application context.
 */
package app.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zenlazo.learn.common.base.appContext

/**
 * Puts text on the system clipboard.
 */
object ClipboardUtil {

    fun copy(text: CharSequence?) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null argument becomes an empty string, so the previous clip is still replaced.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
