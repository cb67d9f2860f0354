package search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * SearchField under the name app/ui/ComposeLambda4.kt kind 2 imports: the build's
 * app.ui7.SearchField (value, onValueChange, focus requester, modifier, placeholder, clear action;
 * bit 0x10 of the defaults leaves the placeholder null), the same compiled form.
 */
object SearchFieldKt {
    @JvmStatic
    fun SearchField(
        value: String,
        onValueChange: (Any?) -> Any?,
        focusRequester: FocusRequester,
        modifier: Modifier,
        placeholder: String?,
        onClear: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.ui7.SearchField(value, onValueChange, focusRequester, modifier, placeholder, onClear, composer, changed, defaults)
}
