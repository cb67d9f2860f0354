/*
 * Holds the root items, sel, the flat flag, optional ActBridge and RelBridge values, and a
 * morphRoot offset.
 */
package app.ui3

import app.editor.TemplateEditorElementItem as TemplateElement
import app.ui3.ActBridge as UpdateConfig
import androidx.compose.ui.geometry.Offset as a2_b_2

data class TreeState(
    val roots: List<TemplateElement>,
    val sel: String,
    val flat: Boolean,
    val act: UpdateConfig?,
    val rel: RelBridge?,
    val morphRoot: a2_b_2,
)
