package g2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Painter (g2.b_2: painterResource's result in app/update/ResourceIconComposable.kt, Icon's
 * painter in app/navigation2/ImageKt.kt); jc kind 8's image, whose ClickableImage no file holds.
 */
typealias b_2 = Painter

/** BitmapPainter over the whole image (g2.a_2(bitmap): painterResource's bitmap branch). */
fun a_2(image: ImageBitmap): Painter = BitmapPainter(image)
