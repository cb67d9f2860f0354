package app.editor

// The compiled names of app.editor's composer calls (TemplateEditorPanelBuilder, ImageBlock,
// ElementPanelContent): changedInstance here; shouldExecute with the changed bit first,
// startReplaceGroup, endReplaceGroup / endNode, changed, rememberedValue, updateRememberedValue
// and skipToGroupEnd are ElementPanelNames.kt's.
internal fun androidx.compose.runtime.Composer.i(value: Any?): Boolean = changedInstance(value)
