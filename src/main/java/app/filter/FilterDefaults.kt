package app.filter

/**
 * The default DefaultProvider id 5 hands out (`FilterDefaults.Default`). Nothing in the app reads
 * it back, so it is a plain marker with no invented settings (GUESS: written from that one caller).
 */
object FilterDefaults {
    data object Default
}
