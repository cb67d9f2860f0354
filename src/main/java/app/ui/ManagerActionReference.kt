package app.ui

import app.firmware.FirmwareManager

/**
 * A bound reference to a no-argument FirmwareManager function (FirmwareScreenContent builds kind
 * 0, `refreshFirmwareCatalog`, for the catalog page's refresh). Name and signature are those of
 * the referenced function, so two references to the same function on the same manager are equal.
 */
class ManagerActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as FirmwareManager).refreshFirmwareCatalog()
        return Unit
    }
}
