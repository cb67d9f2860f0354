/*
 * Number callback that sets one dimension of an element: index 0 treats the value as a new width,
 * and any other index treats it as a new height. The current rectangle comes from
 * EditorComponents.resolveElementRect for the snapshot's path and config. The view model resizes
 * the element with its left and top edges kept fixed and the other dimension taken from that
 * rectangle. A refresh is requested only when the resize reports success.
 */
package app.editor;

import kotlin.jvm.functions.Function1;

public final class ResizeHandler implements Function1 {
    public final int index;
    public final TemplateEditorElementItem config;
    public final TemplateEditorElementSnapshot source;
    public final ProjectEditorViewModel editor;

    public ResizeHandler(TemplateEditorElementItem config, TemplateEditorElementSnapshot source, ProjectEditorViewModel editor, int index) {
        this.index = index;
        this.config = config;
        this.source = source;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        AbsoluteRect rect;
        Object result;
        switch (this.index) {
            case 0:
                int newWidth = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot = this.source;
                rect = EditorComponents.resolveElementRect(snapshot.getPath(), this.config);
                // Values below 1 become 1, so both 0 and -5 resize the element to a width of 1.
                if (newWidth < 1) {
                    newWidth = 1;
                }
                // Nothing happens if the path resolves to no rectangle, or if the clamped width
                // already equals the snapshot item's width. The comparison uses the item, not
                // rect.width.
                if (rect != null && newWidth != snapshot.getItem().getWidth()) {
                    ProjectEditorViewModel viewModel = this.editor;
                    String path = snapshot.getPath();
                    float left = rect.left;
                    float top = rect.top;
                    // Example: left 10 with newWidth 40 gives right 50. A rectangle height of 0 is
                    // raised to 1, so bottom becomes top + 1.
                    float right = left + newWidth;
                    int rectHeight = rect.height;
                    if (rectHeight < 1) {
                        rectHeight = 1;
                    }
                    if (viewModel.resizeElement(path, left, top, right, top + rectHeight)) {
                        viewModel.requestRefresh();
                    }
                }
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                int newHeight = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot2 = this.source;
                rect = EditorComponents.resolveElementRect(snapshot2.getPath(), this.config);
                if (newHeight < 1) {
                    newHeight = 1;
                }
                // Same guard as for width: a missing rectangle or an unchanged item height skips
                // the resize.
                if (rect != null && newHeight != snapshot2.getItem().getHeight()) {
                    ProjectEditorViewModel viewModel2 = this.editor;
                    String path2 = snapshot2.getPath();
                    float left2 = rect.left;
                    float top2 = rect.top;
                    int rectWidth = rect.width;
                    if (rectWidth < 1) {
                        rectWidth = 1;
                    }
                    // Example: top 20 with newHeight 30 gives bottom 50, while right is left plus
                    // rect.width raised to at least 1.
                    if (viewModel2.resizeElement(path2, left2, top2, left2 + rectWidth, top2 + newHeight)) {
                        viewModel2.requestRefresh();
                    }
                }
                result = kotlin.Unit.INSTANCE;
                break;
        }
        return result;
    }
}
