/*
 * Mutable data class on BaseEntity: all eleven properties are var, and the generated equals and
 * hashCode use every one.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

data class SegmentSingle(
    var surface: String,
    var pos: String,
    var normal: String,
    var dict: String,
    var reading: String,
    var romaji: String,
    var oov: Boolean,
    var ood: Boolean,
    var wordId: String,
    var mark: Boolean,
    var selected: Boolean,
) : BaseEntity()
