/*
 * A scan event carrying the permissions to request, compared and hashed by that list alone.
 */
package app.firmware

internal class RequestPermissions2(val permissions: List<String>,) : ScanEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestPermissions2) return false
        // Order matters: the same permissions in another order are unequal.
        if (permissions != other.permissions) return false
        return true
    }

    override fun hashCode(): Int {
        return permissions.hashCode()
    }

    override fun toString(): String {
        return "RequestPermissions(permissions=$permissions)"
    }
}
