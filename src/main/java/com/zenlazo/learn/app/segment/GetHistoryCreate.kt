/*
 * Creates a new SolifyArrayList for segments on each call, passing a fixed key and 20.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * 获取分词历史记录（最多20条）
 */
object GetHistoryCreate : Function0<SolifyArrayList<Segment>> {
    override fun invoke(): SolifyArrayList<Segment> {
        return SolifyArrayList("key_segment_history", 20)
    }
}
