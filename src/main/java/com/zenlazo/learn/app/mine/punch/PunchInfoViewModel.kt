package com.zenlazo.learn.app.mine.punch

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.haibin.calendarview.Calendar
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * Check-in data shared by PunchFragment (today's punch and its month) and PunchCalendarFragment
 * (any month, make-up punches with punch cards).
 */
class PunchInfoViewModel : BaseViewModel() {

    /** The punch days of the last loaded month. */
    val punchList = MutableLiveData<List<PunchInfo>>()

    /** Calendar marks of every month loaded so far, keyed by the day's Calendar.toString(). */
    val schemeMap = HashMap<String, Calendar>()

    /** Today's punch (check-in) with the user's totals. */
    val punchInfoResult = MutableLiveData<UiState<PunchInfo>>()
    var punchInfo: PunchInfo? = null

    /** The words of today that the check-in reports. */
    var todayRecitedNum = 0
    var todayReviewedNum = 0

    val punchCardInfoResult = MutableLiveData<UiState<PunchCardInfo>>()
    val punchCardGetResult = MutableLiveData<UiState<PunchCardInfo>>()
    var punchCardInfo: PunchCardInfo? = null

    /** A make-up punch on a past day. */
    val punchResult = MutableLiveData<UiState<PunchInfo>>()

    /** Checks in for today with today's word counts. */
    fun loadPunchInfo() {
        launchRequest({
            apiService.checkIn(
                AccountHelper.getUserId(),
                hashMapOf(
                    "recitedNum" to todayRecitedNum.toString(),
                    "reviewedNum" to todayReviewedNum.toString()
                )
            )
        }, punchInfoResult)
    }

    /** Loads the punch days of [month] (1-12) of [year]; a failure leaves the marks as they are. */
    fun loadMonth(year: Int, month: Int) {
        launchRequest({
            apiService.getPunchList(AccountHelper.getUserId(), year, month)
        }, { punchList.value = it })
    }

    suspend fun punchTime(params: Map<String, String>) =
        apiService.getPunchTime(AccountHelper.getUserId(), params)

    suspend fun getPunchCardInfo() = apiService.getPunchCardInfo(AccountHelper.getUserId())

    suspend fun getPunchCard() = apiService.getPunchCard(AccountHelper.getUserId())
}
