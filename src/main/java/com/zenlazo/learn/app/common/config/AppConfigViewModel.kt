/*
 * Fetches the server's app switches for the installed version code and posts the request's state
 * on appConfigResult, where a screen observes it.
 */
package com.zenlazo.learn.app.common.config

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

class AppConfigViewModel : BaseViewModel() {

    /**
     * The AppConfig inside a result may be null, so whoever reads it has to handle a missing
     * config.
     */
    val appConfigResult = MutableLiveData<UiState<AppConfig?>>()

    // 获取应用配置 (by the app's version code)
    fun fetchConfig() = launchRequest(
        block = { apiService.getAppConfig(getAppContext().packageManager.getPackageInfo(getAppContext().packageName, 0).versionCode) },
        state = appConfigResult
    )
}
