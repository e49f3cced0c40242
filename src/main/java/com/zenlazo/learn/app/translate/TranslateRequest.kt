/*
 * Suspends while apiService.translateText is called with the parameter map, returning its result.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.network.apiService

suspend fun translateRequest(map: HashMap<String, String>) = apiService.translateText(map)
