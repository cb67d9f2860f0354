package s0

/**
 * R8's merged lambda s0.w0 (Function0 over one captured value): kind 3 is material3 1.5.0-alpha18's
 * ModalBottomSheet scrim alpha `{ alpha.value }` (ModalBottomSheet_YbuCTN8$lambda$3$1$4$0, javap),
 * app.ble.connection.BottomSheetContent's.
 */
class w0(private val captured: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 3) return (captured as androidx.compose.runtime.State<*>).value
        throw IllegalStateException("s0.w0 kind $kind is not written: app/ble/connection/ProgressIndicatorKt.java's (out)")
    }
}
