package app.update

import app.firmware.FirmwareCallbacks

/**
 * 接收字节与文件名，按 kind 转交给 owner 的对应回调。
 */
internal class ByteConsumerLambda(private val owner: FirmwareCallbacks, private val kind: Int) : (ByteArray, String) -> Unit {
    override fun invoke(bytes: ByteArray, name: String) {
        when (kind) {
            // Kind 0 saves through manager (onFirmwarePicked), others through events (onSave); null callbacks drop
            // everything.
            0 -> owner.manager?.saveFile(bytes, name)
            else -> owner.events?.invoke(bytes, name)
        }
    }
}
