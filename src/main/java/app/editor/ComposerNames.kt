package app.editor

// The compiled names of app.editor's composer calls (TemplateEditorPanelBuilder, ImageBlock): shouldExecute with the changed bit first,
// startReplaceGroup, endReplaceGroup, changed, changedInstance, rememberedValue,
// updateRememberedValue and skipToGroupEnd.
internal fun androidx.compose.runtime.Composer.R(changedBit: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, changedBit)

internal fun androidx.compose.runtime.Composer.a0(key: Int) = startReplaceGroup(key)

internal fun androidx.compose.runtime.Composer.q(@Suppress("UNUSED_PARAMETER") isNode: Boolean) = endReplaceGroup()

internal fun androidx.compose.runtime.Composer.g(value: Any?): Boolean = changed(value)

internal fun androidx.compose.runtime.Composer.i(value: Any?): Boolean = changedInstance(value)

internal fun androidx.compose.runtime.Composer.O(): Any? = rememberedValue()

internal fun androidx.compose.runtime.Composer.k0(value: Any?) = updateRememberedValue(value)

internal fun androidx.compose.runtime.Composer.U() = skipToGroupEnd()
