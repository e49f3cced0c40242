/*
 * Kind 0 dismisses a BaseFragment's loading dialog; any other kind casts target to BaseActivity
 * and shows the String value as its message.
 */
package app.fragment

import androidx.lifecycle.Observer
import app.base.BaseActivity

class DismissObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as BaseFragment<*>).dismissLoading()
            }
            else -> {
                val errorMsg = value as String
                (target as BaseActivity<*>).showMessage(errorMsg)
            }
        }
    }
}
