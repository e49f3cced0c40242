/*
 * Fetches the emergency list with launchRequest and publishes each outcome to emergencyData as a
 * ListDataUiState. Success carries the list, with isEmpty taken from it and hasMore false. Failure
 * carries the error message and an empty list.
 */
package com.zenlazo.learn.app.conversation.emergency

import androidx.lifecycle.MutableLiveData

import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.ListDataUiState

class EmergencyViewModel : BaseViewModel() {

    /**
     * Every getEmergency call sets a fresh state here, whether it comes from refresh, retry or
     * load-more.
     */
    val emergencyData = MutableLiveData<ListDataUiState<Emergency>>()

    fun getEmergency() {
        launchRequest({ apiService.getEmergencyList() }, {
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = it.isEmpty(),
                isRefresh = false,
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
            emergencyData.setValue(listDataUiState)
        }, {
            //请求失败
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf<Emergency>()
            )
            // On failure the fragment reads only errMessage, so the empty listData leaves the
            // adapter's rows untouched.
            emergencyData.setValue(listDataUiState)
        })
    }
}
