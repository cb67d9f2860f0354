/*
 * Action that turns an image element by a quarter turn: direction 0 subtracts 90 degrees, and any
 * other value adds 90. The new angle, normalized into 0..359, is sent to the view model as a JSON
 * patch containing a single rotation_degrees field for the element's path.
 */
package app.editor;

import java.util.List;

public final class RotationAction implements kotlin.jvm.functions.Function0 {
    public final int direction;
    public final ImageElement state;
    public final ProjectEditorViewModel editor;
    public final TemplateEditorElementSnapshot item;

     public RotationAction(ImageElement state, ProjectEditorViewModel editor, TemplateEditorElementSnapshot item, int direction) {
        this.direction = direction;
        this.state = state;
        this.editor = editor;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int degrees;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TemplateEditorElementSnapshot element = item;
        ProjectEditorViewModel model = editor;
        ImageElement imageElement = state;
        switch (this.direction) {
            case 0:
                // The double modulo handles negative results: 0 - 90 gives -90, then -90 % 360 is
                // -90, adding 360 gives 270, and 270 % 360 is 270.
                degrees = ((imageElement.getRotationDegrees() - 90) % 360 + 360) % 360;
                List list = EditorComponents.basicColors;
                model.patchElement(element.getPath(), "{\"rotation_degrees\":" + degrees + "}");
                break;
            default:
                // Example: 270 + 90 is 360, which normalizes to 0; an input of 450 also ends at
                // 180.
                degrees = ((imageElement.getRotationDegrees() + 90) % 360 + 360) % 360;
                List list2 = EditorComponents.basicColors;
                model.patchElement(element.getPath(), "{\"rotation_degrees\":" + degrees + "}");
                break;
        }
        return unit;
    }
}
