package com.zenlazo.learn.app.kana.transform

import androidx.lifecycle.z_2
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

class KanaTransformViewModel: BaseViewModel() {


    val transformResult = z_2<KanaTransform>()


    val transformsResult = z_2<ArrayList<KanaTransform>>()

    /**
     * These defaults make an untouched screen convert hiragana to katakana.
     */
    var sourceScript: String = "hiragana"

    var targetScript: String = "katakana"
}
