package com.zenlazo.learn.common.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels: loading-dialog and UI events that the base screens observe.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    val uiChange: UiChange by lazy { UiChange() }

    inner class UiLoadingChange {
        // a loading message to show; dismissDialog hides it again
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }

    inner class UiChange {
        val showMessageEvent by lazy { EventLiveData<String>() }
        val bindEventsEvent by lazy { EventLiveData<Boolean>() }
    }
}

/**
 * LiveData whose values observeEvent delivers once to each of its observers: the value already set
 * when an observer comes (which LiveData hands a new observer once it is active) is not delivered to it.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    fun observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
        var before = if (isInitialized) value else null
        observe(owner) {
            val replayed = before != null && it === before
            before = null
            if (!replayed) block(it)
        }
    }
}
