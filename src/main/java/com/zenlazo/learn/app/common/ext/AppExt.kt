/*
 * App-wide helpers: navigation guards that run an action only for logged-in (and optionally VIP)
 * users and otherwise route to the login or billing destination, fragment message dialogs built
 * with MaterialDialog, and four toast entry points. The toast helpers share one style rule and
 * build the toast from the application context returned by app(). The receiver matters only to the
 * Fragment variant, which uses it to skip when detached.
 */
package com.zenlazo.learn.app.common.ext

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.common.base.app
import toast.isCustomToastEnabled
import toast.makePlainToast
import toast.makeRoundToast

/**
 * Runs action with this controller only when AccountHelper reports a login; otherwise it opens the
 * login destination and skips action.
 */
fun NavController.runIfLoggedIn(action: (NavController) -> Unit) {
    if (AccountHelper.isLoggedIn()) action(this)
    else navigate(R.id.loginFragment)
}

/**
 * Login is checked before VIP, so a logged-out user always lands on login, and only a logged-in
 * non-VIP user is sent to billing.
 */
fun NavController.runIfLoggedInAndVip(action: (NavController) -> Unit) {
    if (AccountHelper.isLoggedIn()) {
        if (AccountHelper.isVip()) {
            action(this)
        } else navigate(R.id.billingFragment)
    } else navigate(R.id.loginFragment)
}

/**
 * Does nothing when the fragment has no activity. The dialog is tied to viewLifecycleOwner, so
 * this must be called while the fragment's view exists.
 */
fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    activity?.let {
        MaterialDialog(it).show {
            cancelable(true)
            lifecycleOwner(viewLifecycleOwner)
            title(text = title)
            message(text = message)
            positiveButton(text = positiveButtonText) { positiveAction() }
            // The negative button is added only for non-empty text, so the defaults give a
            // one-button dialog.
            if (negativeButtonText.isNotEmpty()) {
                negativeButton(text = negativeButtonText) { negativeAction() }
            }
        }
    }
}

/**
 * Same dialog as the overload above, but cancellation is chosen by the caller and no lifecycle
 * owner is attached; passing cancelable selects this overload.
 */
fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {},
    cancelable: Boolean
) {
    activity?.let {
        MaterialDialog(it).show {
            // The this. prefix makes the call resolve to the dialog's function rather than the
            // Boolean parameter of the same name.
            this.cancelable(cancelable)
            title(text = title)
            message(text = message)
            positiveButton(text = positiveButtonText) { positiveAction() }
            if (negativeButtonText.isNotEmpty()) {
                negativeButton(text = negativeButtonText) { negativeAction() }
            }
        }
    }
}

/**
 * Uses the application context, not this activity, and passes a null message straight to the toast
 * factory.
 */
fun Activity.showActivityToast(message: String?) {
    val app = app()
    // Toast style depends on the app's night mode (Android 10+) or on the SDK level
    val toast = when {
        // Example: with custom toasts enabled on Android 10 in light mode the toast is round, and
        // in dark mode it is plain. With custom toasts off, Android 8.1 and up get round and older
        // versions get plain.
        isCustomToastEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            if (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                makeRoundToast(app, message)
            } else {
                makePlainToast(app, message)
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            makeRoundToast(app, message)
        }
        else -> {
            makePlainToast(app, message)
        }
    }
    toast.show()
}

fun View.showViewToast(message: String?) {
    val app = app()
    val toast = when {
        isCustomToastEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            if (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                makeRoundToast(app, message)
            } else {
                makePlainToast(app, message)
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            makeRoundToast(app, message)
        }
        else -> {
            makePlainToast(app, message)
        }
    }
    toast.show()
}

/**
 * Unlike the activity and view variants, this returns early when detached or given null, so the
 * factories always get a non-null message.
 */
fun Fragment.showFragmentToast(message: String?) {
    if (activity == null || message == null) return
    val app = app()
    val toast = when {
        isCustomToastEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            if (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                makeRoundToast(app, message)
            } else {
                makePlainToast(app, message)
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            makeRoundToast(app, message)
        }
        else -> {
            makePlainToast(app, message)
        }
    }
    toast.show()
}

fun showToast(message: String?) {
    if (message == null) return
    val app = app()
    val toast = when {
        isCustomToastEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            if (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                makeRoundToast(app, message)
            } else {
                makePlainToast(app, message)
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            makeRoundToast(app, message)
        }
        else -> {
            makePlainToast(app, message)
        }
    }
    toast.show()
}
