/*
 * Deferred call that, when invoked, asks LibEditor to move childId to position index under
 * parentId. The editor handle is read at invoke time rather than at construction.
 */
package app.editor;

import qbsg.top.template.editor.LibEditor;

public final class MoveChildAction implements kotlin.jvm.functions.Function0 {
    public final ProjectEditorViewModel editor;
    public final String parentId;
    public final String childId;
    public final int index;

    public MoveChildAction(ProjectEditorViewModel editor, String parentId, String childId, int index) {
        this.editor = editor;
        this.parentId = parentId;
        this.childId = childId;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return LibEditor.INSTANCE.moveChild(this.editor.getEditorHandle(), this.parentId, this.childId, this.index);
    }
}
