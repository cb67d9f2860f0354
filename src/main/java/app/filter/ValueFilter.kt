package app.filter

/**
 * One filter value, the default DefaultProvider id 3 hands out (`ValueFilter(1L)`). Nothing in
 * the app reads it back, so only the value is kept (GUESS: written from that one caller).
 */
data class ValueFilter(val value: Long)
