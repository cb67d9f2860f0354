/*
 * Clears the view model's element drag state, but only when enabled, a target was given and a drag
 * state is currently set.
 */
package app.editor

class ResetSelectionLambda(
    private val enabled: Boolean,
    private val target: TemplateEditorElementDragState?,
    private val owner: ProjectEditorViewModel,
) {
    suspend fun invoke() {
        if (enabled && target != null) {
            val dragState = owner.uiState.value.elementDragState
            if (dragState != null) {
                owner.setDragState(null)
            }
        }
    }
}
