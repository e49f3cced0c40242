/*
 * Application entry that runs once per process, before any screen. It stores the app instance in
 * AppKtx, sets up the player and adds the process lifecycle observer. It then installs the crash
 * handler and sets its error screen.
 */
package com.zenlazo.learn.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.player.PlayerManager
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.zenlazo.learn.app.common.error.ErrorActivity
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.lifecycle.KtxAppLifeObserver

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppKtx.app = this
        PlayerManager.init(this)
        // ProcessLifecycleOwner reports the whole app going to foreground or background, not each
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
        // A crash opens ErrorActivity, whose restart button starts the app again.
        CustomActivityOnCrash.install(this)
        CaocConfig.Builder.create().errorActivity(ErrorActivity::class.java).apply()
    }
}
