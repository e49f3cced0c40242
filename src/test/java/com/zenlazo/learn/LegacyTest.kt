/*
 * Launches the legacy splash activity under Robolectric and checks that its licence check rejects
 * this build: the latest toast is the refusal text and the activity is finishing.
 */
package com.zenlazo.learn

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The older app (com.selverel.cookbook) built beside this one: its launcher's licence check. */
@RunWith(RobolectricTestRunner::class)
class LegacyTest {

    @Test
    fun legacySplashRefusesABuildNotSignedByItsMaker() {
        val splash = Robolectric.buildActivity(com.selverel.cookbook.module.splash.SplashActivity::class.java).setup().get()
        // Drains the main looper so that anything the splash posted during setup, including its
        // toast and finish, has run before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("盗版应用，请下载正版～", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }
}
