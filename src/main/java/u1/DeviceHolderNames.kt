package u1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier.Companion (u1.n_2.a). */
object n_2 {
    @JvmField val a: Modifier = Modifier
}

/** ComposedModifierKt (u1.a_2): c = materializeModifier(composer, modifier). */
object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Alignment.Companion (u1.b_2), the fields DeviceHolder reads: a TopStart, e Center, f CenterEnd, m Start. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart

    /** b = TopCenter (app.ble.connection.BottomSheetContent: the modal sheet's place). */
    @JvmField val b: Alignment = Alignment.TopCenter
    val e: Alignment get() = Alignment.Center
    val f: Alignment get() = Alignment.CenterEnd
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    /** o = End (ProgressLayoutLambda's trailing icon expands from the end). */
    @JvmField val o: Alignment.Horizontal = Alignment.End
    /** j = Top (ElementPanelContent's title panel row). */
    @JvmField val j: Alignment.Vertical = Alignment.Top
    /** n = CenterHorizontally (ComposeBlockHolder kind 4's column). */
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
