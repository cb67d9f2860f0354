package app.core

import app.firmware.FirmwareCatalogGroupState
import app.firmware.FirmwareCatalogItemState
import app.json.JsonObject

/**
 * Readers of the firmware catalog replies (FirmwareLoadTask): the catalog
 * (`/api/firmware/catalog`: groups[] of key, label, provider, activation_id and firmwares[] of key,
 * firmware_id, name, description, screen_size, image_url, download_url, download_file_name,
 * sha256) and the activation list (`/api/activation/firmware-list`: providers[] of id, name and
 * firmwares[] of id, points).
 */
object AppUtils {
    /** [value] held within [min]..[max] (FirmwareTask.animateDropLock: a drop index among a group's children). */
    @JvmStatic
    fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * Points per "providerId|firmwareId" from the activation list. A reply whose type is not
     * "success" gives an empty map: the catalog still shows, only without points.
     */
    @JvmStatic
    fun parseFirmwareVersions(data: JsonObject): Map<String, Int> {
        if ((data.parseString("type") ?: "") != "success") return emptyMap()
        val result = LinkedHashMap<String, Int>()
        val providers = data.optArray("providers") ?: return result
        for (i in 0 until providers.length()) {
            val provider = providers.getObject(i)
            val providerId = provider.parseString("id") ?: continue
            val firmwares = provider.optArray("firmwares") ?: continue
            for (j in 0 until firmwares.length()) {
                val firmware = firmwares.getObject(j)
                val firmwareId = firmware.parseString("id") ?: continue
                val points = firmware.getInt(-1, "points")
                // A missing or non-numeric points value leaves the firmware without points.
                if (points >= 0) result["$providerId|$firmwareId"] = points
            }
        }
        return result
    }

    /**
     * The catalog's groups in server order. A group's activationPoints are the points listed for
     * its (provider, activation_id); a firmware without firmware_id is dropped, missing texts read
     * as "" and missing URLs, file name and sha256 as null.
     */
    @JvmStatic
    fun parseProductGroups(catalog: JsonObject, points: Map<String, Int>): List<FirmwareCatalogGroupState> {
        val groups = catalog.optArray("groups") ?: return emptyList()
        val result = ArrayList<FirmwareCatalogGroupState>()
        for (i in 0 until groups.length()) {
            val group = groups.getObject(i)
            val provider = group.parseString("provider")
            val activationId = group.parseString("activation_id")
            val items = ArrayList<FirmwareCatalogItemState>()
            val firmwares = group.optArray("firmwares")
            if (firmwares != null) {
                for (j in 0 until firmwares.length()) {
                    val firmware = firmwares.getObject(j)
                    val firmwareId = firmware.parseString("firmware_id")
                    if (firmwareId.isNullOrBlank()) continue
                    items += FirmwareCatalogItemState(
                        key = firmware.parseString("key") ?: firmwareId,
                        firmwareId = firmwareId,
                        name = firmware.parseString("name"),
                        description = firmware.parseString("description") ?: "",
                        screenSize = firmware.parseString("screen_size") ?: "",
                        imageUrl = firmware.parseString("image_url")?.takeIf { it.isNotBlank() },
                        downloadUrl = firmware.parseString("download_url")?.takeIf { it.isNotBlank() },
                        downloadFileName = firmware.parseString("download_file_name")?.takeIf { it.isNotBlank() },
                        sha256 = firmware.parseString("sha256")?.takeIf { it.isNotBlank() },
                    )
                }
            }
            result += FirmwareCatalogGroupState(
                key = group.parseString("key") ?: "$provider|$activationId|$i",
                label = group.parseString("label"),
                provider = provider,
                activationId = activationId,
                activationPoints = if (provider != null && activationId != null) points["$provider|$activationId"] else null,
                firmwares = items,
            )
        }
        return result
    }

    /**
     * Download file name -> download URL over every firmware that has both: the URLs
     * FirmwareManager.download looks names up in. The first firmware wins for a repeated name.
     */
    @JvmStatic
    fun buildNameMap(groups: List<FirmwareCatalogGroupState>): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (group in groups) {
            for (item in group.firmwares) {
                val name = item.downloadFileName ?: continue
                val url = item.downloadUrl ?: continue
                if (!result.containsKey(name)) result[name] = url
            }
        }
        return result
    }
}
