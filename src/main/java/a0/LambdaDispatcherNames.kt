package a0

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectResult

/**
 * R8's a0.s0_2, the onDispose results of app.device.actions.LambdaDispatcher's DisposableEffect kinds: kind 12
 * is material3 1.5.0-alpha18's `BasicTooltipKt$BasicTooltipBox$lambda$2$0$$inlined$onDispose$1` (javap:
 * `state.onDispose()`); kind 11 is ModalBottomSheetDialog's (`dialog.dismiss()`, then the package-private
 * ModalBottomSheetDialogWrapper's `disposeComposition()`), which LambdaDispatcher kind 10 would make and which
 * throws. No file makes another kind.
 */
class s0_2(private val kind: Int, private val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> (value as TooltipState).onDispose()
            else -> throw IllegalStateException("a0.s0_2 kind $kind is not written")
        }
    }
}
