/*
 * Runs the app once and prints what it shows, starting with the splash activity, whose latest
 * toast and finishing state are logged. A stub server is then started and its URL stored before
 * MainActivity is built, so the main screen's requests reach it. The main window's visible texts
 * are printed in view-tree order, and a PNG of the window is written to target/start-main.png.
 * Native graphics mode and a fixed 360x640 dp xhdpi screen make the drawing produce real pixels.
 */
package com.zenlazo.learn

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_KEY
import com.zenlazo.learn.app.common.utils.CryptoKeys
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import stubserver.StubServer

/** The README's start command: the app from its launcher activity, then from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgramStart {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== SplashActivity: toast \"${ShadowToast.getTextOfLatestToast()}\", finishing=${splash.isFinishing}")
        val server = StubServer(CryptoKeys.KEY).start()
        appContext.sp().putString(SERVER_URL_KEY, server.url)
        println("== stub server on ${server.url}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each of the five rounds advances both the looper clock and real time by 300 ms, so
        // posted tasks run and replies from the server thread have time to arrive.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(300) }
        println("== MainActivity shows:")
        texts(main.window.decorView).forEach { println("  $it") }
        println("== screenshot: ${screenshot(main, "target/start-main.png").absolutePath}")
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children, and only non-blank
     * TextView texts are collected, depth first.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, path: String): File {
        val root = activity.window.decorView
        // Each side is at least 1 because createBitmap throws on a zero width or height, as it
        // would for a window that was never laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The bitmap is written as PNG at quality 100, and use closes the stream; the target
        // folder must already exist.
        return File(path).also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
