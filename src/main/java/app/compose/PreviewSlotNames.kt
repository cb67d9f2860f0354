package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

// Names app.ble.ui.PreviewSlot calls in this package (a file of its own, beside the package's others).

/** The layout's key-hash step: Updater.set of the hash, then Updater.reconcile (as p.p1_2.v). */
object ComposerUtils {
    fun <T> updateKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, composer2: Composer, reconcile: Function1<T, Unit>) {
        compose.Updater.set(setKeyHash, composer, hash)
        compose.Updater.reconcile(reconcile, composer2)
    }
}

/** foundation Image(bitmap, ...) (adapter compose.ImageKt). */
object ImageComponents {
    fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        compose.ImageKt.Image(bitmap, contentDescription, modifier, contentScale, composer, changed)
}
