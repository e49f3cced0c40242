/*
 * Creates the history list for key_kana_transform_history with 20, matching the 20-item limit in
 * TransformAction.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.solify.SolifyArrayList

object GetHistoryAction: () -> SolifyArrayList<KanaTransform> {
    override fun invoke(): SolifyArrayList<KanaTransform> {
        return SolifyArrayList("key_kana_transform_history", 20)
    }
}
