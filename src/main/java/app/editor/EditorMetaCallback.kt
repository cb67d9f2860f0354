package app.editor

import http.ResponseMeta
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * kind 0 builds the missing-cloud-font prompt, and every other kind places a measured child. The
 * untyped fields are cast per kind, so a wrong pairing throws.
 */
private class EditorMetaCallback(
    private val kind: Int,
    private val pageWidth: Int,
    private val pageHeight: Int,
    private val state: Any?,
    private val layoutHolder: Any?,
    private val editor: Any?,
    private val fontHolder: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = state as Ref.LongRef
                val elementSize = layoutHolder as Ref.LongRef
                val viewModel = editor as ProjectEditorViewModel
                val detail = fontHolder as TemplateEditorCloudFontEntry
                // The ref is written before the message is built, so the prompt gets the new
                // content length and so does any other holder of the same ref.
                scope.element = (value as ResponseMeta).contentLength
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(
                        missingCloudFontsPrompt = TemplateEditorUtils.fontDownloadMessage(
                            detail,
                            pageWidth,
                            pageHeight,
                            elementSize.element,
                            scope.element,
                        ),
                    )
            }

            else -> {
                // Places the measured child inside the box using the policy's alignment.
                val placeable = state as t2.e1_2
                val measurable = layoutHolder as t2.o0_2
                val measureScope = editor as t2.r0_2
                val policy = fontHolder as w.p_2
                w.o_2.b(
                    value as t2.d1_2,
                    placeable,
                    measurable,
                    measureScope.layoutDirection,
                    pageWidth,
                    pageHeight,
                    policy.a,
                )
            }
        }
    }
}
