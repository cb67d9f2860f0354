package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * CanvasSizeOptions.sizePicker in the compiled form app/ble/connection/ContentLambda3.kt kind 12
 * calls it (width, height, the (width, height) callback, modifier, composer, changed): a null
 * modifier is the default.
 */
@Suppress("UNCHECKED_CAST")
fun CanvasSizeOptions.sizePicker(width: Int, height: Int, onSizeSelected: Function2<*, *, *>, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val onSelected = onSizeSelected as Function2<Any?, Any?, Any?>
    val body: @Composable () -> Unit = { sizePicker(width, height, { w, h -> onSelected(w, h) }, modifier ?: Modifier) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
