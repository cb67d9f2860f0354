package app.util

import app.update.formatOneDecimal

/**
 * A size value with one decimal place, as formatSize shows it before its unit ("1.5" for 1536
 * bytes in KB): the app's one-decimal formatter (app.update.formatOneDecimal). One decimal is a
 * GUESS: the build inlined the format, and formatSize's comments name only 1.5 and 3.0.
 */
fun formatDecimal(value: Float): String = formatOneDecimal(value)
