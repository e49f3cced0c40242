/*
 * Failure handler: posts a UiState.Error with code 0 and a retry message to chartsData.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.common.network.AppException
import app.state.UiState

internal fun getPhonicsChartList(viewModel: PhonicsChartViewModel, it: kotlin.Throwable): kotlin.Unit {
    viewModel.chartsData.postValue(UiState.Error(AppException(0, "数据加载错误，请重试")))
}
