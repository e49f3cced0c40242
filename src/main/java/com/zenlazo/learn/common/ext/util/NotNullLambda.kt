/*
 * Shared no-op () -> Unit singleton; invoking it does nothing.
 */
package com.zenlazo.learn.common.ext.util

object NotNullLambda : () -> Unit {
    override fun invoke() = Unit
}
