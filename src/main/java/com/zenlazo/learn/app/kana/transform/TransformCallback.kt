/*
 * Completion handler that ignores the Unit result and does nothing.
 */
package com.zenlazo.learn.app.kana.transform

object TransformCallback: (Unit) -> Unit {
    override fun invoke(it: Unit) {

    }
}
