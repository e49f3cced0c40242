/*
 * Describes one audio file by its URL and integer size, duration and type.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ListeningAudio(
    var url: String,
    var size: Int,
    var duration: Int,
    var type: Int,
) : BaseEntity()
