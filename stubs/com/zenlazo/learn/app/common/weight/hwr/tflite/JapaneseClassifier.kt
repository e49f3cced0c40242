// Stand-in for the app's TFLite Japanese handwriting classifier (its model is not shipped and no served package recognises
// Japanese handwriting): reads the 64 x 64 picture and recognises nothing, so the candidate line stays empty.
package com.zenlazo.learn.app.common.weight.hwr.tflite

import android.graphics.Bitmap

class JapaneseClassifier {
    fun classify(input: Bitmap): MutableList<Candidate> = mutableListOf()

    companion object {
        val lazyInstance: Lazy<JapaneseClassifier> = lazy { JapaneseClassifier() }
    }
}
