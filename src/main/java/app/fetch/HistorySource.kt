package app.fetch

/**
 * A history image chosen for sending, identified like its MyImageEntry by the time it was added.
 */
data class HistorySource(val addedAt: Long) : ImageSource()
