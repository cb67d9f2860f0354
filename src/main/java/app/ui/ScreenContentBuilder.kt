package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import app.device.actions.LambdaDispatcher
import app.ui.util.FormatSpec
import app.ui.util.TextParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Callback with mode-selected behaviour. Each field's meaning depends on mode.
 */
class ScreenContentBuilder : Function1<Any?, Any?> {

    val mode: Int
    val state: Any?
    val items: Any?
    val scope: Any?
    val sink: Any?
    val cache: Any?
    val locale: Any?
    val flag: Any?

    constructor(
        items: Any?, state: Any?, scope: Any?, sink: Any?,
        cache: Any?, locale: Any?, flag: Any?, mode: Int
    ) { this.mode = mode; this.state = state; this.items = items; this.scope = scope; this.sink = sink; this.cache = cache; this.locale = locale; this.flag = flag }

    /**
     * Fixes mode 1. The formatter is stored in the field named locale and the Locale in cache,
     * which is why mode 1 reads this.locale as the formatter.
     */
    constructor(
        items: FormatSpec, scope: MutableState<Any?>, state: Function1<Any?, Any?>,
        sink: TextParser, cache: Locale, locale: ValueFormatter, flag: MutableState<Any?>
    ) : this(items, state, scope, sink, cache, locale, flag, 1)

    override fun invoke(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (mode) {
            0 -> {
                val devices = items as List<Any?>
                val deleteDevice = state as Function1<Any?, Any?>
                val updateName = scope as Function1<Any?, Any?>
                val updateCache = sink as Function1<Any?, Any?>
                val viewDetails = cache as Function1<Any?, Any?>
                val connectDevice = locale as Function1<Any?, Any?>
                val disconnectDevice = flag as Function1<Any?, Any?>
                val receiver = o as LazyListScope
                // An empty list shows one placeholder item with a fixed key instead of zero rows.
                if (devices.isEmpty()) {
                    receiver.item(key = "empty_local", content = ActionIcons.emptyLocalContent)
                } else {
                    // Keys and content types are derived per index from the same list used for
                    // count, so they stay aligned with the rows.
                    val keyFn = MultiHandler(4, StateMapper(8), devices)
                    val typeFn = IndexedListGetter(1, devices)
                    receiver.items(
                        count = devices.size,
                        key = keyFn,
                        contentType = typeFn,
                        itemContent = ComposableLambdaImpl(
                            802480018, true,
                            MonthItemRenderer(
                                devices, deleteDevice, updateName, updateCache,
                                viewDetails, connectDevice, disconnectDevice
                            )
                        )
                    )
                }
                return Unit
            }
            1 -> {
                val textValidator = items as FormatSpec
                val inputText = scope as MutableState<Any?>
                val onValueChange = state as Function1<Any?, Any?>
                val validator = sink as TextParser
                val locale = cache as Locale
                val formatter = this.locale as ValueFormatter
                val errorState = flag as MutableState<Any?>
                val inputResult = o as TextFieldValue
                val rawText = inputResult.text
                // Input longer than the prefix or holding a non-digit is dropped entirely, and the
                // field keeps its previous value. Empty text passes, because all is true on an
                // empty string.
                if (rawText.length <= textValidator.prefix.length && rawText.all { it.isDigit() }) {
                    errorState.value = inputResult
                    val cleanInput = rawText.trim()
                    // Partial input clears the formatted text and reports null. Example: with a
                    // prefix of length 8, "1234" gives "" and null, and only 8 digits reach parse.
                    if (cleanInput.isEmpty() || cleanInput.length < textValidator.prefix.length) {
                        inputText.value = ""
                        onValueChange(null)
                    } else {
                        val amount = validator.parse(cleanInput, textValidator.prefix, locale)
                        inputText.value = formatter.format(amount, locale)
                        onValueChange(
                            if ((inputText.value as CharSequence).isEmpty() && amount != null) amount.timeMillis else null
                        )
                    }
                }
                return Unit
            }
            else -> {
                val placeable = items as Placeable
                val floatAnim = state as MutableState<Animatable<Float, AnimationVector1D>?>
                val coroutineScope = scope as CoroutineScope
                val animSpec1 = sink as AnimationSpec<Float>
                val floatAnim2 = cache as MutableState<Animatable<Float, AnimationVector1D>?>
                val animSpec2 = locale as AnimationSpec<Float>
                val visible = flag as MutableState<Boolean>
                val placementScope = o as Placeable.PlacementScope
                val targetValue =
                    if (with(placementScope) { Toolbar.EmptyInsets.current(Float.POSITIVE_INFINITY) } <= 0.0f) 1.0f else 0.0f

                // A new Animatable starts at the target, so the first pass shows the final value
                // without animating.
                val anim1 = floatAnim.value ?: Animatable(targetValue, Float.VectorConverter)
                // Animation is launched only when the target changes, so repeated placement passes
                // do not restart it.
                if (anim1.targetValue != targetValue) {
                    coroutineScope.launch {
                        anim1.animateTo(targetValue, animSpec1)
                    }
                }
                // Stored back so later passes reuse the same Animatable instead of starting a new
                // one.
                floatAnim.value = anim1

                val anim2 = floatAnim2.value ?: Animatable(targetValue, Float.VectorConverter)
                if (anim2.targetValue != targetValue) {
                    coroutineScope.launch {
                        anim2.animateTo(targetValue, animSpec2)
                    }
                }
                floatAnim2.value = anim2

                // Visibility follows anim2 only. The content is hidden once that value is exactly
                // 0, which is the end of a fade out.
                visible.value = anim2.value != 0.0f

                if (visible.value) {
                    with(placementScope) {
                        // The layer block receives anim2, so its current value drives the drawn
                        // layer.
                        placeable.placeWithLayer(0, 0, layerBlock = LambdaDispatcher(8, anim2))
                    }
                }
                return Unit
            }
        }
    }
}
