/*
 * A named group of firmware catalog items, with optional provider and activation details.
 */
package app.firmware

data class FirmwareCatalogGroupState(
    val key: String,
    val label: String?,
    val provider: String?,
    val activationId: String?,
    val activationPoints: Int?,
    val firmwares: List<FirmwareCatalogItemState>,
)
