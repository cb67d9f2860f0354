/*
 * One firmware catalog entry: its identity, screen size, and optional download location with a
 * SHA-256 checksum.
 */
package app.firmware

data class FirmwareCatalogItemState(
    val key: String,
    val firmwareId: String,
    val name: String?,
    val description: String,
    val screenSize: String,
    val imageUrl: String?,
    val downloadUrl: String?,
    val downloadFileName: String?,
    val sha256: String?,
)
