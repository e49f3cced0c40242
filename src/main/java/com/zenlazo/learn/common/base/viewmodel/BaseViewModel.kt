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
 * LiveData whose values observeEvent delivers once: a value already handled is not delivered again
 * to a new observer.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private var handled = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
        handled = version
        observe(owner) {
            if (handled < version) {
                handled = version
                block(it)
            }
        }
    }
}
