package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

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
}
