package compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3's TextFieldDefaults.Container (Container-4EFweAY, a @Composable member
 * mangled for its two Dp thicknesses). The callers' form (app.ui.MultiLambda kind 4, the default
 * container lambda of TextFieldDefaults.DecorationBox, `ConnectionCards.cards.render`) passes the
 * TextFieldDefaults object, enabled, the interaction source, the colours and the shape, then
 * composer and changed; R8 dropped the constant ones (isError false, Modifier, and the focused /
 * unfocused indicator thicknesses, left at their defaults: changed 114822144 marks Modifier and
 * both thicknesses static).
 */
object TextFieldDefaults {
    @JvmStatic
    fun Container(
        scope: androidx.compose.material3.TextFieldDefaults,
        enabled: Boolean,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
        shape: Shape,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            scope.Container(enabled, false, interactionSource, Modifier, colors, shape)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
