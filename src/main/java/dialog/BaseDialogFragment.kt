package dialog

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's small edit dialogs (note, report, user book name): the window spans the
 * screen's width and wraps its content's height.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
