package com.zenlazo.learn.app.common.config

/**
 * Server switches: showAd is the master ad switch, the store names switch ads per channel, rate,
 * invite and reward show the free-VIP ways. The *Time fields are the VIP time each gives, shown as
 * they are.
 */
data class AppConfig(
    var showAd: Boolean = false,
    var huawei: Boolean = false,
    var xiaomi: Boolean = false,
    var yingyongbao: Boolean = false,
    var oppo: Boolean = false,
    var vivo: Boolean = false,
    var meizu: Boolean = false,
    var rate: Boolean = false,
    var invite: Boolean = false,
    var reward: Boolean = false,
    var rateTime: String = "",
    var inviteTime: String = "",
    var rewardTime: String = "",
    var totalInviteTime: String = "",
)
