package y0

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 ListItem (y0.r5.a: the compiled-form call, adapter compose.ListItemKt), as app.ui9.CardContentLambda calls it. */
object r5 {
    @JvmStatic
    fun a(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?, colors: ListItemColors?,
        tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int,
    ) = compose.ListItemKt.ListItem(
        compose.asComposable(headline), modifier, compose.asComposable(overline), compose.asComposable(supporting),
        compose.asComposable(leading), compose.asComposable(trailing), colors, tonalElevation, shadowElevation, composer, changed, default,
    )
}

/** ListItemDefaults (y0.m5_2): a = colors(containerColor), the other colours at their defaults. */
object m5_2 {
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ListItemColors {
        var colors: ListItemColors? = null
        val body: @Composable () -> Unit = { colors = ListItemDefaults.colors(containerColor = Color(containerColor.toULong())) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        return colors!!
    }
}
