/*
 * One recommendation entry; only tag and desc are nullable, and the other fields are non-null
 * strings.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

data class Recommend(
    var title: String,
    var image: String,
    var link: String,
    var source: String,
    var tag: String?,
    var desc: String?
) : BaseEntity()
