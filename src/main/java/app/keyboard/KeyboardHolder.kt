/*
 * Builds a ToolDialog for the activity and registers a KeyboardXObserver on the activity's
 * lifecycle. A null activity throws IllegalStateException in the property initializer, which runs
 * before init, so no observer is added.
 */
package app.keyboard

import androidx.fragment.app.FragmentActivity
import com.zenlazo.learn.app.common.keyboardx.KeyboardXObserver
import com.zenlazo.learn.app.common.keyboardx.ToolDialog

class KeyboardHolder(activity: FragmentActivity?) {

    val dialog: ToolDialog =
        activity?.let { ToolDialog(it) } ?: throw IllegalStateException(
            "No activity found! Should be called after Activity onCreate method!"
        )

    init {
        // Lifecycle observer
        activity?.lifecycle?.addObserver(KeyboardXObserver(this))
    }

}
