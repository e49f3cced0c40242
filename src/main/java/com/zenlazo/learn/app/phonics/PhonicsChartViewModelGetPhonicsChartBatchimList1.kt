/*
 * Builds the batchim groups: each string becomes one PhonicsChartBatchim titled by its first
 * character, holding one BATCHIM chart per character. For example, "ㅁㄻ" gives the title "ㅁ" with
 * two items.
 */
package com.zenlazo.learn.app.phonics

internal fun getPhonicsChartBatchimList(viewModel: PhonicsChartViewModel): kotlin.collections.List<PhonicsChartBatchim> {
    val listOf = listOf(
        "ㄱㅋㄲㄺㄳ",
        "ㄴㄵㄶ",
        "ㄷㅌㅈㅊㅅㅆㅎ",
        "ㄹㄼㄽㄾㅀ",
        "ㅁㄻ",
        "ㅂㅍㄿㅄ",
        "ㅇ"
    )
    val result = ArrayList<PhonicsChartBatchim>()
    listOf.forEach { string ->
        val item = ArrayList<PhonicsChart>()
        val toSet = string.toCharArray()
        toSet.forEach {
            item.add(PhonicsChart(it.toString(), "", "", PhoneticCategory.BATCHIM))
        }
        result.add(PhonicsChartBatchim(string[0].toString(), item))
    }
    return result
}
