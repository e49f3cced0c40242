/*
 * Callback that navigates from the fragment to kana plan editing when invoked.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaPlanEdit

class NavToKanaPlanEditAction(private val fragment: KanaFragment) : () -> Unit{
    override fun invoke() {
        fragment.navToKanaPlanEdit()
    }
}
