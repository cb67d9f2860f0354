package app.painters

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

// The painters app.ble.ui.PreviewSlot kinds 1-3 call, in compiled form (composer, changed).

/**
 * A labelled colour (PreviewSlot kind 1: a ButtonText's label and a colour). No file of the first
 * commit makes that kind: GUESS: a small round swatch of the colour before the label.
 */
object ColorSwatch {
    fun draw(label: String, color: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Box(Modifier.size(18.dp).background(Color(color.toULong()), CircleShape))
                Text(label)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** A menu item's icon from a Drawable (PreviewSlot kind 2) or from a RemoteAction's Icon (kind 3). */
object IconPainters {
    fun drawable(drawable: Drawable, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { Image(drawable.toBitmap().asImageBitmap(), null) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    fun icon(icon: Icon, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = {
            val drawable = icon.loadDrawable(LocalContext.current)
            if (drawable != null) Image(drawable.toBitmap().asImageBitmap(), null)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
