/*
 * Holds the full data for one listening article, with its sentences in articleSingles. Unlike the
 * list row, its image, audio, duration and translated title may be null.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ListeningDetail(
    var title: String,
    var titleTrans: String?,           //题目翻译
    var time: String,
    var image: String?,
    var audio: String?,
    var duration: String?,
    var readNum: Int,
    var wordNum: Int,
    var tag: String?,
    var articleSingles: List<ListeningSingle>,
    var state: Int
) : BaseEntity()
