package app.ble.ui;

import app.editor.FontBundles;

import app.functions.Function2;

import runtime.Composer;

import ui.widgets.Sheet;
import ui.widgets.SheetSize;

import foundation.FlowRowScope;

/**
 * Shows a sheet in the captured scope. The kinds differ only in content: 0 uses sheetContent, 1
 * primaryContent, 2 secondaryContent, and any other kind extraContent.
 */
public final class ComposableBlock implements Function2 {

    public final int kind;

    public final FlowRowScope scrollState;

    public final boolean enabled;

    public ComposableBlock(FlowRowScope scope, boolean enabled, int kind) {
        this.kind = kind;

        scrollState = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch(this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // changedArg must be an Integer. Null or another type throws before anything is
                // drawn.
                int changed = ((Integer) changedArg).intValue();

                // The second argument is false only when the low two bits of changed equal 2. For
                // example, 6 (binary 110) gives 2 and false, while 7 gives 3 and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Sheet.show(
                            scrollState,
                            enabled,
                            null,

                            SheetSize.sizeOf(null, 3).withPadding(SheetSize.paddingOf(null, null, 15)),
                            SheetSize.modifierOf(null, 3).withPadding(SheetSize.insetOf(null, null, 15)),
                            null,
                            ScreenComponentsKt.sheetContent,

                            composer,
                            1600512);
                } else {
                    // When the body does not run, skipToGroupEnd still steps over this group, so
                    // the composer's position stays aligned with the next pass.
                    composer.skipToGroupEnd();
                }

                yield lazy.Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Sheet.show(
                            scrollState,
                            enabled,
                            null,

                            SheetSize.sizeOf(null, 3).withPadding(SheetSize.paddingOf(null, null, 15)),
                            SheetSize.modifierOf(null, 3).withPadding(SheetSize.insetOf(null, null, 15)),
                            null,
                            FontBundles.primaryContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield lazy.Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Sheet.show(
                            scrollState,
                            enabled,
                            null,

                            SheetSize.sizeOf(null, 3).withPadding(SheetSize.paddingOf(null, null, 15)),
                            SheetSize.modifierOf(null, 3).withPadding(SheetSize.insetOf(null, null, 15)),
                            null,
                            FontBundles.secondaryContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield lazy.Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Sheet.show(
                            scrollState,
                            enabled,
                            null,

                            SheetSize.sizeOf(null, 3).withPadding(SheetSize.paddingOf(null, null, 15)),
                            SheetSize.modifierOf(null, 3).withPadding(SheetSize.insetOf(null, null, 15)),
                            null,
                            FontBundles.extraContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield lazy.Unit.INSTANCE;
            }
        };
    }
}
