/*
 * Number callback that moves one element along a single axis: index 0 treats the value as a new x,
 * and any other index treats it as a new y. The other coordinate is kept from the snapshot's item,
 * and the view model is asked to move the element at the snapshot's path. A refresh follows only
 * when that move reports success.
 */
package app.editor;

public final class FieldChangeListener implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects x; every other value, including negatives, selects y.
     */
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
                // intValue truncates fractional input, so 12.9 moves the element to x 12.
                int newX = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot = this.source;
                TemplateEditorElementItem item = snapshot.getItem();
                // When the value equals the item's current x, neither the move nor the refresh
                // happens, so sending the same x again has no effect.
                if (newX != item.getX()) {
                    ProjectEditorViewModel viewModel = this.editor;
                    String path = snapshot.getPath();
                    if (viewModel.moveElement(path, newX, item.getY())) {
                        viewModel.refresh();
                    }
                }
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                int newY = ((Number) obj).intValue();
                TemplateEditorElementSnapshot snapshot2 = this.source;
                TemplateEditorElementItem item2 = snapshot2.getItem();
                if (newY != item2.getY()) {
                    ProjectEditorViewModel viewModel2 = this.editor;
                    String path2 = snapshot2.getPath();
                    // The x coordinate comes from the snapshot's item, not from any newer state in
                    // the view model.
                    if (viewModel2.moveElement(path2, item2.getX(), newY)) {
                        viewModel2.refresh();
                    }
                }
                result = kotlin.Unit.INSTANCE;
                break;
        }
        return result;
    }
}
