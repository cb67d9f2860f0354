// Scrim is internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 1.5.0-alpha18 ScrimKt.Scrim-yrwZFoE(contentDescription, modifier,
 * onDismissRequest, alpha, color), a @Composable whose JVM name is mangled for Color. A null
 * modifier is the library's default (default bit 2, as ModalBottomSheet's content lambda passes it).
 */
object ScrimKt {
    @JvmStatic
    fun Scrim(
        contentDescription: String,
        modifier: Modifier?,
        onDismissRequest: Function0<*>?,
        alpha: Function0<*>,
        color: Long,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Scrim(
                contentDescription, modifier ?: Modifier, onDismissRequest?.let { { it.invoke(); Unit } },
                { alpha.invoke() as Float }, Color(color.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
