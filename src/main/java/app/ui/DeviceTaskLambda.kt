package app.ui

/**
 * R8's merged Function0 (app.ui.DeviceTaskLambda). Kind 0 is ContentStateLambda kind 0's 激活
 * click: the batch activation's submit, over the setup view model, the device list, the result
 * state and the two entered texts, launched in the scope; its body is in no file (no caller in the
 * program makes that kind), so it throws "not written". Kind 3 is runtime-saveable's register
 * effect of rememberSaveable (app/restore2/RememberSaveableKt.kt, out), library code.
 */
class DeviceTaskLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        throw IllegalStateException("not written: DeviceTaskLambda kind $kind")
    }
}
