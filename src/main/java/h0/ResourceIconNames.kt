package h0

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * R8's merged library `() -> T` class h0.i_2, whose kind picks the body (a class, so that Java can
 * construct it as app/monet/MonetDefaults.java and app/ui4/StaticHolder.java do).
 *
 * painterResource's placeholders while a drawable loads (the library's private empty values): kind
 * 14 the empty ImageVector (vectorResource), 13 the empty SVG painter, 9 the empty ImageBitmap
 * (imageResource); each a 1x1 image, as the library's are.
 *
 * Kind 3 is material-kolor 4.1.1's LocalDynamicMaterialThemeSeed default
 * (`LocalDynamicMaterialThemeSeedKt$LocalDynamicMaterialThemeSeed$1.invoke`, javap: a package-private
 * class, so its body is copied): no seed provided is an error.
 */
class i_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> ImageVector.Builder("emptyImageVector", 1.dp, 1.dp, 1f, 1f).build()
        13 -> BitmapPainter(ImageBitmap(1, 1))
        9 -> ImageBitmap(1, 1)
        3 -> throw IllegalStateException("DynamicMaterialTheme not initialized")
        // app/ui4/StaticHolder.java's staticCompositionLocalOf default: no file reads the local, shows
        // its type or holds the body, so no value provided reads as null (GUESS).
        27 -> null
        else -> throw IllegalStateException("h0.i_2 kind $kind is not written")
    }
}
