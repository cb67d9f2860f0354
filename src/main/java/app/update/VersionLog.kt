/*
 * Holds a version name and its log text; UpdateInfo keeps a list.
 */
package app.update

data class VersionLog(
    val versionName: String,
    val logs: String
)
