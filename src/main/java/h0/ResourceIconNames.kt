package h0

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * painterResource's placeholders while a drawable loads (R8's h0.i_2, the library's private
 * empty values): kind 14 the empty ImageVector (vectorResource), 13 the empty SVG painter, 9 the
 * empty ImageBitmap (imageResource); each a 1x1 image, as the library's are.
 */
fun i_2(kind: Int): () -> Any? = when (kind) {
    14 -> { { ImageVector.Builder("emptyImageVector", 1.dp, 1.dp, 1f, 1f).build() } }
    13 -> { { BitmapPainter(ImageBitmap(1, 1)) } }
    9 -> { { ImageBitmap(1, 1) } }
    else -> throw IllegalStateException("h0.i_2 kind $kind is not written")
}
