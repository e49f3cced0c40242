/*
 * Groups unrelated stateless helpers in the companion object of AppUtils: numeric and bit-flag
 * helpers, parsers for semicolon-delimited key={value} strings and JSON data, TextView, toolbar
 * and drawable setup, image picking, fragment navigation for links and auth errors, screen
 * metrics, and recursive directory deletion. Only two methods call another method here:
 * setHtmlTextWithDefaults delegates to setHtmlText, and deleteRecursively recurses into itself.
 * The only shared state is the mutable cachedStrings field. The fragment helpers run inside
 * with(fragment), so their navigation and toast calls act on the fragment that is passed in.
 */
package app.utils

import app.fragment.BaseFragment
import app.picture.CoilImageEngine
import app.picture.CompressEngine
import app.picture.UCropFileEngine
import app.util2.CommonUtils.Companion.setTint
import app.util2.CommonUtils.Companion.toBitmapDrawable
import app.veldato.VeldaToViewParams
import androidx.appcompat.content.res.AppCompatResources
import util.AppUtils.Companion.printStackTraceQuietly
import util.AppUtils.Companion.roundFloatToInt
import com.google.android.material.appbar.MaterialToolbar
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountError
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.ext.navToLyricsHome
import com.zenlazo.learn.app.common.ext.navToUrlPage
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import okio.FileSystem
import okio.Path
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.pow
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

class AppUtils {

    companion object {
        @JvmField
        var cachedStrings: Array<String>? = null


        /**
         * Throws a bare IllegalArgumentException with no message when the condition is false, so a
         * stack trace is the only clue to which check failed.
         */
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * The min check runs first, so when min > max every value below min returns min, and every
         * value that is at least min returns max.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * The safe cast makes this a no-op when the button's drawable is not an AnimationDrawable.
         */
        fun AppCompatImageButton.startButtonAnimation() {
            val animationDrawable = this.drawable as? AnimationDrawable
            animationDrawable?.start()
        }

        fun AppCompatImageButton.stopButtonAnimation() {
            val animationDrawable = this.drawable as? AnimationDrawable
            animationDrawable?.stop()
            // Rewinding to frame 0 makes a stopped button show the first frame rather than
            // whichever frame the animation stopped on.
            animationDrawable?.selectDrawable(0)
        }

        /**
         * Same stop-and-rewind as stopButtonAnimation, but for any ImageView, and it does nothing
         * when the drawable isn't animated.
         */
        fun stopImageAnimation(appCompatImageView: ImageView) {
            val animationDrawable = appCompatImageView.drawable as? AnimationDrawable
            animationDrawable?.stop()
            animationDrawable?.selectDrawable(0)
        }

        /**
         * Kotlin binds the infix `and` tighter than `==`, so this reads as (value and flag) ==
         * flag and requires every bit of flag to be set. With value 6: flag 4 gives true, flag 5
         * gives 4 != 5 and so false, and flag 0 is always true.
         */
        fun hasFlag(value: Int, flag: Int): Boolean {
            return value and flag == flag
        }

        /**
         * Scales by 10 and rounds to an integer, then rebuilds one decimal place by hand from the
         * integer's quotient and remainder. For example, 2.5 becomes 25, which yields "2" and "5",
         * so the result is "2.5".
         */
        fun formatFloat(f: Float): String {
            //先检测出小数，来获取需要的小数段
            val tempTo5 = (f * (10.0.pow(1)).toFloat()).roundFloatToInt()

            // 获取保留1位小数点后的散点
            val tempfr = Math.abs(tempTo5 % 10)
            // The sign is added separately because integer division drops it when the whole part
            // is zero. For -0.5 the value becomes -5, and -5 / 10 is 0, so without the prefix the
            // result would read "0.5" instead of "-0.5".
            return (if (tempTo5 < 0) "-" else "") + Math.abs(tempTo5 / 10).toString() + "." + tempfr
        }

        /**
         * 获取系统属性
         */
        fun getSystemProperty(property: String): String? {
            // Reads a system property through reflection on android.os.SystemProperties.get(key,
            // default). The value returned for an unset property and the value returned when the
            // reflective call throws are the same literal, so callers cannot tell the two cases
            // apart.
            return try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method: Method = clazz.getMethod("get", String::class.java, String::class.java)
                // get is a static method, so the receiver passed to invoke is ignored.
                method.invoke(clazz, property, "") as String?
            } catch (e: Exception) {
                ""
            }
        }
        //获取结果
        fun extractResultField(resultStatus: String, key: String): String? {
            // Returned unchanged when the key isn't found or compiling or matching throws, so "?"
            // means the field was not extracted.
            var tempResultStatus: String? = "?"
            try {
                // The key is spliced into the regex unescaped, so regex metacharacters in it are
                // interpreted. The match must start at the beginning of the string or right after
                // ';', which keeps "xmemo={1}" from matching key "memo". Group 2 is everything up
                // to the first '}'. For "resultStatus={9000};memo={ok}", key "resultStatus" gives
                // "9000".
                val resultStatusPattern = "(^|;)${key}=\\{([^}]*?)\\}"
                val matcher: Matcher =
                    Pattern.compile(resultStatusPattern).matcher(resultStatus)
                if (matcher.find()) {
                    tempResultStatus = matcher.group(2)
                }
            } catch (t: Throwable) {
                t.printStackTraceQuietly()
            }
            return tempResultStatus
        }

        /**
         * Splits the text on ';' and maps each segment's text before "={" to the text between "={"
         * and the segment's last '}'. For example, "a={1};b={x}" gives {a=1, b=x}. When a key
         * repeats, the later segment wins. Every segment must contain "={" and a later '}',
         * otherwise substring throws StringIndexOutOfBoundsException.
         */
        fun parseResultMap(resultStatus: String): HashMap<String, String> {
            // 与 Java 的 String.split 一致，去掉末尾的空串
            val strings = Pattern.compile(";").split(resultStatus)
            val result = HashMap<String, String>()
            for (s in strings) {
                val etfIndex = s.indexOf("={")
                val key = s.substring(0, etfIndex)
                val valueStart = key + "={"
                // Since key is the prefix ending at "={", valueStart is always found at index 0,
                // so the value starts right after "={".
                val startPos = s.indexOf(valueStart)
                val endPos = s.lastIndexOf("}")
                val value = s.substring(startPos + valueStart.length, endPos)
                result[key] = value
            }
            return result
        }


        /**
         * True for primitives, String, the eight boxed wrapper types and java.lang.Void.
         * Int::class.javaObjectType and the lines after it name the boxed classes such as
         * java.lang.Integer, which isPrimitive does not cover.
         */
        fun isSimpleType(clazz: Class<*>): Boolean {
            return when {
                clazz.isPrimitive -> true
                clazz == String::class.java -> true
                clazz == Int::class.javaObjectType -> true
                clazz == Long::class.javaObjectType -> true
                clazz == Double::class.javaObjectType -> true
                clazz == Float::class.javaObjectType -> true
                clazz == Boolean::class.javaObjectType -> true
                clazz == Short::class.javaObjectType -> true
                clazz == Char::class.javaObjectType -> true
                clazz == Byte::class.javaObjectType -> true
                clazz == Void::class.java -> true
                else -> false
            }
        }


        /**
         * Reads a JSON asset in one read sized by available() and returns its "qing", "zhuo" and
         * "ao" arrays in that order. getJSONArray throws JSONException if any of the three keys is
         * missing.
         */
        fun readAssetArrays(): Triple<JSONArray, JSONArray, JSONArray> {
            var jsonString = ""
            try {
                val inputStream = getAppContext().assets.open("")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, Charset.forName("utf-8"))
            } catch (ex: IOException) {
            }

            // An IOException above is swallowed, so a failed read surfaces here as a JSONException
            // from parsing the unread text rather than as an IOException.
            val jsonObject = JSONObject(jsonString)
            val qingArray = jsonObject.getJSONArray("qing")
            val zhuoArray = jsonObject.getJSONArray("zhuo")
            val aoArray = jsonObject.getJSONArray("ao")

            return Triple(qingArray, zhuoArray, aoArray)
        }



        /**
         * Math.getExponent returns MAX_EXPONENT + 1 for NaN and both infinities, so only those
         * fail. For example, 1.0 has exponent 0 and returns true.
         */
        fun isFiniteDouble(d: Double): Boolean {
            return java.lang.Math.getExponent(d) <= java.lang.Double.MAX_EXPONENT
        }

        /**
         * Builds up to four compound drawables from the params, sizes and tints them identically,
         * places them by layout direction, and then sets the drawable padding. Every slot is
         * replaced, so a slot whose resource is null clears any drawable the TextView already had
         * there.
         */
        fun applyVectorDrawable(
            textView: TextView,
            veldaToViewParams: VeldaToViewParams
        ) {
            // Height resolves in priority order: explicit iconHeight, then heightRes, then the
            // shared squareSizeRes. Width follows the same order below. Either may stay null and
            // is passed to toBitmapDrawable as null.
            var height = veldaToViewParams.iconHeight
            if (height == null && veldaToViewParams.heightRes != null) {
                height =
                    textView.context.resources.getDimensionPixelSize(veldaToViewParams.heightRes!!)
            }
            val commonSize = veldaToViewParams.squareSizeRes
            if (height == null && commonSize != null) {
                height = textView.context.resources.getDimensionPixelSize(commonSize)
            }

            var width = veldaToViewParams.iconWidth
            if (width == null && veldaToViewParams.widthRes != null) {
                width =
                    textView.context.resources.getDimensionPixelSize(veldaToViewParams.widthRes!!)
            }
            if (width == null && commonSize != null) {
                width = textView.context.resources.getDimensionPixelSize(commonSize)
            }

            // One tint colour applies to all four drawables. Each drawable is converted with
            // toBitmapDrawable before tinting, and the tint is applied to the converted drawable.
            val tintColor = veldaToViewParams.tintColor

            /* start */
            var drawableStart: Drawable? = null
            if(veldaToViewParams.drawableStartRes != null){
                drawableStart =
                    AppCompatResources.getDrawable(textView.context, veldaToViewParams.drawableStartRes!!)
            }
            if (drawableStart != null) {
                drawableStart = drawableStart.toBitmapDrawable(textView.context, width, height)
                drawableStart.setTint(tintColor)
            }

            /* end */

            var drawableEnd: Drawable? = null
            if(veldaToViewParams.drawableEndRes != null){
                drawableEnd =
                    AppCompatResources.getDrawable(textView.context, veldaToViewParams.drawableEndRes!!)
            }
            if (drawableEnd != null) {
                drawableEnd = drawableEnd.toBitmapDrawable(textView.context, width, height)
                drawableEnd.setTint(tintColor)
            }

            /* bottom */
            var drawableBottom: Drawable? = null
            if(veldaToViewParams.drawableBottomRes != null){
                drawableBottom =
                    AppCompatResources.getDrawable(
                        textView.context,
                        veldaToViewParams.drawableBottomRes!!
                    )
            }
            if (drawableBottom != null) {
                drawableBottom = drawableBottom.toBitmapDrawable(textView.context, width, height)
                drawableBottom.setTint(tintColor)
            }

            /* top */
            var drawableTop: Drawable? = null
            if(veldaToViewParams.drawableTopRes != null){
                drawableTop =
                    AppCompatResources.getDrawable(textView.context, veldaToViewParams.drawableTopRes!!)
            }
            if (drawableTop != null) {
                drawableTop = drawableTop.toBitmapDrawable(textView.context, width, height)
                drawableTop.setTint(tintColor)
            }

            /* set textView drawables */
            val isRtl = veldaToViewParams.isRtlLayout
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom, so in RTL
            // the end drawable goes on the left and the start drawable on the right.
            if (isRtl) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableEnd, drawableTop, drawableStart, drawableBottom
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableStart, drawableTop, drawableEnd, drawableBottom
                )
            }

            // An explicit pixel padding wins over the dimension resource. When both are null, the
            // TextView keeps its current padding.
            val padding = veldaToViewParams.compoundDrawablePadding
            if (padding != null) {
                textView.compoundDrawablePadding = padding
            } else {
                val paddingRes = veldaToViewParams.compoundDrawablePaddingRes
                if (paddingRes != null) {
                    textView.compoundDrawablePadding = textView.context.resources.getDimensionPixelSize(paddingRes)
                }
            }

        }

        /**
         * Opens a single-image gallery picker that returns directly after the first pick. The crop
         * engine is chosen by circle, the result is compressed, and the camera and GIFs are
         * excluded. callback receives the result list, or null when the user cancels.
         */
        fun openImagePicker(fragment: Fragment, circle: Boolean, callback: (ArrayList<LocalMedia>?) -> Unit) {
            // Circle mode crops 1:1 with the engine's flag set to true, and any other mode crops
            // 3:4 with the flag set to false.
            val engine = if(circle){
                UCropFileEngine(1f,1f,true)
            }else{
                UCropFileEngine(3f,4f,false)
            }
            PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoilImageEngine())
                .isWithSelectVideoImage(false) //图片和视频是否可以同选
                .setMaxSelectNum(1)
                .setImageSpanCount(4)
                .isEmptyResultReturn(true)
                .setRequestedOrientation(-1)
                .isOriginalControl(false)
                .setSelectionMode(
                    1
                )
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isPreviewAudio(false)
                .isDisplayCamera(false)
                .setCropEngine(engine)
                .setCompressEngine(CompressEngine())
                .isGif(false)
                .isOpenClickSound(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Both outcomes go through the same callback, so null is the only way it
                    // learns of a cancel.
                    override fun onResult(result: ArrayList<LocalMedia>?) = callback(result)
                    override fun onCancel() = callback(null)
                })
        }

        /**
         * Reacts only to the six listed AccountError codes and only while AccountHelper reports a
         * login. In that case it clears the account state and navigates this fragment's
         * NavController to accountLoginFragment with the error message under "bundle_key_message".
         * Any other error, or one received while no login is held, does nothing.
         */
        fun handleAuthError(fragment: BaseFragment<*>, e: AppException) = with(fragment) {
            val errCode = e.errCode
            val errCodeFlag = (errCode == AccountError.AUTHENTICATION_ERROR.key
                    || errCode == AccountError.NO_AUTHENTICATION.key
                    || errCode == AccountError.LOGIN_REPEAT_ERROR.key
                    || errCode == AccountError.ACCOUNT_LOGOFF_ERROR.key
                    || errCode == AccountError.DATA_SIGN_ERROR_JP.key
                    || errCode == AccountError.DATA_SIGN_ERROR_KAKA.key)
            if (errCodeFlag && AccountHelper.isLoggedIn()) {
                AccountHelper.clear()

                run {
                    findNavController()
                        .navigate(
                            R.id.accountLoginFragment,
                            Bundle().apply {
                                putString("bundle_key_message", e.errorMsg)
                            }
                        )
                }
            }
        }





        /**
         * Scans only the toolbar's direct children and returns the first TextView whose text
         * matches title. TextUtils.equals compares the characters of the two CharSequences. It
         * returns null when no child matches, for example before a title has been set.
         */
        fun findTitleView(
            toolbar: MaterialToolbar,
            title: CharSequence
        ): TextView? {
            val childCount = toolbar.childCount

            for (i in 0 until childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView && TextUtils.equals(child.text, title)) {
                    return child
                }
            }

            return null
        }

        /**
         * Routes a link from this fragment. A null or empty url is only logged. A non-hierarchical
         * URI shows the unsupported toast. The kaka scheme with authority listening_article opens
         * a listening detail, http and https open the in-app URL page, and anything else shows the
         * toast.
         */
        fun openLink(fragment: Fragment, url: String?): Unit = with(fragment) {
            if (url.isNullOrEmpty()) {
                LogUtil.log("not or empty")
                return
            }

            val uri = Uri.parse(url)
            // Opaque URIs such as "mailto:x" are not hierarchical; getQueryParameter throws on
            // them, so they are turned away before any query is read.
            if (!uri.isHierarchical) {
                LogUtil.log("isHierarchical not ")
                showFragmentToast("当前版本不支持打开，请升级版本后再试一试")
                return
            }

            when (uri.scheme) {
                "kaka" -> {
                    val authority = uri.authority
                    if (authority != null && authority == "listening_article") {
                        val id = uri.getQueryParameter("id")
                        if (!id.isNullOrEmpty()) {
                            navToListeningDetail(id)
                        } else {
                            navToLyricsHome()
                        }
                        return
                    }

                    showFragmentToast("当前版本不支持打开，请升级版本后再试一试")
                }

                "http", "https" -> {
                    navToUrlPage(uri.toString())
                }

                else -> {
                    LogUtil.log("not http or kana link")
                    showFragmentToast("当前版本不支持打开，请升级版本后再试一试")
                }
            }
        }

        /**
         * Sets this TextView's text from HTML. isFormat strips literal lowercase <p> and </p> tags
         * first, and isHtml chooses the flags passed on API 24 and above.
         */
        @JvmStatic
        fun TextView.setHtmlText(
            htmlSource: String,
            isFormat: Boolean = false,
            isHtml: Boolean = true
        ) {
            val source = if (isFormat) htmlSource.replace("<p>", "").replace("</p>", "") else htmlSource
            // 0 为传统模式，63 为紧凑模式
            val flags = if (isHtml) 0 else 63
            // Html.fromHtml(String, Int) exists only from API 24, so older devices use the
            // one-argument overload and the chosen flags have no effect there.
            this.text = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(source, flags)
            } else {
                Html.fromHtml(source)
            }
        }

        /**
         * Derives setHtmlText's two booleans from bits of options. Bit 2 clear means isFormat, and
         * bit 4 set means isHtml. For example, options 0 gives isFormat true and isHtml false, so
         * flags 63, and options 6 gives isFormat false and isHtml true, so flags 0.
         */
        fun TextView.setHtmlTextWithDefaults(
            htmlSource: String,
            options: Int
        ) {
            val isFormat = (options and 2) == 0
            val isHtml = (options and 4) != 0

            setHtmlText(htmlSource, isFormat, isHtml)
        }



        /**
         * Returns the window size in dp as (width, height), truncated toward zero. For example,
         * 1080 px at density 2.75 gives 392.
         */
        @JvmStatic
        fun getScreenSize(activity: MainActivity): Pair<Int, Int> {
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)

            // A zero or negative density falls back to 1, which avoids dividing by zero and
            // returns raw pixels in that case.
            val density = displayMetrics.density.takeIf { it > 0 } ?: 1f

            val screenWidth = (displayMetrics.widthPixels / density).toInt()
            val screenHeight = (displayMetrics.heightPixels / density).toInt()

            return screenWidth to screenHeight
        }

        /**
         * Reads density through the WindowManager's default display. Unlike getScreenSize, it does
         * not guard against a non-positive value.
         */
        fun getScreenDensity(context: Context): Float {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.density
        }

        //工具方法 dp 转 px
        fun dpToPx(context: Context, dp: Double): Int {
            val density: Float = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds half up for positive values: 10 dp at density
            // 2.75 gives 27.5 + 0.5 = 28 px. Negative results still truncate toward zero, so -10
            // dp gives -27.
            return (dp * density + 0.5).toInt()
        }



        /**
         * Deletes everything inside dir but not dir itself, descending into subdirectories before
         * deleting them. A missing dir returns silently.
         */
        @Throws(IOException::class)
        fun deleteRecursively(fileSystem: FileSystem, dir: Path) {
            // FileNotFoundException is caught before it can reach the @Throws contract, so only
            // the listing of a missing directory is treated as nothing to delete.
            val paths = try {
                fileSystem.list(dir)
            } catch (e: FileNotFoundException) {
                return
            }
            // Failures don't stop the loop. The first IOException is kept and rethrown after every
            // entry has been tried, and later ones are dropped.
            var failedException: IOException? = null
            for (path in paths) {
                try {
                    if (fileSystem.metadata(path).isDirectory) {
                        // If a nested call throws, the exception is caught by this loop and the
                        // now non-empty directory delete below is still attempted, but the first
                        // exception remains the one reported.
                        deleteRecursively(fileSystem, path)
                    }

                    fileSystem.delete(path)

                } catch (e: IOException) {
                    if (failedException == null) {
                        failedException = e
                    }
                }
            }

            if (failedException != null) {
                throw failedException
            }
        }


        /**
         * Prefers hanja, then foreign, and returns an empty string when both are null or empty.
         */
        fun getDisplayWord(word: DWordSearch): String = word.run {
            val hanjaNullOrEmpty = hanja.isNullOrEmpty()
            val foreignNullOrEmpty = foreign.isNullOrEmpty()
            when {
                !hanjaNullOrEmpty -> hanja.orEmpty()
                !foreignNullOrEmpty -> foreign.orEmpty()
                else -> ""
            }
        }

        /**
         * Levels 1 and 2 map to the first label and 3 and 4 to the second. Every other value,
         * including 0, negatives and 5 or more, maps to the last label.
         */
        fun GrammarSearch.getLevelName(): String {
            return when (this.level) {
                1, 2 -> "初级"
                3, 4 -> "中级"
                else -> "高级"
            }
        }

        /**
         * Combines pronun and romaja, with romaja wrapped in brackets. For example, pronun "a"
         * with romaja "b" gives "a  [b]" (two spaces), romaja alone gives "[b]", pronun alone
         * gives "a", and neither gives an empty string.
         */
        fun getPronunciationText(word: DWordSearch): String = word.run {
            val pronunNullOrEmpty = pronun.isNullOrEmpty()
            val romajaNullOrEmpty = romaja.isNullOrEmpty()
            when {
                pronunNullOrEmpty && romajaNullOrEmpty -> ""
                pronunNullOrEmpty && !romajaNullOrEmpty -> "[$romaja]"
                !romajaNullOrEmpty -> "$pronun  [$romaja]"
                else -> "$pronun"
            }
        }


        /**
         * Converts each JSON object into a Kana in array order, using the array index as the first
         * constructor argument.
         */
        fun parseKanaList(kanaArray: JSONArray): ArrayList<Kana> {
            val kanaArrayList: ArrayList<Kana> = ArrayList<Kana>()
            val total: Int = kanaArray.length()
            for (i in 0 until total) {
                // getJSONObject, getString and getInt throw JSONException on a missing key or
                // mistyped entry, so one bad element aborts the whole list.
                val json: JSONObject = kanaArray.getJSONObject(i)
                val ping: String = json.getString("ping")
                val pian: String = json.getString("pian")
                val luoma: String = json.getString("luoma")
                val type: Int = json.getInt("type")
                val source: String = json.getString("source")
                val example: String = json.getString("example")
                kanaArrayList.add(
                    Kana(
                        i, ping, pian, luoma, type,
                        "",
                        source,
                        example
                    )
                )
            }
            return kanaArrayList
        }



        /**
         * Clears only the bits of reviewFlag and leaves the rest. For example, review 0b110 with
         * flag 0b010 becomes 0b100. hasFlag can test the same bits.
         */
        fun clearReviewFlag(word: Word, reviewFlag: Int) {
            word.review = word.review and reviewFlag.inv()
            word.review
        }

        /**
         * Sets the bits of reviewFlag and is idempotent. For example, review 0b100 with flag 0b001
         * becomes 0b101, and calling it again leaves 0b101.
         */
        fun setReviewFlag(word: Word, reviewFlag: Int) {
            word.review = word.review or reviewFlag
            word.review
        }



    }
}
