/*
 * Defers one editor update: invoke passes the view model's editor handle with the stored key and
 * value to LibEditor, using updateConfig for kind 0 and updateFileInfo for any other kind. It
 * returns that call's boolean result boxed as a Boolean.
 */
package app.editor;

import qbsg.top.template.editor.LibEditor;

public final class ConfigUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final String key;

    public final String value;

    public ConfigUpdateAction(ProjectEditorViewModel projectEditorViewModel, String key, String value, int kind) {
        this.kind = kind;
        this.viewModel = projectEditorViewModel;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        boolean updateConfig;
        // Only 0 is special here, so kind 1, 7 or -1 all reach updateFileInfo.
        switch (this.kind) {
            case 0:
                updateConfig = LibEditor.INSTANCE.updateConfig(this.viewModel.getEditorHandle(), this.key, this.value);
                return Boolean.valueOf(updateConfig);
            default:
                updateConfig = LibEditor.INSTANCE.updateFileInfo(this.viewModel.getEditorHandle(), this.key, this.value);
                return Boolean.valueOf(updateConfig);
        }
    }
}
