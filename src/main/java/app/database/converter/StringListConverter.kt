package app.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.dict.common.DFirstWord
import com.zenlazo.learn.app.dict.common.DInter

/** Stores DWord's list columns as JSON text; a NULL column reads back as null (inters as empty). */
class StringListConverter {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

        /** tags, stored comma-joined by the DWord adapters */
        @JvmStatic
        fun toArray(joined: String?): MutableList<String>? =
            joined?.let { if (it.isEmpty()) ArrayList() else it.split(",").toMutableList() }

        /** collocation, synonym, ... item6 */
        @JvmStatic
        fun fromString(json: String?): MutableList<DFirstWord>? =
            json?.let { gson.fromJson(it, object : TypeToken<ArrayList<DFirstWord>>() {}.type) }

        /** inters, krInters */
        @JvmStatic
        fun fromString2(json: String?): MutableList<DInter> =
            json?.let { gson.fromJson<ArrayList<DInter>>(it, object : TypeToken<ArrayList<DInter>>() {}.type) } ?: ArrayList()
    }
}
