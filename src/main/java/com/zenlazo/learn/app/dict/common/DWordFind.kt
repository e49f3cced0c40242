/*
 * Serializable holder for an optional word and an optional list of search matches.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DWordFind(
    var word: DWord?,
    var words: List<DWordSearch>?
) : Serializable
