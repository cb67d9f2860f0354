package compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter for material3 Icon (androidx.compose.material3.IconKt), a @Composable whose JVM name is
 * mangled for its Color parameter (Icon-ww6aTOc). The parameters are the compiled form the callers
 * pass (y0.e5_2.b / app.ble.connection.e5_2.b): tint comes packed as Long; `default` bits are
 * imageVector 0, contentDescription 1, modifier 2, tint 3.
 */
object IconKt {
    @JvmStatic
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                tint = if (default and (1 shl 3) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The Painter overload (Icon-ww6aTOc(Painter, ...)); the callers' form (y0.e5_2.a /
     * app.ble.connection.e5_2.a) passes painter, contentDescription, modifier, packed tint, then
     * composer, changed, default (same bits as above).
     */
    @JvmStatic
    fun Icon(
        painter: androidx.compose.ui.graphics.painter.Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                tint = if (default and (1 shl 3) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
