package app.screens

/**
 * Click actions bound to one value, merged into one class; kind picks the body. Kind 28 is the
 * device setup screen's 手动选择固件类型 button (DeviceSetupContent mode 1, model detection
 * phase): it hands the shown device (DeviceScreenPhaseState) to onManualSelect. Other kinds join
 * this class as their callers are written.
 */
class DeviceCallback(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val value: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> callback.invoke(value)
            else -> throw IllegalArgumentException("DeviceCallback kind $kind is not written")
        }
    }
}
