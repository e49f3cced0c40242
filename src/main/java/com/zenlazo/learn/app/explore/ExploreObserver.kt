package com.zenlazo.learn.app.explore

import androidx.lifecycle.Observer
import com.zenlazo.learn.common.ext.parseState
import app.state.UiState

/**
 * This observer takes any UiState type and hands each change to parseState with the fragment's callback.
 */
class ExploreObserver(private val fragment: ExploreFragment) : Observer<UiState<*>> {
    override fun onChanged(uiState: UiState<*>) {
        @Suppress("UNCHECKED_CAST")
        parseState(uiState as UiState<java.util.ArrayList<Banner>?>, { it?.let(fragment.createObserverCallback()) })
    }
}
