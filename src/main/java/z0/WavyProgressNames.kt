// IncreaseVerticalSemanticsBounds is Kotlin-internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z0

import androidx.compose.ui.Modifier

/**
 * material3 1.5.0-alpha18's internal AccessibilityUtilKt (R8's z0.a_2): d = IncreaseVerticalSemanticsBounds
 * (javap: the linear wavy indicators' `modifier.then(IncreaseVerticalSemanticsBounds)`),
 * app.ble.connection.ProgressIndicatorKt's.
 */
object a_2 {
    @JvmField val d: Modifier = androidx.compose.material3.internal.IncreaseVerticalSemanticsBounds
}
