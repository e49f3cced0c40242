/*
 * Reads one manifest meta-data value as text; an unreadable package or absent meta-data bundle
 * yields an empty string.
 */
package app.device

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zenlazo.learn.common.base.appContext

object AppMetaData {

    fun getMetaData(key: String): String {
        var appInfo: ApplicationInfo
        try {
            appInfo = appContext.packageManager
                .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        val metaDataObj = appInfo.metaData ?: return ""
        // A missing key makes get() return null, and Kotlin's toString on null gives the text
        // "null", not an empty string.
        return metaDataObj.get(key).toString()
    }
}
