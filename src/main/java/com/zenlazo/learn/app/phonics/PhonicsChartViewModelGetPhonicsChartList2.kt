/*
 * Success handler: sets the built chart list as UiState.Success on chartsData.
 */
package com.zenlazo.learn.app.phonics

import app.state.UiState

internal fun getPhonicsChartList(viewModel: PhonicsChartViewModel, it: List<PhonicsChart>): kotlin.Unit {
    viewModel.chartsData.value = UiState.Success(it)
}
