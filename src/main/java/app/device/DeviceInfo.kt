package app.device

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object DeviceInfo {

    /**
     * MD5 (lower-case hex) of each signing certificate of [packageName]; empty when none can be read.
     */
    @JvmStatic
    fun getSignatures(context: Context, packageName: String): List<String> {
        val signatures = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return signatures.orEmpty().map { sig ->
            MessageDigest.getInstance("MD5").digest(sig.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
