/*
 * Maps a page type to its chart items. Type 0, and every other value except 1, returns
 * viewModel.createVowelCharts(). Type 1 builds 19 consonant entries inline, each with empty second
 * and third fields and the CONSONANT category. As a worked case, type 2, which the pager gives the
 * third page, matches neither branch and falls to else, so it also yields the vowel charts. The
 * inline entries run in plain, tense, aspirated groups. The order of the add calls is the order
 * the caller receives, so reordering them changes the list the adapter shows.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.app.phonics.PhonicsChartViewModel.Companion.createVowelCharts

internal fun getPhonicsChartList(viewModel: PhonicsChartViewModel, type: Int): kotlin.collections.List<PhonicsChart> {
    return when(type){
        0->{
            viewModel.createVowelCharts()
        }
        1->{
            with(viewModel) {
                // The with(viewModel) scope is not used by the PhonicsChart constructor calls
                // inside it.
                ArrayList<PhonicsChart>().apply {
                    add(PhonicsChart("ㄱ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㄲ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅋ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㄴ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㄷ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㄸ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅌ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅁ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅂ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅃ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅍ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅇ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅅ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅆ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅊ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㄹ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅈ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅉ", "", "", PhoneticCategory.CONSONANT))
                    add(PhonicsChart("ㅎ", "", "", PhoneticCategory.CONSONANT))
                }
            }
        }
        else->{
            viewModel.createVowelCharts()
        }
    }
}
