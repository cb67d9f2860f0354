package focus

/** FocusManager under the name app.editor.ContentLambda (kind 2) gives it. */
class FocusManager(@JvmField val real: androidx.compose.ui.focus.FocusManager)
