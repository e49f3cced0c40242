/*
 * Counts uses per calendar day in shared preferences and allows at most dailyLimit of them. The
 * stored date and count keys are suffixed with limitKey, so each key has its own quota.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DictUsageLimiter {
    private val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    /**
     * 尝试使用配额，返回是否允许使用
     */
    fun tryUseDailyQuota(dailyLimit: Int, limitKey: String): Boolean {
        val curDate = sdf.format(Date())
        val lastDate = sp("shared_file_config_all_2").getString("key_dict_detail_last_date" + limitKey, "")
        val count = sp("shared_file_config_all_2").getInt("key_dict_detail_usage_count" + limitKey, 0)

        // Any date change, including a first call with no stored date, starts today's count at
        // one.
        if (lastDate != curDate) {
            // 新的一天，重置计数
            sp("shared_file_config_all_2").putString("key_dict_detail_last_date" + limitKey, curDate)
            sp("shared_file_config_all_2").putInt("key_dict_detail_usage_count" + limitKey, 1)
            return true
        } else {
            // 同一天，判断次数
            if (count < dailyLimit) {
                sp("shared_file_config_all_2").putInt("key_dict_detail_usage_count" + limitKey, count + 1)
                return true
            } else {
                return false
            }
        }
    }
}
