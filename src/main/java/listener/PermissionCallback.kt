package listener

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.zenlazo.learn.app.mine.FeedbackFragment
import java.io.File

/**
 * Result of AppUtils.openImagePicker (one image at most); [kind] selects what [target] is.
 * Kind 5: FeedbackFragment, whose web file chooser gets the picked image, or null when nothing was
 * picked. Kind 6: a (File) -> Unit that receives the picked image file; nothing picked, no call.
 */
class PermissionCallback(private val target: Any, private val kind: Int) : (ArrayList<LocalMedia>?) -> Unit {

    override fun invoke(result: ArrayList<LocalMedia>?) {
        // The cropped file when the picker cropped, else the original.
        val file = result?.firstOrNull()?.let { File(it.cutPath ?: it.realPath) }
        when (kind) {
            5 -> {
                val fragment = target as FeedbackFragment
                // WebView expects exactly one answer per chooser, so the callback is answered and
                // dropped.
                fragment.fileChooserCallback?.onReceiveValue(file?.let { arrayOf(Uri.fromFile(it)) })
                fragment.fileChooserCallback = null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (File) -> Unit
                if (file != null) action.invoke(file)
            }
        }
    }
}
