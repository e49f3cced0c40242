/*
 * Listener with a single method that receives one DWordSearch result.
 */
package com.zenlazo.learn.app.dict.common

interface DWordSearchCallback {
    fun onResult(dWordSearch: DWordSearch)
}
