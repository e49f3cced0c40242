/*
 * Carries just the count and def fields that DExample also has.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DExampleCollectState(
    var count: Int,
    var def: Boolean
) : BaseEntity()
