package app.update;

import androidx.compose.material3.TopAppBarState;

import androidx.compose.material3.NavigationBarKt;

import androidx.compose.material3.DatePickerKt;

import app.ble.connection.ColorSchemes;

import androidx.compose.material3.MaterialThemeKt;

import app.ble.connection.LocalSource;

import androidx.compose.material3.Shapes;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.material3.Typography;

import app.compose.input.InputResult;

import app.compose.resources.Defaults;

import app.compose.runtime.ComposerUtils;

import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.Dp;

import app.functions.Action;

import java.util.UUID;

import lazy.Unit;

/**
 * One Action type serves many factories, and index selects what invoke returns. Branches that
 * construct objects return a fresh one on every call, so instances such as Typography or
 * Shapes are never shared between callers.
 */
// The cases as library lambdas (javap of the served jars: material3 1.5.0-alpha18, compose 1.11.1,
// compose resources): 0, 1, 2, 9 `remember { mutableStateOf(false) }` blocks; 6 material3
// rememberTopAppBarState's TopAppBarState(-Float.MAX_VALUE, 0, 0); 7 ColorSchemeKt's
// LocalTonalElevationEnabled default (true); 8 `remember { mutableStateOf(TextFieldValue()) }`;
// 10 DatePickerKt's HorizontalMonthsList `{ 0f }`; 11 a `{ 1f }` default (such as
// DefaultSingleRowTopAppBarOverride's alpha); 12, 24 `{ true }` defaults with a read of an unidentified
// class (material3's TopAppBarDefaults.exitUntilCollapsedScrollBehavior canScroll, the one scroll
// behaviour the program uses, is one); 13 InteractiveComponentSizeKt's LocalMinimumInteractiveComponentSize
// default (48.dp); 14 MaterialThemeKt's LocalUsingExpressiveTheme default (false); 15 MaterialThemeKt's
// _localMaterialTheme default (MaterialTheme.Values()); 19 a `{ false }` with a read of an unidentified
// class; 21 ShapesKt's LocalShapes default (Shapes()); 22 SurfaceKt's LocalAbsoluteTonalElevation default
// (0.dp); 23 compose resources' LocalComposeEnvironment default (DefaultComposeEnvironment); 25
// TopAppBarState.isScrollingContentAtStart's `{ true }`; 26 TypographyKt's LocalTypography default
// (Typography()); 27, 28 ScrimKt.Scrim's defaults onDismissRequest `{}` and alpha `{ 1f }` (GUESS by
// shape: the read is of the class the first commit calls NavigationBarKt, taken as material3's with
// ScrimKt merged in; its LocalNavigationBarOverride stands for the read). 3, 4, 5, 17, 18
// and 20 return a static object of a class no file holds and throw. The dropped reads are R8's class
// initialisation of the lambda's library class; the library initialises its classes itself here.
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
                throw new IllegalStateException("ValueFactory kind 3 is not written: an unidentified library default (a static object)");
            }
            case 4: {
                throw new IllegalStateException("ValueFactory kind 4 is not written: an unidentified library default (a static object)");
            }
            case 5: {
                throw new IllegalStateException("ValueFactory kind 5 is not written: an unidentified library default (a static object)");
            }
            case 6: {
                // -3.4028235E38f is -Float.MAX_VALUE, the lowest finite float.
                return new TopAppBarState(-3.4028235E38f, 0.0f, 0.0f);
            }
            case 7: {
                ProvidableCompositionLocal compositionLocalKey = ColorSchemes.VALUE;
                return Boolean.TRUE;
            }
            case 8: {
                return ComposerUtils.wrap(InputResult.create(7, null, 0L));
            }
            case 9: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 10: {
                float f = DatePickerKt.getRecommendedSizeForAccessibility();
                return Float.valueOf(0.0f);
            }
            case 11: {
                return Float.valueOf(1.0f);
            }
            case 12: {
                // The first commit reads a static of an unidentified class here (its initialisation).
                return Boolean.TRUE;
            }
            case 13: {
                return Dp.box(48);
            }
            case 14: {
                ProvidableCompositionLocal compositionLocalKey = MaterialThemeKt.getLocalUsingExpressiveTheme();
                return Boolean.FALSE;
            }
            case 15: {
                // A new color scheme, typography and shapes are created on every call.
                return new MaterialTheme.Values(ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535), new Typography(), new Shapes(), LocalSource.VALUE);
            }
            case 16: {
                // A new random UUID on every call, so no two invocations return the same id.
                return UUID.randomUUID();
            }
            case 17: {
                throw new IllegalStateException("ValueFactory kind 17 is not written: an unidentified library default (a static object)");
            }
            case 18: {
                throw new IllegalStateException("ValueFactory kind 18 is not written: an unidentified library default (a static object)");
            }
            case 19: {
                // The first commit reads an int static of an unidentified class here (its initialisation).
                return Boolean.FALSE;
            }
            case 20: {
                throw new IllegalStateException("ValueFactory kind 20 is not written: an unidentified library default (an object instance)");
            }
            case 21: {
                return new Shapes();
            }
            case 22: {
                return Dp.box(0);
            }
            case 23: {
                return Defaults.VALUE;
            }
            case 24: {
                // The first commit reads a static of an unidentified class here (its initialisation).
                return Boolean.TRUE;
            }
            case 25: {
                TopAppBarState.Companion holder = TopAppBarState.Companion;
                return Boolean.TRUE;
            }
            case 26: {
                return new Typography();
            }
            case 27: {
                ProvidableCompositionLocal compositionLocalKey = NavigationBarKt.getLocalNavigationBarOverride();
                return Unit.INSTANCE;
            }
            case 28: {
                ProvidableCompositionLocal compositionLocalKey = NavigationBarKt.getLocalNavigationBarOverride();
                return Float.valueOf(1.0f);
            }
        }
        // An index outside 0 to 28 returns a new factory for index 28 rather than a value.
        return new ValueFactory(28);
    }
}
