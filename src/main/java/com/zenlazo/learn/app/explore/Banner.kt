package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Only tag may be null; an empty or null tag hides the tag label.
 */
data class Banner(
    var title: String = "",
    var image: String = "",
    var link: String = "",
    var tag: String? = null,
) : BaseEntity()
