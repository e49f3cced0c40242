@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Trace
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.ViewCompat
import codec.Decoder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.alipay.sdk.m.k.c_2
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.sharedPreferences
import com.tencent.cos.COSClient
import com.tencent.cos.COSConfig
import com.tencent.cos.common.COSEndPoint
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import media.BitReader
import media.BuildInfo
import app.throwable.ThrowableSuppressor2
import shape.AlternateDecoder
import shape.DefaultDecoder
import shape.ElevationDrawable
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
 * Each construct call returns a new empty container: 17 gives a TreeMap, 18 a TreeSet, and any
 * other value a ConcurrentSkipListMap.
 */
class AppUtils(@JvmField val apiType: Int) : ObjectConstructor<Any> {

    override fun construct(): Any {
        return when (apiType) {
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

        @JvmStatic
        fun getSuperTypeArgument(w: Any): Type {
            // This works only when the runtime class directly extends a parameterized type;
            // otherwise the cast throws ClassCastException. Only the first type argument is
            // returned.
            return (w.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        }

        /**
         * Returns the intercepted continuation, or this if the receiver is not a [ContinuationImpl].
         */
        @JvmStatic
        fun Continuation<Any?>.getIntercepted(): Continuation<Any?> =
            (this as? ContinuationImpl)?.intercepted() ?: this

        @JvmStatic
        fun isVoiceAutoPlay(w: DWord): Boolean {
            // Defaults to true when the key has never been written.
            return sharedPreferences(w, "shared_file_config_all_2").getBoolean("key_voice_auto_play_2", true)
        }

        /**
         * Equals Long.MIN_VALUE + 1.
         */
        private const val NO_TIMESTAMP = -9223372036854775807L

        /**
         * Reads the 33-bit clock value from the adaptation field of the packet at [position],
         * or returns [NO_TIMESTAMP] when the packet is damaged, belongs to another [pid] or carries none.
         */
        @JvmStatic
        fun parseTimestamp(reader: BitReader, position: Int, pid: Int): Long {
            reader.setPosition(position)
            // At least the 4-byte header plus the adaptation length byte must remain.
            if (reader.bytesLeft() < 5) {
                return NO_TIMESTAMP
            }
            val header = reader.readInt()
            // Error indicator set
            if (header and 0x800000 != 0) {
                return NO_TIMESTAMP
            }
            // Bits 8 to 20 of the header hold the 13-bit pid. Example: header 0x47010030 gives
            // (0x00010000) shr 8 = 256.
            if ((header and 0x1fff00) shr 8 != pid) {
                return NO_TIMESTAMP
            }
            // Adaptation field present, long enough and flagged as carrying the clock value
            if (header and 0x20 != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 &&
                reader.readUnsignedByte() and 0x10 == 0x10
            ) {
                // The length byte and the flags byte are read inside the condition above, so the
                // reader now sits on the clock bytes. The && stops at the first failed check, so
                // later bytes stay unread. Reordering these checks would shift every read.
                val headerBytes = ByteArray(6)
                reader.readBytes(0, headerBytes, 6)
                // The 33-bit clock value is spread over the first five bytes: bytes 0 to 3 give
                // bits 32 to 1, and the top bit of byte 4 gives bit 0. The sixth byte is read but
                // not used. Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
                return ((headerBytes[0].toLong() and 0xFFL) shl 25) or
                        ((headerBytes[1].toLong() and 0xFFL) shl 17) or
                        ((headerBytes[2].toLong() and 0xFFL) shl 9) or
                        ((headerBytes[3].toLong() and 0xFFL) shl 1) or
                        ((headerBytes[4].toLong() and 0xFFL) shr 7)
            }
            return NO_TIMESTAMP
        }

        @JvmStatic
        fun Double.roundDoubleToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            return when {
                // Clamp before Math.round, which returns a Long here; toInt on a larger value
                // would wrap. Example: 3.0e9 gives Int.MAX_VALUE, and positive infinity also
                // clamps. NaN is rejected above because it would otherwise round to 0.
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(this).toInt()
            }
        }

        @JvmStatic
        fun Float.roundFloatToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            // Math.round on a Float already returns an Int, saturated at the Int range, so no
            // clamping is needed.
            return Math.round(this)
        }

        @JvmStatic
        fun createDecoderFor(a: Int): Decoder = when (a) {
            // Any value other than 1 gives a DefaultDecoder.
            0 -> DefaultDecoder()
            1 -> AlternateDecoder()
            else -> DefaultDecoder()
        }

        // Utilities for elevation overlays
        @JvmStatic
        fun updateElevationOffset(view: View, drawable: ElevationDrawable) {
            val provider = drawable.drawableState.elevationOverlayProvider
            // Nothing changes when the theme's elevation overlay is off or there is no provider.
            if (provider != null && provider.isThemeElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Sum the elevations of all ancestor views
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // updateElevation is called only when the summed elevation changed.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        @JvmStatic
        fun setBackgroundElevation(v: ViewGroup, e: Float) {
            (v.background as? ElevationDrawable)?.setElevation(e)
        }

        @JvmStatic
        fun refreshElevation(view: ViewGroup) {
            (view.background as? ElevationDrawable)?.let {
                updateElevationOffset(view, it)
            }
        }

        /**
         * Wraps this suspend function into a continuation that runs it once resumed.
         */
        @JvmStatic
        fun <T> (suspend () -> T).createCoroutine(completion: Continuation<T>): Continuation<Unit> {
            // An already compiled suspend lambda creates its own fresh instance bound to
            // completion.
            if (this is BaseContinuationImpl)
                return create(completion)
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
                                // A failure passed to the first resumption is rethrown here, so
                                // the function never starts.
                                result.getOrThrow()
                                (this@createCoroutine as (Continuation<T>) -> Any?).invoke(this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                // Reached only when the function suspended and later resumed; its
                                // result is handed on unchanged.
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
            val result = try {
                @Suppress("UNCHECKED_CAST")
                (this as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
            } catch (e: Throwable) {
                // A synchronous throw goes to completion instead of the caller, and completion is
                // then never resumed a second time.
                completion.resumeWith(Result.failure(e))
                return
            }
            // When suspended, completion is resumed later by the function itself, not here.
            if (result !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(result as T))
            }
        }

        /**
         * Runs [block] on [receiver] in this scope and returns its final state,
         * or [COROUTINE_SUSPENDED] when it has not completed yet.
         */
        @JvmStatic
        fun <T> ScopeCoroutine<T>.executeWithScope(
            receiver: ScopeCoroutine<T>,
            block: suspend ScopeCoroutine<T>.() -> T
        ): Any? {
            val result = try {
                @Suppress("UNCHECKED_CAST")
                (block as (ScopeCoroutine<T>, Continuation<T>) -> Any?).invoke(receiver, this)
            } catch (e: Throwable) {
                // A synchronous throw is wrapped so it takes the same completion path as a normal
                // result.
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = makeCompletingOnce(result)
            // Children are still running, so the caller must suspend until they finish.
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is CompletedExceptionally) {
                // The failure is rethrown to the caller instead of being returned as a state.
                throw state.cause
            }
            return state.unboxState()
        }

        /**
         * Converts drawable to bitmap.
         * @return bitmap
         * @see Bitmap
         */
        @JvmStatic
        fun Drawable.toBitmap(): Bitmap {
            val width = intrinsicWidth
            val height = intrinsicHeight
            return if (this is BitmapDrawable) {
                // When sizes match, the drawable's own bitmap is returned rather than a new one.
                if (width == bitmap.width && height == bitmap.height) {
                    bitmap
                } else Bitmap.createScaledBitmap(bitmap, width, height, true)
            } else {
                // The bounds are saved because drawing temporarily resets them to the intrinsic
                // size; they are restored after drawing. Without an intrinsic size (-1),
                // createBitmap throws IllegalArgumentException.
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
            val cosXmlConfig = COSConfig().apply {
                setEndPoint(COSEndPoint.COS_GZ)
                setHttpProtocol("https")
            }

            val cosClient = COSClient(appContext(), cosParam.appid, cosXmlConfig, null)

            val request = PutObjectRequest().apply {

                setBucket(cosParam.bucket)
                setCosPath(cosParam.cosPath)
                setSrcPath(cacheFile.absolutePath)//本地文件的绝对路径
                setSign(cosParam.sign)
                // The size is read now; File.length returns 0 for a missing file.
                setFilesize(cacheFile.length())
            }

            // The upload runs on the calling thread, and its result is returned.
            return cosClient.putObject(request)
        }

        @JvmStatic
        fun getCancelledMessage(): String {
            c_2.a(c_2.CANCELED.b()).let {
                // The cancelled message always carries an empty result part.
                return formatPayResult(it.b(), it.a(), "")
            }
        }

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
            // The rendered text is discarded. Any Throwable thrown while printing, including
            // Errors, is swallowed.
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
                // True only for mounted or mounted read-only storage.
                return !state.isNullOrEmpty()
                        && (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY)
                        && Environment.getExternalStorageDirectory() != null
            }

        @JvmStatic
        fun Throwable.addSuppressedException(exception: Throwable) {
            // A throwable is never recorded as suppressed by itself; such a call returns without
            // effect.
            if (this === exception) {
                return
            }
            ThrowableSuppressor2.instance.addSuppressed(this, exception)
        }

        @JvmStatic
        fun String.parseQuotedValue(): String? {
            // Only the text between the first and second "=" is used, with every quote removed.
            // Example: a="b"=c gives b. With no "=" present, or "key=" (trailing empty tokens are
            // dropped), null is returned.
            val tokens = Pattern.compile("=").split(this)
            if (tokens.size > 1) {
                val quotedValue = tokens[1]
                return if (quotedValue.contains("\""))
                    quotedValue.replace("\"", "")
                else
                    quotedValue
            }
            return null
        }

        @JvmStatic
        fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                // A null message becomes the text "null".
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
            // Valid indices are 0 until size; a size of 0 rejects every index.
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
            // Null is reported as IllegalStateException, not NullPointerException.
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
            // An empty collection always gives true.
            for (e in collection) {
                if (!contains(e)) return false
            }
            return true
        }

        /**
         * Looks [id] up in each direct child of [root] and returns the first match.
         */
        @JvmStatic
        fun findViewByIdRecursive(id: Int, root: View?): View? {
            // The root itself is never matched. A root that is not a ViewGroup always gives null.
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    val found = root.getChildAt(i).findViewById<View>(id)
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
            val view = dialog.view.contentLayout.customView
            // Throws unless a custom view was set on this dialog.
            return view ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
        }

        @JvmStatic
        fun DialogLayout.dpToPx(dp: Int): Float {
            // Example: at density 2.0, 8 dp gives 16f px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
            )
        }

        @JvmStatic
        fun MaterialDialog.setCustomView() {
            // The flag is set before inflating. The check throws IllegalStateException on a second
            // call, so the view is added only once.
            config["md.custom_view_no_vertical_padding"] = false
            view.contentLayout.run {
                check(this.customView == null) { "Custom view already set." }
                // The layout is inflated without attaching, then added exactly once by addView.
                val inflated = LayoutInflater.from(this.context).inflate(2131493118, this, false)
                this.customView = inflated
                addView(inflated)
            }
        }

        @JvmStatic
        fun getViewPointOnScreen(view: View): Point {
            // Index 0 holds x and index 1 holds y, in screen coordinates.
            val location = IntArray(2) { 0 }
            view.getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

        @JvmStatic
        fun beginTrace(name: String) {
            // beginTrace and endTrace use the same SDK check, so sections stay paired.
            if (BuildInfo.sdkInt >= 18) {
                Trace.beginSection(name)
            }
        }

        @JvmStatic
        fun endTrace() {
            if (BuildInfo.sdkInt >= 18) {
                Trace.endSection()
            }
        }
    }

}
