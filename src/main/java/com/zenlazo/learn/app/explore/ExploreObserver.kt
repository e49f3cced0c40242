package com.zenlazo.learn.app.explore

import androidx.lifecycle.Observer
import com.zenlazo.learn.common.ext.handleUiState
import app.state.UiState

/**
 * This observer takes any UiState type and hands each change to the fragment's handleUiState.
 */
class ExploreObserver(private val fragment: ExploreFragment) : Observer<UiState<*>> {
    override fun onChanged(uiState: UiState<*>) {
        fragment.handleUiState(uiState, fragment.createObserverCallback())
    }
}
