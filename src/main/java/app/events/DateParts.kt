package app.events

import java.util.Calendar

/**
 * The local date at [timeMillis] as the "dd" time command carries it after the seconds: [year,
 * month 1..12, day of month, day of week] (the year goes out as 2 bytes, the others as 1 byte each).
 * The day-of-week numbering (1 = Monday .. 7 = Sunday) is a guess: no caller shows it.
 */
fun getDateParts(timeMillis: Long): IntArray {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    val dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
    return intArrayOf(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        dayOfWeek,
    )
}
