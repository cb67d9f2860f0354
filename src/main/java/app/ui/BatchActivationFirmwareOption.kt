package app.ui

/**
 * As a data class, two options are equal only when both id and points match.
 */
data class BatchActivationFirmwareOption(
    val id: String,
    val points: Int
)
