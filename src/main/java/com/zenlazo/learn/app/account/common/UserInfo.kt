package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * The signed-in user as the server sends it; objectId is the user id.
 * vipState: 2 = VIP valid, 3 = VIP expired, anything else = never VIP. Times are in seconds.
 */
class UserInfo : BaseEntity() {
    var sessionToken: String? = null
    var nickname: String? = null
    var userIcon: String? = null
    var thirdUserIcon: String? = null
    var mobilePhoneNumber: String? = null
    var email: String? = null
    var weixinId: String? = null
    var qqId: String? = null
    var weiboId: String? = null
    var vipState: Int = 0
    var vipStartTime: Long = 0
    var vipEndTime: Long = 0
    // a lifetime membership; it wins over vipState
    var permanentVip: Boolean = false
    // membership was paid for (not a free reward): no ads
    var paidVip: Boolean = false
    var punchDays: Int = 0
    var punchDuration: Int = 0
}
