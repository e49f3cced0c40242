package com.zenlazo.learn

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_KEY
import com.zenlazo.learn.app.common.utils.CryptoKeys
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Robolectric's media player plays any clip it opens for [ms]; Robolectric binds no service by itself, so the app's
 *  player gets its music service as Android would hand it. */
fun clipsPlayFor(ms: Int) {
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0) }
    val service = Robolectric.setupService(com.lzx.starrysky.service.MusicService::class.java)
    app.player.PlayerManager.serviceConnection.onServiceConnected(null, service.onBind(android.content.Intent(service, service.javaClass)))
}

/** The app as a test runs it: the stub server on loopback, the app's server setting pointed at it, then MainActivity. */
class AppRun {
    val server = StubServer(CryptoKeys.KEY).start()

    init {
        // One app at a time, as on a phone: the last test's screen goes, with its observers of the app-wide events.
        last?.run { runCatching { pause() }; runCatching { stop() }; runCatching { destroy() } }
        lastServer?.stop()
        appContext.sp().putString(SERVER_URL_KEY, server.url)
        com.zenlazo.learn.app.account.common.AccountHelper.clear()
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { last = it; lastServer = server }

    /** The activity on screen (a recreated one replaces the last). */
    val activity: MainActivity get() = controller.get()

    private companion object {
        var last: org.robolectric.android.controller.ActivityController<MainActivity>? = null
        var lastServer: StubServer? = null
    }

    init {
        // The app's crash screen would end the test JVM; a test shows the exception instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_content_fcv) as NavHostFragment

    val nav: NavController get() = host.navController

    /** The screen on top. */
    val screen: Fragment get() = host.childFragmentManager.fragments.last { !it.isHidden }

    /** Lets the main thread and the server calls run until [done] holds (or 20 s pass); without [done], for 0.2 s. */
    fun settle(done: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (done == null) 200 else 20_000
        do {
            // the app's clock moves with the real one, so delayed posts (a screen's first refresh) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (done?.invoke() != true && System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun go(id: Int, args: Bundle? = null) = activity.runOnUiThread { nav.navigate(id, args) }.also { settle() }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** Taps [v] as a finger would: it must be shown and wider and taller than 0 px; the app drops a click within
     *  500 ms of the last one, so each tap waits that long first. */
    fun tap(v: View) = Thread.sleep(510).let {
        org.junit.Assert.assertTrue("$v can't be tapped: shown ${v.isShown}, ${v.width}x${v.height} px", v.isShown && v.width > 0 && v.height > 0)
        v.performClick()
    }.also { settle() }

    fun click(id: Int) = tap(view<View>(id))

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Presses the positive button of the dialog on screen. */
    fun confirm() = tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))

    /** Sends a code to [phone] from the screen's button [send], then types the code the server sent into [codeField]. */
    fun requestCode(phone: String, send: Int, codeField: Int) {
        click(send)
        settle { server.accounts.sentCodes[phone] != null }
        settle() // the reply reaches the screen
        type(codeField, server.accounts.sentCodes.getValue(phone))
    }

    /** Logs in with phone and code on the app's login screen. */
    fun logIn(phone: String = "13800000001") {
        go(R.id.loginFragment)
        type(R.id.edit_phone, phone)
        requestCode(phone, R.id.btn_sendSms, R.id.edit_verifyCode)
        view<android.widget.CheckBox>(R.id.checkbox_privacy).isChecked = true
        click(R.id.btn_login)
        settle { com.zenlazo.learn.app.account.common.AccountHelper.isLoggedIn() && screen !is com.zenlazo.learn.app.account.login.LoginFragment }
    }
}
