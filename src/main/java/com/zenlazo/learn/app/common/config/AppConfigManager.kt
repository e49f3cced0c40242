package com.zenlazo.learn.app.common.config

import com.google.gson.Gson
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * The server's app switches, kept in the preferences so the last one received holds until the next.
 */
object AppConfigManager {

    var config: AppConfig = sp().getString("app_config", null)?.let { Gson().fromJson(it, AppConfig::class.java) } ?: AppConfig()
        private set

    fun save(config: AppConfig?) {
        this.config = config ?: return
        sp().putString("app_config", Gson().toJson(config))
    }
}
