/*
 * A FirmwareEvent subtype that carries a list of permission name strings.
 */
package app.firmware

data class RequestPermissions(val permissions: List<String>) : FirmwareEvent()
