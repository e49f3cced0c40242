/*
 * Holds a word's split into prefix, root and suffix, each with a Chinese-side meaning and an
 * English meaning, plus a memorySkill text, all nullable.
 */
package com.zenlazo.learn.app.dict.common

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DComponents(

    @field:SerializedName("p")
    var prefix: String?,

    @field:SerializedName("pm")
    var prefixMeaning: String?,

    @field:SerializedName("pme")
    var prefixMeaningEn: String?,

    @field:SerializedName("r")
    var root: String?,

    @field:SerializedName("rm")
    var rootMeaning: String?,

    @field:SerializedName("rme")
    var rootMeaningEn: String?,

    @field:SerializedName("s")
    var suffix: String?,

    @field:SerializedName("sm")
    var suffixMeaning : String?,

    @field:SerializedName("sme")
    var suffixMeaningEn: String?,

    @field:SerializedName("mt")
    var memorySkill: String?,

) : Serializable
