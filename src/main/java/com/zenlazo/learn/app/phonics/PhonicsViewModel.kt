/*
 * Holds two LiveData streams of UiState that the phonics screens observe, one for chart lists and
 * one for batchim groups. Each request method hands three lambdas to launch. Each lambda forwards
 * this view model, plus the type or the lambda's own argument, to the functions of the same name
 * outside this class. The companion's createVowelCharts is an extension on this view model that
 * builds the fixed vowel grid in display order.
 */
package com.zenlazo.learn.app.phonics

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.state.UiState
import com.zenlazo.learn.common.ext.launch

/** Charts of the Korean phonics pages: vowels (type 0), consonants (type 1) and batchim groups. */
class PhonicsChartViewModel : BaseViewModel() {

    /**
     * Nothing in this class writes either stream; the functions that the request methods hand to
     * launch receive the view model for that.
     */
    val chartsData = MutableLiveData<UiState<List<PhonicsChart>>>()

    val batchimsData = MutableLiveData<UiState<List<PhonicsChartBatchim>>>()

    /** Builds the chart list of type and publishes it on chartsData. */
    fun getPhonicsChartList(type: Int) {
        // The local names this view model so the lambdas pass it explicitly, whatever receiver
        // launch gives them.
        val viewModel = this
        launch(
            { getPhonicsChartList(viewModel, type) },
            { getPhonicsChartList(viewModel, it) },
            { getPhonicsChartList(viewModel, it) }
        )
    }

    /** Builds the batchim groups and publishes them on batchimsData. */
    fun getPhonicsChartBatchimList() {
        // Same capture as in getPhonicsChartList; the batchim request takes no type.
        val viewModel = this
        launch(
            { getPhonicsChartBatchimList(viewModel) },
            { getPhonicsChartBatchimList(viewModel, it) },
            { getPhonicsChartBatchimList(viewModel, it) }
        )
    }

    companion object {
        // 元音
        @JvmStatic
        fun PhonicsChartViewModel.createVowelCharts(): ArrayList<PhonicsChart> {

            // Entries are added in display order, 24 in all: 21 vowel letters and three
            // single-space entries, which PhonicsChartAdapter renders with hidden cards.
            val chartList = arrayListOf<PhonicsChart>()

            chartList.add(PhonicsChart("ㅏ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅓ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅑ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅕ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅗ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅜ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅛ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅠ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅡ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅣ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅒ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅖ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅐ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅔ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅘ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅝ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅚ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅟ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅙ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅞ", "", "", PhoneticCategory.VOWEL))
            // The blank entries fill positions 20, 21 and 23, so ㅢ lands at index 22 of the grid.
            chartList.add(PhonicsChart(" ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart(" ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart("ㅢ", "", "", PhoneticCategory.VOWEL))
            chartList.add(PhonicsChart(" ", "", "", PhoneticCategory.VOWEL))
            // Each call builds a new list, so a caller can change the result without affecting
            // later calls.
            return chartList
        }
    }
}
