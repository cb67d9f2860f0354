package app.ui3;

import app.functions.Function2;

import app.editor.ProjectEditorViewModel;

import e1.n0_2;
import e1.t_2;

import lazy.Unit;

import u.l_2;

import u1.q_2;

import app.ble.connection.pa;
import app.ble.connection.va;

public final class MultiLambda implements Function2 {
    /**
     * The fields are typed Object and cast in invoke, so their runtime types must match the kind.
     */
    public final Object host;
    public final Object state;
    public final Object detail;
    public final boolean enabled;
    public final long size;
    public final q_2 modifier;
    // 0 and 1 draw the drop target, 2 calls into the va component
    public final int kind;

    /**
     * This constructor always selects kind 2, and changed is not stored.
     */
    public MultiLambda(va host, l_2 state, q_2 modifier, pa detail, boolean enabled, long size, int changed) {
        this.kind=2;
        this.host = host;
        this.state = state;
        this.modifier = modifier;
        this.detail = detail;
        this.enabled = enabled;
        this.size = size;
    }

    /**
     * The kind comes from the caller. Any value other than 0 or 1 takes the va branch, which casts
     * host to va.
     */
    public MultiLambda(ProjectEditorViewModel host, RelBridge state, String detail, boolean enabled, long size, q_2 modifier, int changed, int kind) {
        this.kind=kind;
        this.host = host;
        this.state = state;
        this.detail = detail;
        this.enabled = enabled;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel) this.host;
                RelBridge bridge = (RelBridge) this.state;
                String text = (String) this.detail;
                n0_2 composer = (n0_2) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch passes the same fixed mask 196609.
                int flags = t_2.x(196609);
                TemplateEditorKt.dropTarget(viewModel,bridge,text,this.enabled,this.size,this.modifier,composer, flags);
                break;
            }
            case 1: {
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel) this.host;
                RelBridge bridge = (RelBridge) this.state;
                String text = (String) this.detail;
                n0_2 composer = (n0_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = t_2.x(196609);
                TemplateEditorKt.dropTarget(viewModel,bridge,text,this.enabled,this.size,this.modifier,composer, flags);
                break;
            }
            default: {
                va section = (va) this.host;
                l_2 source = (l_2) this.state;
                pa style = (pa) this.detail;
                n0_2 composer = (n0_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = t_2.x(196609);
                section.a(source, this.modifier, style, this.enabled, this.size, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
