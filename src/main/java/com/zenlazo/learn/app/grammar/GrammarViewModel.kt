/*
 * Holds grammar search state: searchResult publishes UiState-wrapped results to observers, while
 * grammarSearch is a plain nullable field that notifies nobody.
 */
package com.zenlazo.learn.app.grammar

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

class GrammarViewModel : BaseViewModel() {
    /* Grammar Search */
    val searchResult: MutableLiveData<UiState<GrammarSearch>> = MutableLiveData()
    var grammarSearch: GrammarSearch? = null
}
