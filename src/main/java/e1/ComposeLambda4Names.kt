package e1

import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * The placement block of app/ui/ComposeLambda4.kt kind 12 (e1.a0_2 kind 4, R8's merged lambda
 * class: material3 FloatingActionButtonMenuItem's private measure, its width following the drag
 * fraction): its body is in no file.
 */
@Suppress("UNUSED_PARAMETER")
fun a0_2(scope: FloatingActionButtonMenuScope, placeable: Placeable, width: Int, measureScope: MeasureScope, kind: Int): (Any?) -> Any? =
    throw IllegalStateException("ComposeLambda4 kind 12 is not written: e1.a0_2 kind $kind, the FAB menu item's private placement, is in no file")

/**
 * The action of app/ui/ComposeLambda4.kt's default kind (e1.d_2 kind 6 over an a0.m2_2 holder),
 * handed to StatusPanel: no file shows what it does.
 */
@Suppress("UNUSED_PARAMETER")
fun d_2(kind: Int, holder: a0.m2_2): (Any?) -> Any? =
    throw IllegalStateException("ComposeLambda4's default kind is not written: e1.d_2 kind $kind, StatusPanel's action over an a0.m2_2, is in no file")
