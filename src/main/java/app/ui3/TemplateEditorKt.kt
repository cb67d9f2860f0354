package app.ui3

import androidx.compose.runtime.Composer

/**
 * The top-level functions of the template editor's file class (compiled form). Kotlin callers
 * name the file class (`TemplateEditorKt.integerSection`), which a file facade does not allow, so
 * it is an object of static members; the others Java calls (templateEditor, zoneOverlay,
 * lambdaSlot0, lambdaSlot3) join it as @JvmStatic / @JvmField members when written.
 */
object TemplateEditorKt {
    /**
     * A section of the editor for an optional integer value (LambdaDispatcher kind 9 re-runs it
     * with updateChangedFlags(7)). Its content is not in the code; it draws nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun integerSection(value: Int?, composer: Composer, changed: Int) {
    }
}
