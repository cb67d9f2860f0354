/*
 * Holds one device's OTA snapshot; isNotRunning is true for every status except RUNNING.
 */
package app.ota

data class BaseOtaState(
    val deviceAddress: String,
    val deviceName: String?,
    val status: OtaResultKind,
    val progress: Int,
    val detail: String,
    val errorMsg: String,
) {

    val isNotRunning: Boolean get() = status != OtaResultKind.RUNNING
}
