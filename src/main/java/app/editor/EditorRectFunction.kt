package app.editor

/**
 * viewModel::resizeElement 的 Function5 适配器
 */
internal class EditorRectFunction(
    private val viewModel: ProjectEditorViewModel
) : Function5<String, Float, Float, Float, Float, Unit> {
    /**
     * Forwards all five arguments unchanged and in order to resizeElement; its Boolean result is
     * dropped.
     */
    override fun invoke(p1: String, p2: Float, p3: Float, p4: Float, p5: Float) {
        viewModel.resizeElement(p1, p2, p3, p4, p5)
    }
}
