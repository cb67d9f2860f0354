package app.ble.ui

import androidx.compose.material3.SliderColors

// Names app/ble/ui/SettingsScreenContent.kt takes from the first commit's `app.ble.connection.pa`.

/**
 * `pa.a(enabled, active)`: material3 SliderColors' `trackColor(enabled, active)`, internal to material3
 * (javap: `trackColor-WaAFU9c$material3`); its body reads the four track colours, which SliderColors
 * holds as public properties, so this picks the same one.
 */
internal fun sliderTrackColor(colors: SliderColors, enabled: Boolean, active: Boolean): Long =
    (if (enabled) {
        if (active) colors.activeTrackColor else colors.inactiveTrackColor
    } else {
        if (active) colors.disabledActiveTrackColor else colors.disabledInactiveTrackColor
    }).value.toLong()

/**
 * `kotlinx.coroutines.CoroutineContextKt.a(leftover, isNewCoroutine, result, element)`: the R8 name of
 * kotlinx-coroutines' private `foldCopies$lambda$1` (javap of 1.9.0), one step of folding a coroutine's
 * context: an element that is not a CopyableThreadContextElement is added as it is; a copyable one is
 * merged with the leftover context's element of its key (which leaves the leftover), or, with none
 * there, copied for a new coroutine. Every member it calls is public.
 */
@Suppress("UNCHECKED_CAST")
internal fun foldCopiesStep(
    leftoverContext: kotlin.jvm.internal.Ref.ObjectRef<kotlin.coroutines.CoroutineContext>,
    isNewCoroutine: Boolean,
    result: kotlin.coroutines.CoroutineContext,
    element: kotlin.coroutines.CoroutineContext.Element,
): kotlin.coroutines.CoroutineContext {
    if (element !is kotlinx.coroutines.CopyableThreadContextElement<*>) return result + element
    val newElement = leftoverContext.element[element.key]
    if (newElement == null) {
        return result + if (isNewCoroutine) element.copyForChild() else element
    }
    leftoverContext.element = leftoverContext.element.minusKey(element.key)
    return result + (element as kotlinx.coroutines.CopyableThreadContextElement<Any?>).mergeForChild(newElement)
}
