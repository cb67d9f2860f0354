package app.events

import java.util.Calendar

/**
 * What the user set for one countdown (小字体倒计时 or 大字体倒计时): the 1–4 (or 1–8) characters,
 * the target date, the thickness (the grey threshold LabelRenderer.renderText binarises with: a
 * pixel darker than it turns black; the slider runs 0..255) and the scale of the glyphs (the
 * slider runs 0.5..2.0). The device models validate and send it (PrintViewModel.printLabel,
 * ClockDeviceModel.sendCountdown).
 *
 * The defaults are not in the code: today's date (it fails the "after today" rule until the user
 * picks a date), threshold 128 (mid grey) and scale 1.0.
 */
data class CountdownConfig(
    val text: String = "",
    val targetYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    val targetMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    val targetDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
    val thickness: Int = 128,
    val scale: Float = 1.0f,
)

/** Thrown when the countdown text renders to no raster line. */
class RenderException(message: String) : Exception(message)

/** Local midnight of today, in epoch milliseconds (AppHelpers.getStartOfDayMillis). */
fun getStartOfDayMillis(): Long {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/** Local midnight of the given date (month 1..12), in epoch milliseconds (AppHelpers.getDateMillis). */
fun getDateMillis(year: Int, month: Int, day: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(year, month - 1, day, 0, 0, 0)
    return calendar.timeInMillis
}
