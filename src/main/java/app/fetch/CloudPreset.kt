package app.fetch

/**
 * A cloud preset, identified by its file name.
 */
data class CloudPreset(val filename: String) : ImageSource()
