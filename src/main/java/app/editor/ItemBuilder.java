/*
 * Single-method contract; the raw List return leaves the element type to each implementation and
 * its callers.
 */
package app.editor;

import java.util.List;

//根据编辑器、元素快照和界面状态构建条目列表。
public interface ItemBuilder {
    public List build(ProjectEditorViewModel editorViewModel, TemplateEditorElementSnapshot snapshot, TemplateEditorUiState uiState, kotlin.jvm.functions.Function0 onGroupClick);
}
