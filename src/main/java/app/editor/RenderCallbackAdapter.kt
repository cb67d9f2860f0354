/*
 * Forwards render completion from the template engine to the view model by launching
 * ByteLoadLambda kind 1 on viewModelScope with the rendered bytes, which may be null.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import qbsg.top.template.editor.TemplateEditorRenderCallback

class RenderCallbackAdapter(
    private val viewModel: ProjectEditorViewModel,
) : TemplateEditorRenderCallback {
    override fun onRenderComplete(bytes: ByteArray?) {
        viewModel.viewModelScope.launch { ByteLoadLambda(viewModel, bytes, 1).invoke() }
    }
}
