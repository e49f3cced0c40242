package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.app.kana.common.KanaReciteMoreStore
import kotlinx.coroutines.delay
import app.state.UiState

internal suspend fun KanaViewModel.resetPlan(tuple: KanaTuple) {
    runCatching {
        delay(1000)
        // Clear all learning progress of every kana
        val copyList = tuple.allKanaList.map { db ->
            db.copy().also { target ->
                target.objectId = db.objectId
                target.startTime = 0
                target.endTime = 0
                target.familiarity = 0
                target.errorTimes = 0
                target.errorReviewTimes = 0
                target.easy = 0
                target.review = 0
            }
        }
        // All kana are updated in one call (the dao's deleteAll runs the Kana UPDATE; insertAll
        // ignores rows that exist). The extra-recitation store is reset only if that call succeeds.
        kanaDao().deleteAll(ArrayList(copyList))
    }.onSuccess {
        KanaReciteMoreStore.reset()
        // postValue lets the state be set from whatever thread the coroutine runs on.
        resetPlanState.postValue(UiState.Success(null))
    }.onFailure {
        resetPlanState.postValue(
            UiState.Error(AppException(0, "重置失败，请重试"))
        )
    }
}
