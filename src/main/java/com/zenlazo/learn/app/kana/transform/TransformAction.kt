/*
 * Converts the text between hiragana, katakana and romaji according to the view model's scripts.
 * It records the result as the newest history entry and posts both that result and the list.
 */
package com.zenlazo.learn.app.kana.transform

import android.text.TextUtils
import com.zenlazo.learn.app.common.utils.KakaJpUtils

/**
 * 转换处理
 */
class TransformAction(
    private val text: String,
    private val viewModel: KanaTransformViewModel
): () -> Unit {
    override fun invoke() {
        var result: String = text
        val sourceScript = viewModel.sourceScript
        val targetScript = viewModel.targetScript

        // Empty input or script, or an unsupported pair, leaves the text unchanged, but the record
        // is still saved; romaji output always goes through katakana first.
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(sourceScript) && !TextUtils.isEmpty(targetScript)) {
            when (sourceScript) {
                "hiragana" ->
                    when (targetScript) {
                        "katakana" ->
                            result = KakaJpUtils.toKatakana(result)
                        "romaji" ->
                            result = KakaJpUtils.toRomaji(KakaJpUtils.toKatakana(result))
                    }
                "katakana" ->
                    when (targetScript) {
                        "hiragana" ->
                            result = KakaJpUtils.toHiragana(result)
                        "romaji" ->
                            result = KakaJpUtils.toRomaji(KakaJpUtils.toKatakana(result))
                    }
            }
        }

        val item = KanaTransform(
            viewModel.sourceScript,
            viewModel.targetScript,
            text,
            result!!
        )

        // If no history is loaded, the record is posted but not stored. At 20 items the last one
        // is removed before the new one is inserted at index 0, so the list stays at 20.
        viewModel.transformsResult.value?.let {
            //最多只保存20条数据
            if (it.size >= 20) {
                it.remove(it[it.size - 1])
            }
            //把最新的放在首位
            it.add(0, item)
        }

        viewModel.transformResult.postValue(item)
        viewModel.transformsResult.postValue(viewModel.transformsResult.value)
    }
}
