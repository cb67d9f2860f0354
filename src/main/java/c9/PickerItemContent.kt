/*
 * Renders one entry of an image picker, with kind choosing how items[section] is read. When kind
 * is 0, the entry is a stored image whose bytes go through decodeBitmap into ImagePreview; for any
 * other kind, it is a CloudImage shown by PickerScreen. In both branches, selection comes from
 * comparing selectedState's current ImageSource with a HistorySource or CloudPreset built from the
 * entry. Click and load callbacks are TaskInvoker objects with codes 2 to 5, rebuilt only when a
 * change check on what they capture is true or the stored value is e1.n_2.a. section must be a
 * valid index into items.
 */
package c9

import app.ui.TaskInvoker
import e1.a3_2
import e1.j1_2
import app.fetch.CloudImage
import app.fetch.CloudPreset
import app.fetch.HistorySource
import app.fetch.MyImageEntry
import app.fetch.ImageHistoryViewModel
import app.fetch.ImageSource
import app.ui4.decodeBitmap
import w.y1_2

/**
 * items must match kind: MyImageEntry elements for kind 0 and CloudImage elements otherwise.
 * callback and navigation are only passed on into the TaskInvokers.
 */
class PickerItemContent(
    @JvmField val items: List<*>,
    @JvmField val callback: ImageHistoryViewModel,
    @JvmField val selectedState: a3_2<*>,
    @JvmField val navigation: j1_2<*>,
    @JvmField val kind: Int
) : a7.g_2<y.c_2?, Int, e1.n0_2, Int, p6.a0_2> {
    override fun invoke(
        item: y.c_2?,
        section: Int,
        composer: e1.n0_2,
        flag: Int
    ): p6.a0_2 {
        // Change flags for the item scope (bits 1-2) and the index (bits 4-5)
        var dirty = if ((flag and 6) == 0) {
            (if (composer.g(item)) 4 else 2) or flag
        } else {
            flag
        }
        if ((flag and 0x30) == 0) {
            dirty = dirty or if (composer.e(section)) 32 else 16
        }
        if (kind == 0) {
            // The body runs unless dirty and 0x93 equals 146. Tracing it: dirty = 20 gives 16 and
            // runs, while dirty = 146 gives 146 and goes to the else branch.
            if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
                // When kind is 0, every element must be a MyImageEntry, or this cast throws.
                val bitmap = items[section] as MyImageEntry
                composer.a0(-1119489225)
                val value = selectedState.value as ImageSource?
                val addedAt = bitmap.addedAt
                val imageBytes = bitmap.imageBytes
                // An entry counts as selected when the preset equals a HistorySource built from its
                // addedAt.
                val selected = value == HistorySource(addedAt)
                // Uses or rather than || so that both composer checks run on every pass, whatever
                // the first one returns.
                val keysChanged = composer.f(bitmap.addedAt) or composer.g(imageBytes)
                var image = composer.O()
                val empty = e1.n_2.a
                // Decode again only when the entry's key or bytes changed
                if (keysChanged || image === empty) {
                    image = decodeBitmap(imageBytes)
                    composer.k0(image)
                }
                // Throws if the stored or decoded value is not a b2.h_2.
                val decoded = image as b2.h_2
                val modifier = y1_2.m(u1.n_2.a, PreviewSize)
                val viewModel = callback
                // The long-press invoker captures both viewModel and bitmap, so a change to either
                // one rebuilds it.
                val longPressChanged = composer.i(viewModel) or composer.i(bitmap)
                var onLongPress = composer.O()
                if (longPressChanged || onLongPress === empty) {
                    onLongPress = TaskInvoker(2, viewModel, bitmap)
                    composer.k0(onLongPress)
                }
                // The click invoker is keyed on bitmap only, even though it also captures
                // navigation.
                val clickChanged = composer.i(bitmap)
                var onClick = composer.O()
                if (clickChanged || onClick === empty) {
                    onClick = TaskInvoker(3, bitmap, navigation)
                    composer.k0(onClick)
                }
                // ImagePreview receives the selection flag, both callbacks and a BitmapContent
                // lambda that draws the decoded image.
                ImagePreview(
                    selected,
                    onLongPress as a7.a_2<p6.a0_2>,
                    modifier,
                    onClick as a7.a_2<p6.a0_2>,
                    o1.l_2.d(-489790505, BitmapContent(0, decoded), composer),
                    composer,
                    24960,
                    0
                )
                composer.q(false)
            } else {
                composer.U()
            }
        } else {
            if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
                // A non-CloudImage element here throws.
                val image = items[section] as CloudImage
                composer.a0(-1418195506)
                val value = selectedState.value as ImageSource?
                val id = image.name
                // Cloud entries count as selected when the current source equals a CloudPreset
                // built from the image's name.
                val selected = value == CloudPreset(id)
                val imageChanged = composer.i(image)
                val viewModel = callback
                // The load invoker captures image and viewModel, so either change check rebuilds
                // it. composer.i(image) is called again for the click invoker below.
                val loadChanged = imageChanged or composer.i(viewModel)
                var loadBitmap = composer.O()
                val empty = e1.n_2.a
                if (loadChanged || loadBitmap === empty) {
                    loadBitmap = TaskInvoker(4, image, viewModel)
                    composer.k0(loadBitmap)
                }
                val clickChanged = composer.i(image)
                var onClick = composer.O()
                if (clickChanged || onClick === empty) {
                    onClick = TaskInvoker(5, image, navigation)
                    composer.k0(onClick)
                }
                PickerScreen(
                    image,
                    selected,
                    loadBitmap as a7.a_2<p6.a0_2>,
                    onClick as a7.a_2<p6.a0_2>,
                    composer,
                    0
                )
                composer.q(false)
            } else {
                composer.U()
            }
        }
        // Every path returns p6.a0_2.a, including the skipped ones.
        return p6.a0_2.a
    }
}
