/*
 * Sound entity holding nullable speaker, type and rate text plus two required integer sound codes.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWordSound(
    var speaker: String?,          //说话人
    var type: String?,             //类别
    var rate: String?,             //频率
    var sound: Int,      //声音识别码
    var soundZh: Int,    //声音识别码2
) : BaseEntity()
