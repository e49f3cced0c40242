package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 分词
 */
data class Segment(
    var src: String,
    var dst: String,
    var ssent: String,
    var skana: String,
    var sdict: String,
    var spos: String,
    var list: List<SegmentSingle>
) : BaseEntity()
