/*
 * Provides a function object whose invoke method does no work.
 */
package com.zenlazo.learn.app.word.detail

internal object PreLoadWordDetailInWordList : () -> Unit {
    override fun invoke() {
    }
}
