package dates

import java.util.Calendar

/** Start of today (local time) in epoch milliseconds. */
fun todayStartTime(): Long = Calendar.getInstance().run {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}
