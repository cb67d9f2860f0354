package app.ui3

import app.editor.TemplateElement

/**
 * Equality includes the whole roots list; act and rel may be null.
 */
data class TreeState(
    val roots: List<TemplateElement>,
    val sel: String,
    val flat: Boolean,
    val act: UpdateConfig?,
    val rel: RelBridge?,
    val morphRoot: a2.b_2,
)
