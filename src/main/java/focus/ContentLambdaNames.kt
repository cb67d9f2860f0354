package focus

/**
 * FocusManager under the name app.ui.ScreenBodyContent gives it (ComposeLambdaSlot kind 10 clears the
 * focus through it). app.editor.ContentLambda's kind 2 FocusManager is SearchField's FocusRequester
 * (z1.v_2), which it takes as such.
 */
class FocusManager(@JvmField val real: androidx.compose.ui.focus.FocusManager)
