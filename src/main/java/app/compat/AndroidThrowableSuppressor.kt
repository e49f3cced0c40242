/*
 * Attaches a suppressed exception to a cause, using the reflective base path below SDK 19 and a
 * direct addSuppressed call otherwise.
 */
package app.compat

import app.throwable.ThrowableSuppressor

internal open class AndroidThrowableSuppressor : ThrowableSuppressor() {

    public final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersionHolder.sdkInt
        // Below SDK 19 fall back to the reflective lookup, otherwise call addSuppressed directly
        if (sdkInt != null && sdkInt < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersionHolder {
        /**
         * Null when the field can't be read or isn't a positive Int, and null takes the direct
         * addSuppressed path.
         */
        val sdkInt: Int? =
            runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
                .getOrNull()
                ?.takeIf { int -> int > 0 }
    }
}
