package com.zenlazo.learn.app.word.common

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import dates.todayStartTime
import kotlinx.coroutines.launch

/**
 * The view model of the word study screens: it times how long a screen is studied (start when it
 * shows, pause or stop when it hides) and adds the time to today's StudyRecord duration (ms),
 * which WordViewModel.autoUploadStudyRecord uploads.
 */
class WordUiState : BaseViewModel() {

    private var startTime = 0L

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun pause() {
        save()
    }

    fun stop() {
        save()
    }

    /** Drops a timing still running without saving it. */
    fun release() {
        startTime = 0L
    }

    private fun save() {
        if (startTime <= 0) return
        val spent = System.currentTimeMillis() - startTime
        startTime = 0L
        if (spent <= 0) return
        viewModelScope.launch {
            runCatching {
                val dao = AppDatabase.getInstance().studyRecordDao()
                val today = todayStartTime()
                val record = dao.findByStudyTime(today)
                if (record == null) {
                    dao.insert(StudyRecord(today, spent).apply { objectId = today.toString() })
                } else {
                    record.duration += spent
                    record.sync = false
                    dao.update(record)
                }
            }.onFailure {
                LogUtil.log("学习时长保存失败 ${it.message}")
            }
        }
    }
}
