/*
 * Holds the app id, bucket, target object path and signature for a Tencent COS upload.
 */
package com.zenlazo.learn.app.common.upload

import com.zenlazo.learn.app.common.base.BaseEntity

data class TencentCosParams(
    var appid: String,
    var bucket: String,
    var cosPath: String,  /* cos文件路径*/
    var sign: String
) : BaseEntity()
