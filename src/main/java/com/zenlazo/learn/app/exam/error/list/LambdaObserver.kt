package com.zenlazo.learn.app.exam.error.list

import androidx.lifecycle.A_2

/**
 * Forwards every observed value to the wrapped lambda.
 */
class LambdaObserver<T>(private val function: (t: T) -> Unit) : A_2<T> {
    override fun c(value: T) {
        function.invoke(value)
    }
}
