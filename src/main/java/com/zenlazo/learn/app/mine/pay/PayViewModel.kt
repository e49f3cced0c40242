package com.zenlazo.learn.app.mine.pay

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.state.UiState
import app.ui.state.ListDataUiState

class PayViewModel : BaseViewModel() {

    var pageNum = 0
    var pageSize = 0

    var payChannel = ""

    /** The VIP plan of the last tapped pay item, sent with the order. */
    var vipType = 0

    /** The id of the last tapped pay item, sent with the order. */
    var payInfoId = ""

    /**
     * 请求支付项目
     */
    val payInfoResult = MutableLiveData<ListDataUiState<PayInfo>>()

    /**
     * 创建订单
     */
    val orderInfoResult = MutableLiveData<UiState<OrderInfo>>()

    /**
     * 创建订单
     */
    fun createOrderInfo(map: HashMap<String, String>) {
        // The user id is read when the request runs, so the current login is used.
        launchRequest({ apiService.createOrder(AccountHelper.getUserId(), map) }, orderInfoResult)
    }

    /**
     * 请求支付项目
     */
    fun getPayInfoData() {
        launchRequest(
            {
                apiService.getPayInfo()
            },
            {
                // All pay items arrive in one response, so the list is never a refresh and never
                // has more pages.
                payInfoResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = it
                )
            },
            {
                // On failure an empty list is still posted, so observers get a non-null listData
                // with the error message.
                payInfoResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }
}
