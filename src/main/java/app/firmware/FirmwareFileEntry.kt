/*
 * Describes one listed firmware file: its size, its modification time and whether it is flagged
 * temporary.
 */
package app.firmware

data class FirmwareFileEntry(
    val name: String,
    val length: Long,
    val modifiedAt: Long,
    val isTemp: Boolean
)
