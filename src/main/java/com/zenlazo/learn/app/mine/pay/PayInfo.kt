/*
 * One payable plan: both prices, labels, VIP type and the row's selection flag.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

data class PayInfo(
    var origPrice: Float,
    var discPrice: Float,
    var priceTag: String,
    var typeDesc: String,
    var vipType: Int,
    var isSelect: Boolean
) : BaseEntity()
