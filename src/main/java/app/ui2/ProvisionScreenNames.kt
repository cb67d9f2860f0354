package app.ui2

/**
 * The transition that app.activation.ProvisionScreenContent kind 2 restarts
 * (Animations.transition over a DragState, a TransitionSpec, two values and a ColorSchemeData);
 * no file holds it or what its types are.
 */
class DragState

class TransitionSpec

class ColorSchemeData

object Animations {
    @JvmStatic
    fun transition(
        state: DragState, spec: TransitionSpec, from: Any?, to: Any?, scheme: ColorSchemeData,
        composer: runtime.Composer, changed: Int,
    ): Unit = throw IllegalStateException("not written: Animations.transition (DragState, TransitionSpec, ColorSchemeData)")
}
