/*
 * Serializable, mutable state with defaults: a success flag, collect values, an id, JSON arrays of
 * books to save and delete, and error text.
 */
package com.zenlazo.learn.app.common.network.state

import org.json.JSONArray
import java.io.Serializable

data class CollectUiState2(
    var isSuccess: Boolean = false,
    var collect: Int = 0,
    var collectDef: Boolean = false,
    var id: String = "",
    var saveBookArray: JSONArray = JSONArray(),
    var deleteBookArray: JSONArray = JSONArray(),
    //错误显示
    var errorMsg: String = "",
) : Serializable
