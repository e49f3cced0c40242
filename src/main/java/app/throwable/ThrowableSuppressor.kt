/*
 * Attaches a suppressed exception to a cause through a Method that is found once, when
 * SuppressMethodHolder is first used, by scanning Throwable's public methods. The safe call makes
 * suppress do nothing when no method was found.
 */
package app.throwable

import java.lang.reflect.Method

internal open class ThrowableSuppressor {

    public open fun suppress(cause: Throwable, exception: Throwable) {
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    // Looks up Throwable.addSuppressed(Throwable) reflectively
    object SuppressMethodHolder {
        /**
         * Set once in init, and null means Throwable exposes no public addSuppressed(Throwable).
         */
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var addSuppressedMethod: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Only an overload with exactly one parameter of type Throwable matches, and
                    // the first match ends the scan.
                    val parameterType = if (parameterTypes.size == 1) parameterTypes[0] else null
                    if (parameterType == Throwable::class.java) {
                        addSuppressedMethod = method
                        break
                    }
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
