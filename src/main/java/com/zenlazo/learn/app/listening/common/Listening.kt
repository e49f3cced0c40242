/*
 * Holds the row data for one listening item shown by the list adapter; here image and translated
 * title are non-null.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Listening(
    var title: String,
    var titleTrans: String,
    var time: String,
    var image: String,
    var readNum: Int,
    var wordNum: Int,
    var duration: String,
    var state: Int,
    var tag: String?,
) : BaseEntity()
