/*
 * Holds a view model, config, preset, list, session, an expanded flag and four callbacks until
 * Compose invokes it. Each invoke forwards all of them unchanged, together with the Composer it is
 * given and the adjusted flags.
 */
package app.editor;

import app.events.CommandSessionBase;
import app.firmware2.FirmwareImageUploadPreset;
import app.firmware2.ImageConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;

/**
 * Deferred call to PreviewPanelKt.PreviewUploadDialog with the arguments captured at
 * construction. They are passed by position, so keep their order in step with that function's
 * parameters.
 */
public final class PanelContentLambda implements Function2 {
    public final ProjectEditorViewModel viewModel;
    public final ImageConfig config;
    public final FirmwareImageUploadPreset preset;
    /**
     * Only the reference is kept. Changes made to that list after construction are visible at the
     * next invoke.
     */
    public final List list;
    public final CommandSessionBase session;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 onRemove;
    public final Function0 onReset;
    public final Function0 onClose;
    /**
     * Changed flags from the caller. invoke always sets bit 0 before updateChangedFlags, so 0
     * becomes 1 and 4 becomes 5.
     */
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)p1;
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PreviewPanelKt.PreviewUploadDialog(this.viewModel, this.config, this.preset, this.list, this.session, this.expanded, this.onSelect, this.onRemove, this.onReset, this.onClose, $composer, $changed);
        return Unit.INSTANCE;
    }

    /**
     * Stored without null checks, so any null argument reaches PreviewUploadDialog unchanged.
     */
    public PanelContentLambda(ProjectEditorViewModel viewModel, ImageConfig config, FirmwareImageUploadPreset preset, List list, CommandSessionBase session, boolean expanded, Function1 onSelect, Function0 onRemove, Function0 onReset, Function0 onClose, int flags) {
        this.viewModel = viewModel;
        this.config = config;
        this.preset = preset;
        this.list = list;
        this.session = session;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onReset = onReset;
        this.onClose = onClose;
        this.flags = flags;

    }



}
