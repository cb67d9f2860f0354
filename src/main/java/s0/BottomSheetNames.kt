package s0

/**
 * R8's merged lambda s0.w0 (Function0 over one captured value): kind 3 is material3 1.5.0-alpha18's
 * ModalBottomSheet scrim alpha `{ alpha.value }` (ModalBottomSheet_YbuCTN8$lambda$3$1$4$0, javap),
 * app.ble.connection.BottomSheetContent's; kinds 8-11 are WavyProgressIndicatorKt's
 * `LinearWavyProgressIndicator_hvuEXSk$lambda$0$0`..`$3$0` (javap 1.5.0-alpha18: the four keyframe
 * States' `value`), app.ble.connection.ProgressIndicatorKt.LinearWavyIndicator's head / tail progress.
 */
class w0(private val captured: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 3 || kind in 8..11) return (captured as androidx.compose.runtime.State<*>).value
        throw IllegalStateException("s0.w0 kind $kind is not written")
    }
}
