package util

import dates.todayStartTime
import java.util.Calendar

/**
 * Day helpers of the punch calendar. A day index is the start of a local day in epoch seconds.
 */
object NavUtil {

    /** Start of the local day holding [time] (epoch milliseconds), in epoch seconds. */
    @JvmStatic
    fun getDayIndex(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis / 1000
    }

    /** Start of today in epoch seconds. */
    @JvmStatic
    fun getTodayIndex(): Long = todayStartTime() / 1000

    /** [time] (epoch milliseconds) as yyyy-MM-dd. */
    @JvmStatic
    fun formatDate(time: Long): String = helper.formatDate(time)
}
