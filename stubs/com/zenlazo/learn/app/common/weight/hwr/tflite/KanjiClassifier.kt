// Stand-in for the app's TFLite kanji/kana classifier (its models are not shipped and no served package recognises Japanese
// handwriting): reads the picture and recognises nothing, so the candidate line stays empty.
package com.zenlazo.learn.app.common.weight.hwr.tflite

import android.graphics.Bitmap

class KanjiClassifier {
    /** mode: 0 Japanese, 1 katakana, 2 hiragana. */
    fun classify(bitmap: Bitmap, mode: Int): List<Candidate> = emptyList()

    companion object {
        val instance: Lazy<KanjiClassifier?> = lazy { KanjiClassifier() }
    }
}
