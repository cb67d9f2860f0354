/*
 * Bundles a labelled integer with the callback that is handed each new value.
 */
package app.editor

data class TemplateEditorMetricField(
    val label: String,
    val value: Int,
    val onValueChange: Function1<Int, Unit>,
)
