package com.zenlazo.learn.app.reading.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

class ReadingHistoryViewModel : BaseViewModel() {

    val history = MutableLiveData<ArrayList<Reading>>()
    val selectedReading = MutableLiveData<Reading>()

    fun getReadingHistory() {
        // Errors are ignored, so history keeps its previous value and observers receive nothing
        // when the request fails.
        launchRequest(block = { apiService.getReadingHistory() }, success = { history.value = it }, error = { })
    }

}
