package app.editor

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import http.ResponseMeta
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * kind 0 builds the missing-cloud-font prompt, and every other kind places a measured child. The
 * untyped fields are cast per kind, so a wrong pairing throws.
 */
internal class EditorMetaCallback(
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
                        cloudFontDownloadProgressDetail = TemplateEditorUtils.fontDownloadMessage(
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
                val placeable = state as Placeable
                val measurable = layoutHolder as Measurable
                val measureScope = editor as MeasureScope
                // foundation-layout 1.11.1's BoxMeasurePolicy (javap: a package-private class, held here as
                // its public MeasurePolicy): its single-child placement (BoxKt.placeInBox, reachable through the
                // jar's public access$placeInBox) reads the policy's private alignment, which no accessor
                // gives; no caller in the program makes this kind.
                val policy = fontHolder as MeasurePolicy
                throw IllegalStateException("EditorMetaCallback kind 1 is not written: foundation-layout 1.11.1 BoxMeasurePolicy's private alignment")
            }
        }
    }
}
