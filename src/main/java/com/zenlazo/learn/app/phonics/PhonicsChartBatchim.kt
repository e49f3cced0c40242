package com.zenlazo.learn.app.phonics

import java.io.Serializable

/**
 * 收音
 */
data class PhonicsChartBatchim(var title: String,
                               var list: MutableList<PhonicsChart>) : Serializable
