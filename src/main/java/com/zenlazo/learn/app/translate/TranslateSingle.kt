/*
 * Holds nullable content and ssent strings for one side of a Translate.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class TranslateSingle(
    var content: String?,
    var ssent: String?
) : BaseEntity()
