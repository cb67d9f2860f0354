package app.fetch

/**
 * An image in the local history, stored under the time it was added.
 */
data class MyImageEntry(val addedAt: Long, val imageBytes: ByteArray, val isPersisted: Boolean)
