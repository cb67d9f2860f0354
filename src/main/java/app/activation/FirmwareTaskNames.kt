package app.activation

import app.ui3.DropRect
import app.ui3.TargetKind
import http.HttpClients

/**
 * The firmware list's requests as loadFirmwareTasks makes them (on the IO dispatcher, the raw
 * replies): the providers with their models (ActivationRemote's firmware-list) and the activation
 * catalog (the firmware catalog's groups: provider, activation_id and their firmware_ids, the same
 * request as FirmwareManager's catalog). GUESS: both with an empty body, as FirmwareManager sends
 * them (the lists need no sign-in).
 */
object FirmwareApi {
    suspend fun getProvidersJson(): String = HttpClients.postJson(ActivationRemote.FIRMWARE_LIST_URL, "{}")

    suspend fun getActivationCatalogJson(): String = HttpClients.postJson(CATALOG_URL, "{}")

    const val CATALOG_URL = "https://firmware.example/api/firmware/catalog"
}

/** One model of a provider (loadFirmwareTasks' name): FwOption. */
typealias FirmwareOption = FwOption

/** The model's id as loadFirmwareTasks matches the catalog's activation_id against it. */
val FwOption.optionId: String get() = id

/** A provider with the models loadFirmwareTasks collects in a list. */
fun ProvOption(id: String, name: String, firmwares: List<FwOption>): ProvOption = ProvOption(id, name, ArrayList(firmwares))

/** A catalog group as loadFirmwareTasks builds it (by its fields' names). */
fun CatalogGroup(provider: String, activationId: String, firmwareIds: List<String>): CatalogGroup =
    CatalogGroup(provider, activationId, ArrayList<Any?>(firmwareIds))

// The hit rect's fields under the names animateDropLock reads: its drop area (TargetKind, whose
// `area` is the label the trace prints), the group it lies in, its index there and the element.
val DropRect.area: TargetKind get() = kind
val TargetKind.area: String get() = label
val DropRect.containerPath: String get() = parent
val DropRect.dataIndex: Int get() = dataIdx
val DropRect.elementPath: String get() = path
