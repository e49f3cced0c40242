package com.zenlazo.learn.app.grammar.study

import com.zenlazo.learn.app.account.info.FunctionObserver

/**
 * The lambda-to-Observer adapter under the name its callers import; it is [FunctionObserver].
 */
typealias GrammarStudyObserver<T> = FunctionObserver<T>
