package com.zenlazo.learn.app.kana.transform

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch

class KanaTransformViewModel: BaseViewModel() {


    val transformResult = MutableLiveData<KanaTransform>()


    val transformsResult = MutableLiveData<ArrayList<KanaTransform>>()

    /**
     * These defaults make an untouched screen convert hiragana to katakana.
     */
    var sourceScript: String = "hiragana"

    var targetScript: String = "katakana"

    /** Loads the saved history (at most 20 entries) into transformsResult. */
    fun getHistory() {
        launch(GetHistoryAction, GetHistoryCallback(this), GetHistoryErrorCallback)
    }

    /** Converts text from sourceScript to targetScript and puts the result first in the history. */
    fun transform(text: String) {
        launch(TransformAction(text, this), TransformCallback)
    }

    fun deleteHistory(element: KanaTransform) {
        launch(DeleteHistoryAction(this, element), DeleteHistoryCallback(this), DeleteHistoryErrorCallback)
    }

    fun clearHistory(elements: List<KanaTransform>) {
        launch(ClearHistoryAction(this, elements), ClearHistoryCallback(this), ClearHistoryErrorCallback)
    }
}
