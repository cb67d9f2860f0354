package app.update;

import app.action.TypedHolder;

import app.backdrop.NavigationBarKt;

import app.ble.connection.ActionIcons;

import app.ble.connection.Alignments;

import app.ble.connection.AnimationState;

import app.ble.connection.ColorSchemes;

import app.ble.connection.ContentColorLocals;

import app.ble.connection.DatePickerComposables;

import app.ble.connection.DragInfo;

import app.ble.connection.Elevations;

import app.ble.connection.Flags;

import app.ble.connection.Fonts;

import app.ble.connection.IconDefaults;

import app.ble.connection.LocalSource;

import app.ble.connection.Dimensions;

import app.ble.connection.NoOpHandler;

import app.ble.connection.Painters;

import app.ble.connection.Radii;

import app.ble.connection.Ripple;

import app.ble.connection.Shapes;

import app.ble.connection.Sizes;

import app.ble.connection.ThemeValues;

import app.ble.connection.Typography;

import app.compose.foundation.Painter;

import app.compose.icons.IconSet;

import app.compose.input.InputResult;

import app.compose.resources.Defaults;

import app.compose.runtime.ComposerUtils;

import app.compose.runtime.CompositionLocalKey;

import app.compose.runtime.TextStyle;

import app.compose.unit.DpValue;

import app.functions.Action;

import java.util.UUID;

import lazy.Unit;

/**
 * One Action type serves many factories, and index selects what invoke returns. Branches that
 * construct objects return a fresh one on every call, so instances such as Ripple or
 * AnimationState are never shared between callers.
 */
public final /* synthetic */ class ValueFactory implements Action {
    public final /* synthetic */ int index;

    public ValueFactory(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Several branches read a static field into an unused local before returning. Reading a
        // non-constant static field initializes its class first, so that class's static setup has
        // run before the returned value is used.
        switch (this.index) {
            case 0: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 1: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 2: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 3: {
                float f = Dimensions.VALUE;
                return ActionIcons.VALUE;
            }
            case 4: {
                TextStyle textStyle = Fonts.VALUE;
                return Alignments.VALUE;
            }
            case 5: {
                TextStyle textStyle = Fonts.VALUE;
                return Sizes.VALUE;
            }
            case 6: {
                // -3.4028235E38f is -Float.MAX_VALUE, the lowest finite float.
                return new DragInfo(-3.4028235E38f, 0.0f, 0.0f);
            }
            case 7: {
                CompositionLocalKey compositionLocalKey = ColorSchemes.VALUE;
                return Boolean.TRUE;
            }
            case 8: {
                return ComposerUtils.wrap(new InputResult(7, null, 0L));
            }
            case 9: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 10: {
                float f = DatePickerComposables.VALUE;
                return Float.valueOf(0.0f);
            }
            case 11: {
                return Float.valueOf(1.0f);
            }
            case 12: {
                IconSet iconSet = IconDefaults.VALUE;
                return Boolean.TRUE;
            }
            case 13: {
                return new DpValue(48);
            }
            case 14: {
                CompositionLocalKey compositionLocalKey = ContentColorLocals.VALUE;
                return Boolean.FALSE;
            }
            case 15: {
                // A new color scheme, ripple and animation state are created on every call.
                return new ThemeValues(ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535), new Ripple(), new AnimationState(), LocalSource.VALUE);
            }
            case 16: {
                // A new random UUID on every call, so no two invocations return the same id.
                return UUID.randomUUID();
            }
            case 17: {
                float f = Elevations.VALUE;
                return Typography.VALUE;
            }
            case 18: {
                float f = Radii.VALUE;
                return Shapes.VALUE;
            }
            case 19: {
                int n = Flags.VALUE;
                return Boolean.FALSE;
            }
            case 20: {
                return NoOpHandler.INSTANCE;
            }
            case 21: {
                return new AnimationState();
            }
            case 22: {
                return new DpValue(0);
            }
            case 23: {
                return Defaults.VALUE;
            }
            case 24: {
                Painter painter = Painters.VALUE;
                return Boolean.TRUE;
            }
            case 25: {
                TypedHolder holder = DragInfo.holder;
                return Boolean.TRUE;
            }
            case 26: {
                return new Ripple();
            }
            case 27: {
                CompositionLocalKey compositionLocalKey = NavigationBarKt.indicatorSpring;
                return Unit.INSTANCE;
            }
            case 28: {
                CompositionLocalKey compositionLocalKey = NavigationBarKt.indicatorSpring;
                return Float.valueOf(1.0f);
            }
        }
        // An index outside 0 to 28 returns a new factory for index 28 rather than a value.
        return new ValueFactory(28);
    }
}
