package app.editor;

/**
 * index 0 edits x and any other index edits y; the other coordinate is taken unchanged from the
 * source item.
 */
public final class FieldChangeListener implements a7.c_2 {
    public final int index;
    public final TemplateEditorElementSnapshot source;
    public final ProjectEditorViewModel editor;

    public FieldChangeListener(TemplateEditorElementSnapshot source, ProjectEditorViewModel editor, int index) {
        this.index = index;
        this.source = source;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.index) {
            case 0:
                // A non-Number input throws ClassCastException. An unchanged value skips
                // moveElement, and a refresh is requested only when moveElement returns true.
                int newX = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot = this.source;
                TemplateEditorElementItem item = snapshot.item;
                if (newX != item.x) {
                    ProjectEditorViewModel viewModel = this.editor;
                    String path = snapshot.path;
                    if (viewModel.moveElement(path, newX, item.y)) {
                        viewModel.requestRefresh();
                    }
                }
                result = p6.a0_2.a;
                break;
            default:
                int newY = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot2 = this.source;
                TemplateEditorElementItem item2 = snapshot2.item;
                if (newY != item2.y) {
                    ProjectEditorViewModel viewModel2 = this.editor;
                    String path2 = snapshot2.path;
                    if (viewModel2.moveElement(path2, item2.x, newY)) {
                        viewModel2.requestRefresh();
                    }
                }
                result = p6.a0_2.a;
                break;
        }
        return result;
    }
}
