package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import qbsg.top.template.editor.TemplateEditorRenderCallback

internal class RenderCallbackAdapter(
    private val viewModel: ProjectEditorViewModel,
) : TemplateEditorRenderCallback {
    override fun onRenderComplete(bytes: ByteArray?) {
        // bytes may be null. Handling runs in viewModelScope, so it stops when the view model is
        // cleared.
        viewModel.viewModelScope.launch(block = ByteLoadLambda(viewModel, bytes, 1))
    }
}
