/*
 * Publishes the loaded history by direct assignment; the other actions then edit this same list in
 * place.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistoryCallback(private val viewModel: KanaTransformViewModel): (SolifyArrayList<KanaTransform>) -> Unit {
    override fun invoke(it: SolifyArrayList<KanaTransform>) {
        viewModel.transformsResult.value = it
    }
}
