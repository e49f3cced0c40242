/*
 * Callback that navigates from the fragment to the kana list when invoked.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaList

class NavToKanaListAction(private val fragment: KanaFragment) : () -> Unit{
    override fun invoke() {
        fragment.navToKanaList()
    }
}
