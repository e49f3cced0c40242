package com.zenlazo.learn.app.dict.common

import java.io.Serializable

/**
 * Every field is nullable, so a prefix, root, suffix or any of their meanings may be absent.
 */
data class DComponents(

    @field:N2.b_2("p")
    var prefix: String?,

    @field:N2.b_2("pm")
    var prefixMeaning: String?,

    @field:N2.b_2("pme")
    var prefixMeaningEn: String?,

    @field:N2.b_2("r")
    var root: String?,

    @field:N2.b_2("rm")
    var rootMeaning: String?,

    @field:N2.b_2("rme")
    var rootMeaningEn: String?,

    @field:N2.b_2("s")
    var suffix: String?,

    @field:N2.b_2("sm")
    var suffixMeaning : String?,

    @field:N2.b_2("sme")
    var suffixMeaningEn: String?,

    @field:N2.b_2("mt")
    var memorySkill: String?,

) : Serializable
