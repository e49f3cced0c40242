/*
 * Wraps a single boolean result in a Serializable value object.
 */
package com.zenlazo.learn.app.account.common

import java.io.Serializable

data class BooleanInfo(
    var result: Boolean
): Serializable
