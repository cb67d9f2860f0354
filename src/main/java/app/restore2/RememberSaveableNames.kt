package app.restore2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * runtime-saveable's Saver as RememberSaveableKt names it. R8 erased its type arguments; `in` lets
 * the autoSaver (TypedHolder kind 18, a Saver<Any?, Any>) stand where the file asks for a
 * SettingsSource<Any, Any>.
 */
typealias SettingsSource<Original, Saveable> = Saver<in Original, Saveable>

/** The CompositionLocals RememberSaveableKt reads. */
object SpanUtils {
    /** runtime-saveable's LocalSaveableStateRegistry. */
    val LocalSaveableRegistry: ProvidableCompositionLocal<SaveableStateRegistry?>
        get() = LocalSaveableStateRegistry
}

/**
 * listSaver's save lambda under the name saverOf (listSaver, the first commit's
 * `RememberSaveableKt.createSaver`) gives it: R8's merged lambda class SceneContentFactory, kind 0
 * (the byte is its constructor marker), over the caller's save.
 */
fun DefaultSaver(save: (Any?, Any?) -> Any?, kind: Int, marker: Byte): SceneContentFactory =
    SceneContentFactory(
        object : app.functions.Function2 {
            override fun invoke(obj: Any?, obj2: Any?): Any? = save(obj, obj2)
        },
        kind,
        marker,
    )
