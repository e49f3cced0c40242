package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

//三方登录的认证信息
data class ThirdUserAuth(
    var unionid: String,
    var openid: String,
    var token: String,
    var expires: String,
    var snsType: String//平台类型
) : BaseEntity()
