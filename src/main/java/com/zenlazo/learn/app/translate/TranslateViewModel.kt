package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import kotlinx.coroutines.launch

/**
 * historyList stays null until a list is set; all history actions skip a null value.
 */
class TranslateViewModel : BaseViewModel() {
    // 当前翻译结果
    var currentTranslate : Translate? = null
    val translateResult = MutableLiveData<UiState<Translate>>()
    //翻译历史记录
    val historyList = MutableLiveData<ArrayList<Translate>>()
    //源语言
    var sourceLanguage = "zh"
    //目标语言
    var targetLanguage = "kor"

    /**
     * Sends the text to the server; a result goes to the front of the history before it is shown.
     */
    fun translate(params: HashMap<String, String>) {
        launchRequest(
            block = { translateRequest(params) },
            success = { translate ->
                viewModelScope.launch { TranslateSaveAction(this@TranslateViewModel).invoke(translate) }
                translateResult.value = UiState.Success(translate)
            },
            error = { translateResult.value = UiState.Error(it) }
        )
    }

    // 读取翻译历史记录
    fun getHistory() {
        launch(HistoryListFactory, HistoryLoadedAction(this), HistoryLoadErrorAction)
    }

    fun deleteHistory(translate: Translate) {
        launch(DeleteHistoryRemoveAction(this, translate), DeleteHistorySuccessAction(this), DeleteHistoryErrorAction)
    }

    fun clearHistory(elements: MutableList<Translate>) {
        // A copy, so clearing the adapter's own list does not empty the elements being removed.
        launch(ClearHistoryRemoveAction(this, ArrayList(elements)), ClearHistorySuccessAction(this), ClearHistoryErrorAction)
    }
}
