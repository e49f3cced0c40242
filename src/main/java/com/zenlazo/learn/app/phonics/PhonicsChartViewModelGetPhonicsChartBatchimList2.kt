/*
 * Success handler: publishes the batchim groups as UiState.Success on batchimsData.
 */
package com.zenlazo.learn.app.phonics

import app.state.UiState

internal fun getPhonicsChartBatchimList(viewModel: PhonicsChartViewModel, it: List<PhonicsChartBatchim>): kotlin.Unit {
    viewModel.batchimsData.value = UiState.Success(it)
}
