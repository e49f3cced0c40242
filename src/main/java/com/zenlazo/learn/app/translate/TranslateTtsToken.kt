/*
 * Holds an appKey and accessToken with their expireTime as a Long.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class TranslateTtsToken(
    var appKey: String,
    var accessToken: String,
    var expireTime: Long
) : BaseEntity()
