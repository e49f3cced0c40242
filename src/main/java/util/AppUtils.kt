/*
 * Gathers static helpers used from both Kotlin and Java: Gson collection construction, number
 * rounding, drawable-to-bitmap conversion, a COS file upload, argument and state checks, view
 * lookups and MaterialDialog custom-view setup. The file-level suppression lets the code reach
 * internal classes of the Kotlin coroutine runtime (BaseContinuationImpl, ContinuationImpl,
 * RestrictedContinuationImpl) and of MaterialDialog (DialogLayout, contentLayout). The coroutine
 * helpers build continuations by hand: createCoroutine and createCoroutineWithReceiver return a
 * continuation that starts the function on its first resume, while startCoroutine runs the
 * function at once on the caller's thread. Apart from the mutable flags and savedPath in the
 * companion, the helpers keep no shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.sp
import com.tencent.cos.COSClient
import com.tencent.cos.COSConfig
import com.tencent.cos.common.COSEndPoint
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Gson calls construct() whenever it needs a fresh container to fill, so each call returns a new,
 * empty instance chosen by apiType.
 */
class AppUtils(@JvmField val apiType: Int) : ObjectConstructor<Any> {

    override fun construct(): Any {
        return when (apiType) {
            // TreeMap and TreeSet built here have no comparator, so their elements or keys must be
            // Comparable, or the first insert throws ClassCastException; ConcurrentSkipListMap
            // also rejects null keys and values.
            17 -> TreeMap<Any, Any>()
            18 -> TreeSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    companion object {
        @JvmField
        var isDebug = false
        @JvmField
        var isTestMode = false
        @JvmField
        var isLogEnabled: Boolean = false

        @JvmField
        var savedPath: String? = null
        @JvmField
        var publicKey: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"
        @JvmField
        var isInitialized = false

        /**
         * Reads the first type argument of the receiver's direct generic superclass, for example
         * List<String> for an object : Base<List<String>>() instance; a superclass without type
         * arguments makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun getSuperTypeArgument(w: Any): Type {
            return (w.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        }

        /**
         * Returns the intercepted continuation, or this if the receiver is not a [ContinuationImpl].
         */
        @JvmStatic
        fun Continuation<Any?>.getIntercepted(): Continuation<Any?> =
            (this as? ContinuationImpl)?.intercepted() ?: this

        /**
         * The flag is read from shared preferences each call; true is returned when the key has
         * never been written.
         */
        @JvmStatic
        fun isVoiceAutoPlay(w: DWord): Boolean {
            return sp("shared_file_config_all_2").getBoolean("key_voice_auto_play_2", true)
        }

        @JvmStatic
        fun Double.roundDoubleToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            // Clamping before Math.round keeps out-of-range values saturated: 3e9 gives
            // Int.MAX_VALUE, 2.5 gives 3 and -2.5 gives -2, since Math.round rounds halves upward.
            return when {
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(this).toInt()
            }
        }

        @JvmStatic
        fun Float.roundFloatToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            // Math.round(Float) already returns an Int and saturates at the Int bounds, so no
            // clamping is needed here.
            return Math.round(this)
        }

        /**
         * Wraps this suspend function into a continuation that runs it once resumed.
         */
        @JvmStatic
        fun <T> (suspend () -> T).createCoroutine(completion: Continuation<T>): Continuation<Unit> {
            // A compiled suspend lambda is itself a BaseContinuationImpl, so create builds a new
            // instance of it bound to completion and no wrapper is needed.
            if (this is BaseContinuationImpl)
                return create(completion)
            // The completion's context picks the wrapper: RestrictedContinuationImpl accepts only
            // EmptyCoroutineContext, and ContinuationImpl keeps any other context so the result
            // can be intercepted.
            val context = completion.context
            @Suppress("UNCHECKED_CAST")
            return if (context === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    private var label = 0

                    // The first resumption runs the function, the second passes its result on.
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            // Label 0 marks that the function has not run; it is moved to 1 before
                            // the call so a later resume, after the function suspended, reaches
                            // the branch that hands the result on.
                            0 -> {
                                label = 1
                                // Rethrows a failure the starter resumed with, so the function
                                // never runs in that case.
                                result.getOrThrow()
                                (this@createCoroutine as (Continuation<T>) -> Any?).invoke(this as Continuation<T>)
                            }
                            // Once the suspended function resumes this continuation with its
                            // outcome, that value or exception is returned, and the base
                            // implementation passes it to completion.
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                }
            else
                object : ContinuationImpl(completion as Continuation<Any?>, context) {
                    private var label = 0

                    // The first resumption runs the function, the second passes its result on.
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutine as (Continuation<T>) -> Any?).invoke(this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                }
        }

        /**
         * Wraps this suspend function with its [receiver] into a continuation that runs it once resumed.
         */
        @JvmStatic
        fun <R, T> (suspend R.() -> T).createCoroutineWithReceiver(
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> {
            // Same steps as createCoroutine, with receiver handed to create and later passed as
            // the function's first argument.
            if (this is BaseContinuationImpl)
                return create(receiver, completion)
            val context = completion.context
            @Suppress("UNCHECKED_CAST")
            return if (context === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    private var label = 0

                    // The first resumption runs the function, the second passes its result on.
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineWithReceiver as (R, Continuation<T>) -> Any?)
                                    .invoke(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                }
            else
                object : ContinuationImpl(completion as Continuation<Any?>, context) {
                    private var label = 0

                    // The first resumption runs the function, the second passes its result on.
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineWithReceiver as (R, Continuation<T>) -> Any?)
                                    .invoke(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                }
        }

        /**
         * Runs this suspend function with [receiver] and [completion] without dispatching;
         * a direct result or failure is passed straight to [completion].
         */
        @JvmStatic
        fun <R, T> (suspend R.() -> T).startCoroutine(
            receiver: R,
            completion: Continuation<T>
        ) {
            // The suspend function is called as a plain function taking the receiver and a
            // continuation, so it runs on the current thread with no dispatch.
            val result = try {
                @Suppress("UNCHECKED_CAST")
                (this as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            // A suspended function resumes completion itself later; only a direct return is
            // forwarded here, so completion is resumed exactly once.
            if (result !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(result as T))
            }
        }

        /**
         * Converts drawable to bitmap.
         * @return bitmap
         * @see Bitmap
         */
        @JvmStatic
        fun Drawable.toBitmap(): Bitmap {
            // Intrinsic width and height must be positive for the non-bitmap path, because
            // Bitmap.createBitmap throws IllegalArgumentException on zero or negative sizes.
            val width = intrinsicWidth
            val height = intrinsicHeight
            return if (this is BitmapDrawable) {
                // A matching size returns the drawable's own bitmap rather than a copy; a 100x100
                // bitmap shown at intrinsic 200x200 gives a new scaled bitmap.
                if (width == bitmap.width && height == bitmap.height) {
                    bitmap
                } else Bitmap.createScaledBitmap(bitmap, width, height, true)
            } else {
                // Drawing uses the drawable's bounds, so they are saved here, set to the full
                // bitmap while drawing, then restored so the drawable's layout elsewhere is
                // unchanged.
                val rect = bounds

                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom

                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    setBounds(0, 0, width, height)
                    draw(Canvas(it))
                    setBounds(left, top, right, bottom)
                }
            }

        }

        @JvmStatic
        fun uploadToCos(cosParam: TencentCosParams, cacheFile: File): PutObjectResult? {
            // A new configuration and client are built on every call, and putObject runs
            // synchronously, so the caller must be off the main thread.
            val cosXmlConfig = COSConfig().apply {
                setEndPoint(COSEndPoint.COS_GZ)
                setHttpProtocol("https")
            }

            // appid, bucket, cosPath and sign all come from cosParam, so the upload target and its
            // authorization are fixed by the caller.
            val cosClient = COSClient(appContext(), cosParam.appid, cosXmlConfig, null)

            val request = PutObjectRequest().apply {

                setBucket(cosParam.bucket)
                setCosPath(cosParam.cosPath)
                setSrcPath(cacheFile.absolutePath)//本地文件的绝对路径
                setSign(cosParam.sign)
                setFilesize(cacheFile.length())
            }

            return cosClient.putObject(request)
        }

        /**
         * For example, ret 0, reason "ok" and achieveRet "x" give
         * resultStatus={0};memo={ok};result={x}.
         */
        @JvmStatic
        fun formatPayResult(ret: Int, reason: String, achieveRet: String): String {
            val rv = StringBuilder()
            rv.append("resultStatus={")
            rv.append(ret)
            rv.append("};memo={")
            rv.append(reason)
            rv.append("};result={")
            rv.append(achieveRet)
            rv.append("}")
            return rv.toString()
        }

        /**
         * Renders the stack trace of this [Throwable] into a string and discards it; failures are ignored.
         */
        @JvmStatic
        fun Throwable.printStackTraceQuietly() {
            try {
                StringWriter().let { sw ->
                    PrintWriter(sw).also {
                        printStackTrace(it)
                    }
                    sw.toString()
                }
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        val isExternalStorageAvailable: Boolean
            get() {
                val state = Environment.getExternalStorageState()
                return !state.isNullOrEmpty()
                        && (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY)
                        && Environment.getExternalStorageDirectory() != null
            }

        @JvmStatic
        fun String.parseQuotedValue(): String? {
            // Only the text between the first and second '=' is kept: key="abc" gives abc, a=b=c
            // gives b.
            val tokens = Pattern.compile("=").split(this)
            if (tokens.size > 1) {
                val quotedValue = tokens[1]
                return if (quotedValue.contains("\""))
                    quotedValue.replace("\"", "")
                else
                    quotedValue
            }
            // No '=' gives null, and so does key= because Pattern.split drops trailing empty
            // tokens, leaving one token.
            return null
        }

        @JvmStatic
        fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                // A null message becomes the text "null" through toString().
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes are 0 to size-1, so a size of 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkStateWithMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun Collection<Any?>.containsAll(collection: Collection<Any?>): Boolean {
            // Each element is checked with the receiver's contains, so an empty argument returns
            // true and duplicates are checked one by one.
            for (e in collection) {
                if (!contains(e)) return false
            }
            return true
        }

        /**
         * Looks [id] up in each direct child of [root] and returns the first match.
         */
        @JvmStatic
        fun <T : View> findViewByIdRecursive(id: Int, root: View?): T? {
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    val found = root.getChildAt(i).findViewById<T>(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Returns marker object which indicates that the function is suspended.
         */
        @JvmStatic
        fun getCoroutineSuspended(): CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED

        @JvmStatic
        fun getCustomView2(dialog: MaterialDialog): View {
            // Throws when no custom view was set on the dialog, for example before setCustomView.
            val view = dialog.view.contentLayout.customView
            return view ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
        }

        @JvmStatic
        fun DialogLayout.dpToPx(dp: Int): Float {
            // Scales by the display density: 16 dp at density 2.0 gives 32.0 px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
            )
        }

        @JvmStatic
        fun MaterialDialog.setCustomView() {
            // This config entry is set before the view is added.
            config["md.custom_view_no_vertical_padding"] = false
            view.contentLayout.run {
                check(this.customView == null) { "Custom view already set." }
                // Inflating against contentLayout with attachToRoot false gives the view that
                // parent's layout params, then addView attaches it; a second call fails the check
                // above with IllegalStateException.
                val inflated = LayoutInflater.from(this.context).inflate(R.layout.layout_pay_dialog, this, false)
                this.customView = inflated
                addView(inflated)
            }
        }

        @JvmStatic
        fun getViewPointOnScreen(view: View): Point {
            // Filled with the view's top-left corner in absolute screen pixels, x first then y.
            val location = IntArray(2) { 0 }
            view.getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

    }

}
