// maybeCachedBoxMeasurePolicy is @PublishedApi internal in compose-foundation's layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.Alignment
import measure.BoxMeasurePolicy

/** Box's measure policy (BoxKt.maybeCachedBoxMeasurePolicy) under the name app.ui9.ComposeContentLambda gives it. */
object BoxPolicies {
    @JvmStatic
    fun maybeCachedBoxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        BoxMeasurePolicy(androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}
