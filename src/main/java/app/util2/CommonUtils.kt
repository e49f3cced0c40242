/*
 * Groups static helpers for time and date text, step lists, MD5 hex strings, array copies, color
 * blending, payment-result parsing and host names, plus a small size-capped file logger. Host
 * handling runs from toCanonicalHost into decodeIpv6, which turns an IPv6 literal into 16 bytes.
 * toCanonicalHost then prints that address in its shortest form through an okio Buffer. The
 * logger's only shared state is the three companion fields: setLogConfig must set a file name and
 * a header before writeLog, writeError or writeLines write anything, and these four methods share
 * the companion's lock. logWarn and logError send their text through formatLogMessage before
 * handing it to android.util.Log.
 */
package app.util2

import android.content.Context
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.network.serverUrl
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Interpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToLong
import scroller.FixedDurationScroller
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.Ordering
import com.google.common.collect.SortedMultiset
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager
import com.zenlazo.learn.common.base.appContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.net.IDN
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.SortedSet
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.Buffer

/**
 * The class has no instance members, so every helper is reached through the companion.
 */
open class CommonUtils {

    companion object {

        /**
         * Folder for the log file, set only by setLogConfig; unlike the two fields below,
         * writeLines does not check it for emptiness.
         */
        @JvmField
        var logDir = ""

        /**
         * While this is empty, writeLines returns without writing.
         */
        @JvmField
        var logFileName = ""

        /**
         * Text written at the start of every log line; while it is empty, writeLines returns
         * without writing.
         */
        @JvmField
        var logHeader = ""

        /**
         * 转 CDN 链接 直接拼
         */
        @JvmStatic
        fun toCdnUrl(path: String?): String = serverUrl("https://assets.example${path.orEmpty()}")

        /**
         * Formats milliseconds as mm:ss
         */
        @JvmStatic
        fun Long.toTime(): String {
            // Whole minutes are kept exact and only the leftover milliseconds are rounded. For
            // example, 125600 ms gives 2*60 + round(5.6) = 126 s, which prints as "02:06". 59600
            // ms rounds up to 60 s and prints as "01:00". Minutes are not capped, so 6000000 ms
            // prints as "100:00".
            val totalSeconds = this / 60000 * 60 + ((this % 60000).toInt().toFloat() / 1000).roundToLong()
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val prefix = (if (minutes < 10) "0" else "") + minutes + ":"
            return (if (seconds < 10) prefix + "0" else prefix) + seconds
        }

        /**
         * 向上取整
         */
        @JvmStatic
        fun divideRoundUp(value: Int, factor: Int): Int {
            // A zero factor returns 0 instead of dividing by zero. Otherwise one is added whenever
            // a remainder exists, so 7 and 3 give 2 + 1 = 3, while 9 and 3 give 3.
            return when (factor) {
                0 -> 0
                else -> value / factor + (if (value % factor == 0) 0 else 1)
            }
        }

        /**
         * The result is today's date shifted by days, where a negative count moves into the past.
         * Calendar.add carries the shift across month and year ends, and the fixed CHINA locale
         * keeps the pattern's output the same on every device.
         */
        @JvmStatic
        fun dateAfterDays(days: Int): String {
            val format = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.CHINA)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, days)
            return format.format(calendar.time)
        }

        /**
         * Step values up to [max]: multiples of 5 up to 50, of 10 up to 100, of 25 up to 500
         */
        @JvmStatic
        fun stepOptions(max: Int): ArrayList<Int> {
            // The result is built top-down: a max that is off its step comes first, then the steps
            // above the lower band, then the recursive list for that band. For example, 120 gives
            // [120, 60, 70, 80, 90, 100, 5, 10, …, 50], so the list is not sorted overall.
            val list = ArrayList<Int>()
            // Any max above 500 only adds the list for 500, so max itself is not included.
            if (max > 500) {
                list.addAll(stepOptions(500))
            }
            // Inside the 25-step band, an off-step max such as 120 is added on its own. For max =
            // 500, the loop already produces 500, so it is not added twice.
            if (max > 100 && max <= 500) {
                if (max < 500 && max % 25 != 0) list.add(max)
                // When (max - 100) / 25 is 0, the range 1..0 is empty and no 25-steps are added.
                for (i in 1..(max - 100) / 25) list.add(i * 25 + 100)
                list.addAll(stepOptions(100))
            }
            if (max > 50 && max <= 100) {
                if (max < 100 && max % 10 != 0) list.add(max)
                for (i in 1..(max - 50) / 10) list.add(i * 10 + 50)
                list.addAll(stepOptions(50))
            }
            // A max that is not a multiple of 5, such as 3, yields just [3]; 0 yields an empty
            // list.
            if (max <= 50) {
                if (max < 50 && max % 5 != 0) list.add(max)
                for (i in 1..max / 5) list.add(i * 5)
            }
            return list
        }

        /**
         * Type codes 1 through 11 each map to their own string, and any other code gets the shared
         * fallback string. The text is read through appContext(), so that context must already be
         * available.
         */
        @JvmStatic
        fun typeName(type: Int): String {
            val stringResId = when (type) {
                1 -> R.string.type_name_1
                2 -> R.string.type_name_2
                3 -> R.string.type_name_3
                4 -> R.string.type_name_4
                5 -> R.string.type_name_5
                6 -> R.string.type_name_6
                7 -> R.string.type_name_7
                8 -> R.string.type_name_8
                9 -> R.string.type_name_9
                10 -> R.string.type_name_10
                11 -> R.string.type_name_11
                else -> R.string.type_name_other
            }
            return appContext().resources.getString(stringResId)
        }

        @JvmStatic
        fun toCalendarItem(color: Int, timestamp: Long): com.haibin.calendarview.Calendar {
            val calendar = Calendar.getInstance()
            // The timestamp is in seconds and is converted to milliseconds. Year, month and day
            // are then taken in the device's default time zone.
            calendar.timeInMillis = timestamp * 1000
            return com.haibin.calendarview.Calendar().apply {
                year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, so 1 is added to give the 1-based month that the
                // calendar view item stores.
                month = calendar.get(Calendar.MONTH) + 1
                day = calendar.get(Calendar.DAY_OF_MONTH)
                schemeColor = color
            }
        }

        /**
         * Returns true only when iterable is a sorted set or sorted multiset whose ordering equals
         * comparator. Any other iterable returns false at once.
         */
        @JvmStatic
        fun hasSameComparator(iterable: Iterable<*>, comparator: Comparator<*>): Boolean {
            val comparator2: Comparator<*>? = if (iterable is SortedSet<*>) {
                // A SortedSet reports null when it uses natural ordering, so Guava's natural
                // Ordering stands in for it. This lets a caller who passes that same Ordering get
                // a match.
                iterable.comparator() ?: Ordering.natural<Comparable<Any>>()
            } else if (iterable is SortedMultiset<*>) {
                // A SortedMultiset's comparator is compared as returned.
                iterable.comparator()
            } else {
                return false
            }
            return comparator == comparator2
        }

        /**
         * Uses the platform default charset, whereas md5Hex always uses UTF-8.
         */
        @JvmStatic
        fun String.md5(): String {
            var result: String? = null
            try {
                // If either block throws, the exception is only printed and result stays null.
                val bytes = toByteArray(Charset.defaultCharset())
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(bytes)
                    val hash = digest.digest()
                    val chars = CharArray(32)
                    var index = 0
                    for (i in 0 until 16) {
                        val b = hash[i].toInt()
                        val hexDigits = "0123456789abcdef".toCharArray()
                        // The infix operators apply left to right, so the byte is shifted first
                        // and then masked. This takes the high nibble even when the sign-extended
                        // Int is negative.
                        chars[index] = hexDigits[b ushr 4 and 0xf]
                        chars[index + 1] = hexDigits[b and 0xf]
                        index += 2
                    }
                    result = String(chars)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When hashing failed, result is still null here and this throws NullPointerException
            // instead of returning.
            return result!!
        }

        @JvmStatic
        fun Long?.orZero(): Long = this ?: 0L

        /**
         * The check is case-sensitive and rejects only upper-case GET and HEAD, so "get" or "POST"
         * return true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")

        /**
         * When both sizes are given, the drawable is rasterized into a new ARGB_8888 bitmap of
         * exactly that size. If either size is null, the same drawable is returned unchanged.
         */
        @JvmStatic
        fun Drawable.toBitmapDrawable(context: Context, width: Int?, height: Int?): Drawable {
            return when {
                width != null && height != null -> {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Changes this drawable's own bounds, and the change persists after the call.
                    this.setBounds(0, 0, width, height)
                    this.draw(canvas)
                    BitmapDrawable(context.resources, bitmap)
                }
                else -> this
            }
        }

        /**
         * Uses reflection to replace ViewPager's private scroller with a FixedDurationScroller
         * that keeps the pager's own interpolator. If either field cannot be found or accessed,
         * the exception is swallowed and the pager keeps its default scroller.
         */
        @JvmStatic
        fun setPagerScroller(context: Context, pager: NonSwipePager) {
            try {
                val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                val intr = ViewPager::class.java.getDeclaredField("sInterpolator")
                intr.isAccessible = true
                // sInterpolator is a static field, so it is read with a null receiver.
                val interpolator = intr.get(null) as Interpolator?
                val scroller = FixedDurationScroller(context, interpolator)
                // Setting the field on the pager instance affects only this pager.
                mScroller.set(pager, scroller)
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }
        }

        /**
         * Hashes the UTF-8 bytes of text and returns 32 lower-case hex characters, or an empty
         * string if MD5 cannot be obtained.
         */
        @JvmStatic
        fun md5Hex(text: String): String {
            val digest: MessageDigest
            try {
                digest = MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty string here means the digest was unavailable, not that the input was
                // empty.
                return ""
            }
            val hash = digest.digest(text.toByteArray(Charset.forName("UTF-8")))
            val buffer = StringBuffer()
            for (i in hash.indices) {
                val value = hash[i].toInt() and 0xff
                // toHexString drops leading zeros, so a padding zero keeps each byte at two
                // characters; 0x0a becomes "0a".
                if (value < 16) buffer.append("0")
                buffer.append(Integer.toHexString(value))
            }
            return buffer.toString()
        }

        /**
         * Int.MIN_VALUE serves as the "no value" marker and becomes null; every other value is
         * returned as is.
         */
        @JvmStatic
        val Int.nullable: Int? get() = if (this == Int.MIN_VALUE) null else this

        /**
         * A null color leaves any existing tint untouched.
         */
        @JvmStatic
        fun Drawable.setTint(color: Int?) {
            color?.let { this.setTintList(ColorStateList.valueOf(it)) }
        }

        /**
         * Canonical form of a host: compressed IPv6, IPv4, or lowercase ASCII domain; null when invalid
         */
        @JvmStatic
        fun String.toCanonicalHost(): String? {
            // Any colon marks an IPv6 literal, with or without surrounding brackets. Text without
            // a colon is treated as a domain name.
            if (contains(":")) {
                // For a bracketed literal, only the text inside the brackets is parsed. An
                // unparsable literal makes the whole call return null.
                val inetAddress = (if (startsWith("[") && endsWith("]")) {
                    decodeIpv6(1, length - 1, this)
                } else {
                    decodeIpv6(0, length, this)
                }) ?: return null
                val address = inetAddress.address
                if (address.size == 16) {
                    // longest run of zero groups, at least two groups long
                    var longestRunOffset = -1
                    // Scans two-byte groups. A run is replaced by "::" only when it is at least
                    // two groups long and strictly longer than any earlier run, so on a tie the
                    // first run wins.
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        var j = i
                        // i and j stay even, so j + 1 is at most 15 while j < 16.
                        while (j < 16 && address[j].toInt() == 0 && address[j + 1].toInt() == 0) {
                            j += 2
                        }
                        val runLength = j - i
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }
                        // Skips past the run together with the non-zero group that ended it, or
                        // just one group when there was no run.
                        i = j + 2
                    }
                    val buffer = Buffer()
                    var k = 0
                    while (k < address.size) {
                        // Worked example: 2001:db8:0:0:0:0:0:1 has its run at byte 4 with length
                        // 10. The output is "2001", ":db8", then ":" in place of the run, then
                        // ":1", giving "2001:db8::1".
                        if (k == longestRunOffset) {
                            buffer.writeByte(':'.code)
                            k += longestRunLength
                            // A run that reaches the end needs a second colon, as in "1::". A
                            // leading run gets its second colon from the next group's separator,
                            // as in "::1".
                            if (k == 16) buffer.writeByte(':'.code)
                        } else {
                            if (k > 0) buffer.writeByte(':'.code)
                            val group = (address[k].toInt() and 0xff) shl 8 or (address[k + 1].toInt() and 0xff)
                            buffer.writeHexadecimalUnsignedLong(group.toLong())
                            k += 2
                        }
                    }
                    return buffer.readUtf8()
                }
                // getByAddress returns a four-byte address for an IPv4-mapped literal such as
                // ::ffff:1.2.3.4. That case is returned below in dotted form, and any other size
                // throws.
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$this'")
                }
                return inetAddress.hostAddress
            } else {
                try {
                    // IDN.toASCII turns Unicode labels into their ASCII form. Lower-casing with
                    // Locale.US keeps device locale rules, such as Turkish dotless i, out of the
                    // result.
                    val host = IDN.toASCII(this).lowercase(Locale.US)
                    if (host.isEmpty()) return null
                    for (i in 0 until host.length) {
                        val c = host[i]
                        // The result is rejected if it contains control characters, non-ASCII
                        // characters, spaces, or any character that is structural in a URL.
                        if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }
                    // IDN.toASCII throws IllegalArgumentException for an invalid label, and that
                    // case falls through to the null return below.
                    return host
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }

        /**
         * Returns a read-only list. When it has more than one element, it is a snapshot copy, so
         * later changes to the source list do not show through.
         */
        @JvmStatic
        fun <T> List<T>.toImmutableList(): List<T> {
            return when (size) {
                0 -> emptyList()
                // The single element is captured, so the returned list does not depend on the
                // source list.
                1 -> Collections.singletonList(first())
                else -> Collections.unmodifiableList(ArrayList(this))
            }
        }

        /**
         * Same scheme as toImmutableList. LinkedHashMap keeps the source's iteration order in the
         * copy.
         */
        @JvmStatic
        fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> {
            return when (size) {
                0 -> emptyMap()
                // The lone entry's key and value are copied into a new singleton map.
                1 -> {
                    val entry = entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(this))
            }
        }

        /**
         * Cause chains that contain an UnknownHostException are shortened to one line by
         * formatLogMessage.
         */
        @JvmStatic
        fun logWarn(ex: Exception?, tag: String?, message: String?) {
            Log.w(tag, formatLogMessage(message, ex))
        }

        /**
         * Reads trade_token from a payment result of the form "...;result={...&trade_token=...}"
         */
        @JvmStatic
        fun parseTradeToken(result: String?): String? {
            // Null or empty input returns null before any splitting.
            if (TextUtils.isEmpty(result)) return null
            var token: String? = null
            val parts = result!!.split(";")
            // The loop does not stop after the first result part, so a later result={…} part that
            // also carries a token overrides an earlier one.
            for (part in parts) {
                if (part.startsWith("result={") && part.endsWith("}")) {
                    // 8 is the length of the "result={" prefix, and the final character drops the
                    // closing brace. For example, x;result={a=1&trade_token="abc"} yields the
                    // fields a=1 and trade_token="abc".
                    val fields = part.substring(8, part.length - 1).split("&")
                    for (field in fields) {
                        // The quoted form is checked first so its quotes are stripped: 13 skips
                        // trade_token=" and the final character drops the closing quote. The
                        // unquoted form below skips only the 12-character trade_token= and keeps
                        // the rest as is.
                        if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                            token = field.substring(13, field.length - 1)
                            break
                        }
                        if (field.startsWith("trade_token=")) {
                            token = field.substring(12)
                            break
                        }
                    }
                }
            }
            return token
        }

        /**
         * Reads a UTF-8 file as one string without line breaks; null if it doesn't exist
         */
        @JvmStatic
        fun readFile(dir: String?, name: String?): String? {
            val builder = StringBuilder()
            var reader: BufferedReader? = null
            try {
                val file = File(dir, name)
                // A missing file gives null, which tells it apart from an existing empty file that
                // gives "".
                if (!file.exists()) return null
                reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                while (true) {
                    val line = reader.readLine() ?: break
                    // readLine drops line breaks, so "a\nb" comes back as "ab".
                    builder.append(line)
                }
            } catch (e: IOException) {
            } finally {
                try {
                    reader?.close()
                } catch (e: Throwable) {
                }
            }
            // A read error is swallowed, and whatever was read before it is returned.
            return builder.toString()
        }

        /**
         * Writes one log line containing the header and message, with a null message written as
         * "null". The lock is the same one setLogConfig uses.
         */
        @Synchronized
        @JvmStatic
        fun writeLog(message: String?) {
            val arrayList = ArrayList<String?>()
            arrayList.add(message)
            writeLines(arrayList)
        }

        /**
         * Must be called with a non-empty file name and header before any log line is written.
         * Holding the shared lock keeps a write from mixing old and new settings.
         */
        @Synchronized
        @JvmStatic
        fun setLogConfig(dir: String, fileName: String, header: String) {
            logDir = dir
            logFileName = fileName
            logHeader = header
        }

        /**
         * The full stack trace, line breaks included, goes into a single log entry. A null
         * throwable writes only the header and ", ".
         */
        @Synchronized
        @JvmStatic
        fun writeError(e: Throwable?) {
            val arrayList = ArrayList<String?>()
            arrayList.add(if (e != null) {
                val stringWriter = StringWriter()
                e.printStackTrace(PrintWriter(stringWriter))
                stringWriter.toString()
            } else "")
            writeLines(arrayList)
        }

        /**
         * Appends one line to the log file; the file is rewritten once it would exceed 50 KB
         */
        @Synchronized
        @JvmStatic
        fun writeLines(arrayList: ArrayList<String?>) {
            // Calls made before setLogConfig, or with empty settings, return silently and nothing
            // is written.
            if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logHeader)) return
            val stringBuffer = StringBuffer()
            stringBuffer.append(logHeader)
            val it = arrayList.iterator()
            while (it.hasNext()) {
                // Each item is joined with ", " after the header, and a null item is written as
                // "null".
                stringBuffer.append(", " + it.next())
            }
            stringBuffer.append("\n")
            try {
                val file = File(logDir)
                if (!file.exists()) file.mkdirs()
                val file2 = File(logDir, logFileName)
                if (!file2.exists()) file2.createNewFile()
                // The 51200 cap compares file bytes with buffered characters. When the cap would
                // be exceeded, the file is opened without append, so it is truncated and restarts
                // with this line.
                val fileWriter = if (file2.length() + stringBuffer.length > 51200) FileWriter(file2) else FileWriter(file2, true)
                fileWriter.write(stringBuffer.toString())
                fileWriter.flush()
                fileWriter.close()
            } catch (e: Exception) {
            }
        }

        /**
         * Returns message unchanged when throwable is null. Otherwise a two-space-indented trace
         * is appended below it, and a null message becomes the text "null".
         */
        @JvmStatic
        fun formatLogMessage(message: String?, throwable: Throwable?): String? {
            var result = message
            var throwableString: String? = null
            if (throwable != null) {
                var cause: Throwable? = throwable
                while (true) {
                    // The end of the cause chain was reached without an UnknownHostException. The
                    // full trace is used, trimmed, with tabs widened to four spaces.
                    if (cause == null) {
                        throwableString = Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
                        break
                    }
                    // Any UnknownHostException found anywhere in the cause chain replaces the
                    // whole trace with one short line.
                    if (cause is UnknownHostException) {
                        throwableString = "UnknownHostException (no network)"
                        break
                    }
                    cause = cause.cause
                }
            }
            // An empty trace string leaves the message unchanged.
            if (!TextUtils.isEmpty(throwableString)) {
                val prefix = message.toString()
                val indented = throwableString!!.replace("\n", "\n  ")
                // Each trace line is indented by two spaces under the message, and a final newline
                // ends the text.
                result = prefix + "\n  " + indented + '\n'
            }
            return result
        }

        /**
         * Peek height = base dimen + [extraDp]
         */
        @JvmStatic
        fun BottomSheetDialog.setBottomSheetPeekHeight(extraDp: Float) {
            val behavior = behavior
            val context = context
            // Converts dp to pixels with the system density and rounds half up. At density 3.0,
            // 8.3 dp gives 24.9 + 0.5 = 25.4, which becomes 25 px.
            val extraPx = (extraDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Adds the extra pixels to the Material library's minimum peek height dimension.
            behavior.peekHeight = context.resources.getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min) + extraPx
        }

        /**
         * The list is backed by the array: writes through set show up in the array, and add or
         * remove are not supported.
         */
        @JvmStatic
        fun <T> Array<T>.asFixedSizeList(): List<T> = asList()

        /**
         * The message comes first here, unlike checkNotNull; a null message becomes "null".
         */
        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(message.toString())
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: String?) {
            if (obj == null) throw NullPointerException(message)
        }

        /**
         * Copies the range [startIndex, endIndex) to destinationOffset. System.arraycopy throws
         * IndexOutOfBoundsException when either range falls outside its array.
         */
        @JvmStatic
        fun copyBytesInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Same half-open copy as copyBytesInto, with a different parameter order. System.arraycopy
         * also throws ArrayStoreException when an element cannot be stored in destination.
         */
        @JvmStatic
        fun copyArrayInto(source: Array<out Any?>, destinationOffset: Int, destination: Array<Any?>, startIndex: Int, endIndex: Int) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * [mask] bits 2, 4 and 8 select the defaults for offset, start and end
         */
        @JvmStatic
        fun copyArrayIntoDefault(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int) {
            // For example, mask 12 keeps destinationOffset and copies the whole source, because
            // bits 4 and 8 replace the range with 0 to source.size.
            copyArrayInto(
                source,
                if ((mask and 2) != 0) 0 else destinationOffset,
                destination,
                if ((mask and 4) != 0) 0 else startIndex,
                if ((mask and 8) != 0) source.size else endIndex
            )
        }

        @JvmStatic
        fun copyBytesOfRange(fromIndex: Int, source: ByteArray, toIndex: Int): ByteArray {
            // Arrays.copyOfRange accepts a toIndex past the end and pads the copy with zeros. This
            // check makes that case throw instead.
            checkToIndex(toIndex, source.size)
            return Arrays.copyOfRange(source, fromIndex, toIndex)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Parses an IPv6 literal (optionally ending in dotted IPv4); null when malformed
         */
        @JvmStatic
        fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
            // b is the next byte to fill. compress is the byte where the zeros from "::" go, and
            // groupOffset is where the current hex group starts.
            val address = ByteArray(16)
            var pos = start
            var b = 0
            // Stays -1 until a "::" is seen, and only one "::" is allowed.
            var compress = -1
            var groupOffset = -1
            while (pos < end) {
                // All 16 bytes are already filled, but input remains.
                if (b == 16) return null
                val afterDoubleColon = pos + 2
                // "::" counts as one zero group, so b moves past it and compress marks the spot.
                // The groups parsed after it are shifted to the end at the bottom.
                if (afterDoubleColon <= end && input.startsWith("::", pos)) {
                    if (compress != -1) return null
                    // Reserving a group here is why a "::" that appears once 16 bytes are filled
                    // is rejected by the check above.
                    b += 2
                    compress = b
                    if (afterDoubleColon == end) break
                    groupOffset = afterDoubleColon
                } else {
                    // Every group but the first must be preceded by a colon. A dot in its place
                    // means the group just parsed was the first octet of an embedded IPv4 address.
                    if (b != 0) {
                        if (!input.startsWith(":", pos)) {
                            if (input.startsWith(".", pos)) {
                                // embedded IPv4 in the last 4 bytes
                                val addressStart = b - 2
                                var addressOffset = addressStart
                                var i = groupOffset
                                while (i < end) {
                                    if (addressOffset == 16) return null
                                    // Every octet after the first must be preceded by a dot.
                                    if (addressOffset != addressStart) {
                                        if (input[i] != '.') return null
                                        i++
                                    }
                                    var value = 0
                                    var j = i
                                    while (j < end) {
                                        val c = input[j]
                                        if (c < '0' || c > '9') break
                                        // Rejects leading zeros: a digit that follows a lone 0
                                        // fails, so "01" returns null while "0" is accepted.
                                        if (value == 0 && i != j) return null
                                        value = value * 10 + (c - '0')
                                        if (value > 255) return null
                                        j++
                                    }
                                    // An empty octet, such as in "1..2", is rejected.
                                    if (j - i == 0) return null
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    i = j
                                }
                                // Exactly four octets must fill the bytes that the hex group had
                                // taken plus the next two. These are then the final bytes, so
                                // parsing stops.
                                if (addressOffset == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            // Reached for any other character, or when the IPv4 part does not have
                            // exactly four octets.
                            return null
                        }
                        // Skips the single colon between groups.
                        pos++
                    }
                    groupOffset = pos
                }
                var value = 0
                pos = groupOffset
                while (pos < end) {
                    // Reads hex digits until a non-hex character, which is left for the next pass
                    // to check.
                    val hexDigit = Character.digit(input[pos], 16)
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                // Each group needs one to four hex digits; "12345" or an empty group returns null.
                if (groupLength == 0 || groupLength > 4) return null
                address[b] = (value ushr 8 and 0xff).toByte()
                address[b + 1] = (value and 0xff).toByte()
                b += 2
            }
            // Fewer than 16 bytes are only valid when "::" was seen. For "::1", b is 4 and
            // compress is 2, so bytes 2–3 move to 14–15 and bytes 2–13 are zeroed.
            if (b != 16) {
                if (compress == -1) return null
                val count = b - compress
                // Moves the groups parsed after "::" to the end of the array, then zero-fills the
                // gap they leave.
                System.arraycopy(address, compress, address, 16 - count, count)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        /**
         * Same formatting as logWarn, sent at error level.
         */
        @JvmStatic
        fun logError(tag: String?, message: String?, throwable: Throwable?) {
            Log.e(tag, formatLogMessage(message, throwable))
        }

        /**
         * Blends two ARGB colors per channel by [ratio]
         */
        @JvmStatic
        fun blendColor(from: Int, ratio: Float, to: Int): Int {
            // Each channel moves from its from value toward its to value by ratio, truncated
            // toward zero. Ratio 0 returns from and ratio 1 returns to.
            val alpha = from shr 24 and 0xff
            val red = from shr 16 and 0xff
            val green = from shr 8 and 0xff
            val blue = from and 0xff
            // For example, red 0x00 blended toward 0xFF at 0.5 gives 0 + 127.5, truncated to 0x7F.
            return (blue + (ratio * ((to and 0xff) - blue)).toInt()) or
                    ((alpha + (((to shr 24 and 0xff) - alpha) * ratio).toInt()) shl 24) or
                    ((red + (((to shr 16 and 0xff) - red) * ratio).toInt()) shl 16) or
                    ((green + (((to shr 8 and 0xff) - green) * ratio).toInt()) shl 8)
        }

        @JvmStatic
        fun View.findFragment(): Fragment {
            // Starts at this view and moves up its parents until one carries a Fragment under the
            // fragment container tag id.
            var view: View? = this
            var fragment: Fragment? = null
            while (view != null) {
                fragment = view.getTag(R.id.fragment_container_view_tag) as? Fragment
                if (fragment != null) break
                // The parent at the top of the hierarchy is not a View, so the walk ends there.
                view = view.parent as? View
            }
            // Throws instead of returning null when no view on the path carries a Fragment.
            return fragment ?: throw IllegalStateException("View $this does not have a Fragment set")
        }
    }
}
