/*
 * Returns a stable per-install identifier by storing a random UUID in private shared preferences
 * the first time one is requested.
 */
package app.device

import android.content.Context
import android.text.TextUtils
import com.zenlazo.learn.common.base.appContext
import java.util.UUID

object UniqueIdProvider {

    fun getUniqueId(): String {

        val sp = appContext.getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
        var uniqueId: String? = sp.getString("unique_id", "")
        if (TextUtils.isEmpty(uniqueId)) {
            val random: UUID = UUID.randomUUID()
            // With the dashes stripped, the id is 32 hex characters.
            uniqueId = random.toString().replace("-", "")
            sp.edit().putString("unique_id", uniqueId).apply()
        }
        return uniqueId ?: ""
    }
}
