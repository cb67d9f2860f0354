package app.ui

import androidx.compose.runtime.MutableState

/** ToolbarButtons with the state first, as app.editor.ImageBlock kind 1 makes it (the save dialog's 取消 label). */
fun ToolbarButtons(textState: MutableState<Any?>, caseId: Int): ToolbarButtons = ToolbarButtons(caseId, textState)
