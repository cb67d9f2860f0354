// FilledTextFieldTokens and ShapeKeyTokens are Kotlin-internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package d1

import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.material3.tokens.ShapeKeyTokens

/** material3's FilledTextFieldTokens (R8's d1.i0_2): d = ContainerShape (IndicatorLineNode's default shape token). */
object i0_2 {
    @JvmField val d: ShapeKeyTokens = FilledTextFieldTokens.ContainerShape
}
