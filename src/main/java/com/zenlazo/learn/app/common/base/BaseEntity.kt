package com.zenlazo.learn.app.common.base

import java.io.Serializable

/**
 * Base of the app's data objects: the server's object id.
 */
open class BaseEntity : Serializable {
    var objectId: String = ""
}
