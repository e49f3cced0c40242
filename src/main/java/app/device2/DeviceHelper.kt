/*
 * Groups unrelated helpers: an instance method that reads a device identifier from a content
 * provider, a Gson ObjectConstructor that yields empty lists, and static helpers for spans,
 * permission and app-op checks, building a kana detail host and judging the theme's primary text
 * color. None of the methods keeps state. The companion members are reachable from Java as statics
 * through @JvmStatic and @JvmField.
 */
package app.device2

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.afollestad.materialdialogs.utils.MDUtil
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.detail.KanaDetailHost
import com.zenlazo.learn.app.kana.detail.KanaDetailView
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import java.lang.reflect.Method
import ui.base.BannerFragment

class DeviceHelper : ObjectConstructor<Any> {
    /**
     * Returns null when the context is null, when the query gives no cursor, or when the cursor
     * has no row. Otherwise it reads the named column of the first row only. The cursor is closed
     * after the read.
     */
    fun getOaid(ctx: Context?): String? {
        if(ctx==null) return null;
        val contenturi =
            Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        val cursor: Cursor? = ctx.getContentResolver().query(contenturi, null, null, null, null)
        var oaid: String? = null
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(
                    cursor.getColumnIndex("device_ids_grndid")
                )
            }
            cursor.close()
        }
        return oaid
    }

    /**
     * Gson calls this to create an instance while deserializing, and each call gives a new empty
     * ArrayList.
     */
    override fun construct(): Any {
        return ArrayList<Any>();
    }


    companion object {
        @JvmField
        var method: Method? = null
        @JvmField
        val lock = Any()

        /**
         * 以 [Spanned.SPAN_EXCLUSIVE_EXCLUSIVE] 方式把 [span] 设置到 [builder] 的 [start] 到 [end]（不含 [end]）范围。
         *
         * 设置前会移除同一类型、同一起止范围且标志同为 SPAN_EXCLUSIVE_EXCLUSIVE 的旧 span。
         */
        @JvmStatic
        fun setExclusiveSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns every span of this class that overlaps the range, so the loop keeps
            // only exact matches. With an old span on 2..5, a new span on 2..5 replaces it, while
            // an old span on 2..6, or one set with other flags, stays.
            val spans = builder.getSpans(start, end, span.javaClass)
            for (other in spans) {
                if (builder.getSpanStart(other) == start && builder.getSpanEnd(other) == end && builder.getSpanFlags(
                        other
                    ) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(other)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        /**
         * Returns 0 when granted, -1 when the permission is denied and -2 when the app op denies it.
         */
        @JvmStatic
        fun checkPermissionOp(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val UID = Process.myUid()
            var pkgName = context.packageName
            // check self permission
            if (context.checkPermission(permission, pid, UID) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            // A permission with no app op is decided by the runtime check alone, so it returns 0
            // here.
            val op = AppOpsManager.permissionToOp(permission)
                ?: // no app op for this permission
                return PackageManager.PERMISSION_GRANTED
            if (pkgName == null) {
                // fall back to the first package of this uid
                val packages = context.packageManager.getPackagesForUid(UID)
                // With no package name left to check the op against, the check ends as denied.
                if (packages == null || packages.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                pkgName = packages[0]
            }
            val myUid = Process.myUid()
            val myPkgName = context.packageName
            //  check op
            val opMode: Int
            opMode = if (myUid == UID && myPkgName == pkgName) {
                // self calls
                if (Build.VERSION.SDK_INT >= 29) {
                    val checker = context.getSystemService(AppOpsManager::class.java)
                    // Outside a binder call, Binder.getCallingUid() is the app's own uid. A second
                    // check against opPackageName replaces the result only when this first one is
                    // allowed. Any other first mode is returned as is.
                    val modeRaw: Int = checker.checkOpNoThrow(
                        op,
                        Binder.getCallingUid(),
                        pkgName
                    )
                    if (modeRaw == AppOpsManager.MODE_ALLOWED) {
                        // also check the op for this uid and its own op package name
                        checker.checkOpNoThrow(
                            op,
                            UID,
                            context.opPackageName
                        )
                    } else modeRaw
                } else {
                    context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                        op,
                        pkgName
                    )
                }
            } else {
                context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, pkgName)
            }
            // Every mode other than MODE_ALLOWED maps to -2.
            return if (opMode != AppOpsManager.MODE_ALLOWED) {
                // denied by app op
                -2
            } else {
                PackageManager.PERMISSION_GRANTED
            }
        }


        @JvmStatic
        fun newKanaDetailPresenter(
            fragment: BannerFragment<*, *>,
            handwriting: HandwritingView2,
            model:KanaViewModel,
            view: KanaDetailView,
            player: PhonicsVoicePlayer
        ) = KanaDetailHost(fragment,handwriting,model, view, player)


        @JvmStatic
        fun isLightText(context:Context):Boolean{
            val color: Int = MDUtil.resolveColor(context, attr = android.R.attr.textColorPrimary)
            return if (color != Color.TRANSPARENT) {
                // Returns true when the resolved color is dark. For example, black gives darkness
                // 1 and returns true, white gives 0 and returns false, and gray 128 on all
                // channels gives about 0.498 and returns false. A color equal to Color.TRANSPARENT
                // returns false.
                val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
                darkness >= 0.5
            } else false
        }
    }
}
