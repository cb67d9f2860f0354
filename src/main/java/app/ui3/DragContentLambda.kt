/*
 * Builds, without drawing, a composable content lambda for a box that lists one tree item's
 * children in a column. The column fills the width and may grow past its bounds below the top
 * edge. It is inset by ProjectTabLayout's paddings.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementItem

/**
 * The arguments are captured when this is called and passed on unchanged to childList each time
 * the lambda runs.
 */
fun dragContentLambda(
    viewModel: ProjectEditorViewModel,
    item: TemplateEditorElementItem,
    label: String,
    density: Float,
    dragAllowed: Boolean,
    dragPadScale: Int?,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top, unbounded = true)
            .padding(
                start = ProjectTabLayout.dragPadding,
                bottom = ProjectTabLayout.rowEdgePadding
            )
    ) {
        // The item's children are handed over as a List via toList.
        childList(
            viewModel,
            item.children.toList(),
            label,
            density,
            dragAllowed,
            dragPadScale
        )
    }
}
