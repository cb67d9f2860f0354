package app.restore2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.action.TypedHolder
import app.editor.FontActionHandler
import app.ui.DeviceTaskLambda
import java.util.Arrays

// Default saver used when no custom saver is passed
internal val defaultSaver = TypedHolder(
    18,
    FontActionHandler(19),
    { value: Any? -> value }
)

/**
 * Appended to the value's toString() to build the error text for a value the registry cannot
 * store.
 */
private const val SUFFIX = " cannot be saved using the current SaveableStateRegistry." +
    " The default implementation only supports types which can be stored inside the Bundle." +
    " Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

fun Any?.unsavableMessage() = "$this$SUFFIX"

// Creates a simple Saver wrapper from two lambdas (save/restore).
fun saverOf(
    save: (Any?, Any?) -> Any?,
    restore: (Any?) -> Any?
): TypedHolder {
    return TypedHolder(18, DefaultSaver(save, 0, 0), restore)
}

// Looks up a value stored in the SaveableStateRegistry or computes it via `calculation`.
@Composable
fun rememberSaveable2(
    vararg inputs: Any?,
    calculation: () -> Any?
): Any? {
    return rememberSaveableImpl(
        *inputs,
        saver = defaultSaver,
        calculation = calculation
    )
}

// Core implementation: restores or computes the value and keeps it in a remembered holder
@Composable
fun rememberSaveableImpl(
    vararg inputs: Any?,
    saver: SettingsSource<Any, Any>,
    calculation: () -> Any?
): Any? {
    // 1) compute a key for this particular call site
    val key: String = currentCompositeKeyHashCode.toString(36)
    // May be null; then nothing is restored and the first value always comes from calculation.
    val registry: SaveableStateRegistry? = SpanUtils.LocalSaveableRegistry.current
    // 2) find the holder in composer (ContentScope)
    var holder = currentComposer.rememberedValue()
    // First composition at this call site. A restored null also falls through to calculation.
    if (holder === Composer.Empty) {
        val restored: Any? = registry?.consumeRestored(key)?.let { saver.restore(it) }
        val value: Any? = restored ?: calculation.invoke()
        val newHolder = ContentScope(saver, registry, key, value, inputs)
        currentComposer.updateRememberedValue(newHolder)
        holder = newHolder
    }

    // 3) if inputs changed -> recalc
    val currentHolder: ContentScope = holder as ContentScope
    // Arrays.equals compares element by element, so a new inputs array with equal contents keeps
    // the stored value. A stored null value is recalculated on every composition.
    var value: Any? = if (Arrays.equals(inputs, currentHolder.lazyList)) currentHolder.value else null
    if (value == null) {
        val calculated: Any? = calculation.invoke()
        value = calculated
    }

    // 4) SideEffect to update the registry entry when value/key changes.
    val effectNeeded = currentComposer.changedInstance(currentHolder) or
            currentComposer.changedInstance(saver) or
            currentComposer.changedInstance(registry) or
            currentComposer.changed(key) or
            currentComposer.changedInstance(value) or
            currentComposer.changedInstance(inputs)

    // Remembered slots are positional, so these rememberedValue reads must keep the same order in
    // every composition.
    var savedEffect = currentComposer.rememberedValue()
    // Reusing the old lambda when nothing changed hands SideEffect the same instance.
    if (!effectNeeded && savedEffect !== Composer.Empty) {
        // no-op
    } else {
        val effect = DeviceTaskLambda(currentHolder, saver, registry, key, value, inputs, 3)
        currentComposer.updateRememberedValue(effect)
        savedEffect = effect
    }

    // SideEffect runs after a successful composition
    @Suppress("UNCHECKED_CAST")
    val localEffect = savedEffect as () -> Unit
    // The registry write waits until composition is applied, so a discarded composition writes
    // nothing.
    SideEffect(localEffect)

    return value
}

// Same as rememberSaveable2, but with a custom saver
@Composable
fun rememberSaveableWithSaver(
    vararg inputs: Any?,
    saver: SettingsSource<Any, Any>,
    calculation: () -> Any?
): Any? {
    return rememberSaveableImpl(
        *inputs,
        saver = saver,
        calculation = calculation
    )
}
