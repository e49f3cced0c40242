package helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [time] (epoch milliseconds) as a date such as 2026-12-14. */
fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
