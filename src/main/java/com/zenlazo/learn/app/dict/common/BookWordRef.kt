/*
 * Immutable record pairing an id with a book id and an enabled flag.
 */
package com.zenlazo.learn.app.dict.common

class BookWordRef(
    val id: String,
    val bookId: String,
    val enabled: Boolean
)
