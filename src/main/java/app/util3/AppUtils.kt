/*
 * Holds static helpers in the companion. These are a click throttle that keeps lastClickTime under
 * a class-level lock, and an ad switch that checks membership, remote config and install channel
 * in that order. The rest are a choice between two doubles that avoids NaN, and simple checks for
 * input length, phone numbers and six-digit codes.
 */
package app.util3

import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.common.primitives.Doubles
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.config.AppConfigManager
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.ext.util.LogUtil
import java.util.regex.Pattern

open class AppUtils {

    companion object {

        @JvmField
        var lastClickTime: Long = -1L

        @JvmField
        var flag: Boolean = false

        @JvmField
        var dialog: MaterialDialog? = null

        /**
         * Returns true for any call within 3000 ms of the last accepted call, and only accepted
         * calls move lastClickTime. For example, after a call accepted at 10000, calls at 12000
         * and 12900 are rapid, and a call at 13100 is accepted.
         */
        @JvmStatic
        fun isRapidClick(): Boolean {
            synchronized(AppUtils::class.java) {
                val current = SystemClock.elapsedRealtime()
                val timeD = current - lastClickTime
                if (timeD < 3000) {
                    return true
                }
                lastClickTime = current
            }
            return false
        }

        @JvmStatic
        fun shouldShowAds(): Boolean {
            if (AccountHelper.isLoggedIn()) {
                val userInfo = AccountHelper.userInfo
                if (userInfo?.paidVip == true) {
                    // 付费会员不显示广告
                    LogUtil.log("付费会员不显示广告")
                    return false
                }
            }
            val config = AppConfigManager.config
            if (!config.showAd) {
                LogUtil.log("配置总开关不显示广告")
                return false
            }
            // The channel comes from the UMENG_CHANNEL meta-data in the manifest. Missing
            // meta-data gives null and a failed lookup gives an empty string, and both fall to
            // false below.
            val channelName = try {
                val applicationInfo = getAppContext().packageManager.getApplicationInfo(getAppContext().packageName, PackageManager.GET_META_DATA)
                applicationInfo.metaData?.let { bundle ->
                    bundle["UMENG_CHANNEL"].toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // Only the listed channels can turn ads on, each through a config flag, and any other
            // channel returns false.
            return when (channelName) {
                "huawei" -> config.huawei
                "xiaomi" -> config.xiaomi
                "yingyongbao" -> config.yingyongbao
                "oppo" -> config.oppo
                "vivo" -> config.vivo
                "honor" -> config.meizu
                "meizu" -> config.meizu
                else -> false
            }
        }

        @JvmStatic
        fun preferNonNaN(x: Double, y: Double): Double {
            // Picks x if it is finite, otherwise y if it is finite. When neither is finite, equal
            // values such as two +Infinity give x, while +Infinity with -Infinity or any NaN gives
            // NaN.
            return if (Doubles.isFinite(x)) x else if (Doubles.isFinite(y)) y else if (x == y) x else Double.NaN
        }

        @JvmStatic
        inline fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        /**
         * 验证长度  6-16
         */
        @JvmStatic
        fun isValidLength(string: String?): Boolean {
            return string != null && string.length in 6..16
        }

        /**
         * 验证手机号  简单的验证
         */
        @JvmStatic
        fun isValidPhone(phone: String?): Boolean {
            if (phone == null) {
                return false
            }
            // Accepts 11 digits starting with 1, optionally preceded by two digits with an
            // optional + before and - after. For example, 13812345678 and +86-13812345678 match,
            // but 23812345678 does not.
            val regex = "^(\\+?\\d{2}-?)?(1[0-9])\\d{9}$"
            /*\+86 或 +86- 或 86 或 86-
        可选的，可以有，也可以没有，
        \+ 转义成 ‘+’ ，两个连续 \\+ 表示 第一个\是转义字符，第二个是加号字母
        {2} 表示连续两个; 即前面可以是+86   或者 86
        -?  中间可以有短横线 ， 也可以没有短横线
        \+?：匹配0或1个前面的 '+'字符*/
            return Pattern.matches(regex, phone)

            //第二个 (1[0-9])
            // 1[0-9]表示匹配以1开头后面接0-9数字的字符串。
            // 要求是以1开头的2位数（方括号表示取括号内任意的一位数字，可枚举，也可写个范围）
            //还要求总共是11位。

        }

        /**
         * 验证 6位验证码
         */
        @JvmStatic
        fun isSixDigitCode(text: String?): Boolean {
            // True only for non-null text of exactly six characters that are all digits: "123456"
            // passes, while "12345a" and "1234567" fail.
            return !(text == null || !TextUtils.isDigitsOnly(text)) && text.length == 6
        }
    }
}
