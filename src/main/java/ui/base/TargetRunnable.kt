package ui.base

import android.app.Activity
import android.content.Intent
import com.zenlazo.learn.app.MainActivity

/**
 * Posted by the splash screen: kind 2 opens the main screen and closes the splash.
 */
class TargetRunnable(private val target: Activity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            target.startActivity(Intent(target, MainActivity::class.java))
            target.finish()
        }
    }
}
