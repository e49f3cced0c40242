/*
 * Checks two start-up paths of the app under Robolectric: the splash screen turning away a build
 * whose signature it does not accept, and a crash that goes from the process-wide
 * uncaught-exception handler to ErrorActivity, whose restart leads back to SplashActivity.
 * withoutExit turns System.exit into a thrown ExitCalled, so each exit is caught and asserted
 * instead of ending the test run.
 */
package com.zenlazo.learn

import android.content.Intent
import android.os.Looper
import com.zenlazo.learn.app.App
import com.zenlazo.learn.app.common.error.ErrorActivity
import com.zenlazo.learn.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashRefusesABuildNotSignedByItsMaker() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the work queued on the main looper, so the toast is shown and finish() is called
        // before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("盗版应用，请下载正版", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun crashOpensErrorActivityWhoseRestartStartsTheAppAgain() {
        val app = RuntimeEnvironment.getApplication() as App
        // the crash library's handler (installed by App) opens ErrorActivity, then ends the process
        val crash = runCatching {
            withoutExit { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("boom")) }
        }
        assertTrue(crash.exceptionOrNull() is ExitCalled)
        // Robolectric records started intents on the application's shadow instead of launching
        // them, so the crash handler's intent is read back here.
        val errorIntent = shadowOf(app).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, errorIntent.component!!.className)

        val error = Robolectric.buildActivity(ErrorActivity::class.java, errorIntent).setup().get()
        val run = AppRun()
        val restart = runCatching { withoutExit { run.tap(error.findViewById(R.id.text_restart)) } }
        assertTrue(restart.exceptionOrNull() is ExitCalled)
        val next: Intent = shadowOf(error).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(error.isFinishing)
    }

    /**
     * Subclassing SecurityException lets it leave checkExit, whose contract allows that exception,
     * and marks the exit so the asserts can tell it from any other failure.
     */
    private class ExitCalled : SecurityException()

    @Suppress("DEPRECATION")
    private fun withoutExit(block: () -> Unit) {
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ExitCalled()
            // Every other permission check passes, including the one made when the previous
            // manager is put back.
            override fun checkPermission(perm: java.security.Permission?) {}
        })
        try {
            block()
        } finally {
            System.setSecurityManager(before)
        }
    }
}
