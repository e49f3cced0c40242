/*
 * Data class pairing from and to strings with src and dst TranslateSingle values.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class Translate(
    var from: String,
    var to: String,
    var src: TranslateSingle,
    var dst: TranslateSingle
) : BaseEntity()
