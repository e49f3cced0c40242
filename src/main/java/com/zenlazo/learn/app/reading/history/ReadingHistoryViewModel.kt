package com.zenlazo.learn.app.reading.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch

class ReadingHistoryViewModel : BaseViewModel() {

    val history = MutableLiveData<ArrayList<Reading>>()
    val selectedReading = MutableLiveData<Reading>()

    /** Reads this user's local reading history (newest first); [limit] 0 means all of it. */
    fun getReadingHistory(limit: Int = 0) {
        // Errors are only logged, so history keeps its previous value and observers receive
        // nothing when the read fails.
        launch(
            ReadingHistoryViewModelGetReadingHistory1,
            ReadingHistoryViewModelGetReadingHistory2(this, limit),
            ReadingHistoryViewModelGetReadingHistory3
        )
    }

}
