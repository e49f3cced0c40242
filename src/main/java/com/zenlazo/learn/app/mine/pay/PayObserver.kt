/*
 * Passes order-creation state to the fragment: parseState sends a successful OrderInfo to
 * onOrderCreated and a failure to onOrderFailed.
 */
package com.zenlazo.learn.app.mine.pay

import androidx.lifecycle.Observer
import com.zenlazo.learn.common.ext.parseState
import app.state.UiState

class PayObserver(private val fragment: PayFragment) : Observer<UiState<OrderInfo>> {

    override fun onChanged(value: UiState<OrderInfo>) {
        parseState(value,
            {
                fragment.onOrderCreated(it)
            }, {
                fragment.onOrderFailed(it)
            }
        )
    }
}
