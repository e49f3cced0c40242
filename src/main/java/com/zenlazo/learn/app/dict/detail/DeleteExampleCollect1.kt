/*
 * Sends the request that removes an example from the default collection, with the current account
 * token and the caller's parameter map.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal suspend fun deleteExampleCollect1(map: HashMap<String, String>) =
    apiService.deleteDefaultExampleCollectState(
        AccountHelper.getToken(), map)
