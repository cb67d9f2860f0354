package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Adapters for material3 Card (androidx.compose.material3.CardKt) and CardDefaults.cardColors,
 * @Composables that compiled-form Kotlin cannot call.
 */
object CardKt {
    /**
     * Card(modifier, shape, colors, elevation, border, content). The callers' form
     * (app.ble.connection.o1_2.d / y0.o1_2.d) passes all six; `default` bits: modifier 0, shape 1,
     * colors 2, elevation 3, border 4.
     */
    @JvmStatic
    fun Card(
        modifier: Modifier?,
        shape: Shape?,
        colors: CardColors?,
        elevation: CardElevation?,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val cardContent = compose.asComposable<@Composable ColumnScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Card(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (default and 2 != 0 || shape == null) CardDefaults.shape else shape,
                colors = if (default and 4 != 0 || colors == null) CardDefaults.cardColors() else colors,
                elevation = if (default and 8 != 0 || elevation == null) CardDefaults.cardElevation() else elevation,
                border = if (default and 16 != 0) null else border,
                content = cardContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * CardDefaults.cardColors-ro_MJ88 with only containerColor given. The callers' form
     * (app.ble.connection.o1_2.A / y0.o1_2.A(containerColor, composer, changed)) passes the
     * container colour (raw Long); R8 folded the other colours and the mask, so they take the
     * library defaults (contentColor = contentColorFor(containerColor)).
     */
    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer, changed: Int): CardColors {
        val body: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        return ((body as Any) as (Composer, Int) -> CardColors).invoke(composer, 0)
    }
}
