/*
 * Describes an available update: version code, name, download URL and per-version logs.
 */
package app.update

data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val updateList: List<VersionLog>
)
