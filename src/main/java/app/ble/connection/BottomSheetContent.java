/*
 * Composable body that emits a single layout node holding a scrim and the sheet itself. When the
 * composer allows execution, it builds a full-size modifier padded for the soft keyboard and
 * tagged with a remembered semantics block. Inside the node it keeps three remembered values, read
 * in a fixed order: window insets derived from the SheetState, a Boolean state that sets the
 * scrim's animated alpha, and a lambda that reads that alpha. It then calls o1_2.t for the scrim
 * and BottomSheetKt.BottomSheet for the body. The remember calls must stay in the same order on
 * every pass, because Compose matches remembered slots by position.
 */
package app.ble.connection;

import io.github.bszapp.dzjq42.R;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.ble.connection.o1_2;
import app.ble.connection.w2_2;
import compose.BottomSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * material3 1.5.0-alpha18's ModalBottomSheet content lambda (ModalBottomSheetKt's private
 * ModalBottomSheet_YbuCTN8$lambda$3, javap): a full-size, IME-padded traversal-group Box holding the
 * Scrim (o1_2.t, fading in while the sheet's target is not Hidden) and the sheet body
 * BottomSheetKt.BottomSheet (m0_2.a) aligned top-centre, consuming the sheet's SheetWindowInsets (ma).
 * First-commit names: viewModel = the SheetState, sheetState = the ModalBottomSheetProperties,
 * onClose = the scrim's onDismissRequest, containerColor = scrimColor, contentModifier = modifier,
 * onDismiss = the sheet's onDismissRequest, elevation = sheetMaxWidth, isDraggable =
 * sheetGesturesEnabled, shape = dragHandle, content = contentWindowInsets, typography = shape,
 * contentColor = containerColor, borderColor = contentColor, borderWidth = tonalElevation,
 * border = content.
 */
public final class BottomSheetContent implements Function2 {
    public final SheetState $viewModel;
    public final ModalBottomSheetProperties $sheetState;
    public final Function0 $onClose;
    public final long $containerColor;
    public final Modifier $contentModifier;
    public final Function0 $onDismiss;
    public final float $elevation;
    public final boolean $isDraggable;
    public final ComposableLambda $shape;
    public final Function2 $content;
    public final Shape $typography;
    public final long $contentColor;
    public final long $borderColor;
    public final float $borderWidth;
    public final ComposableLambda $border;

    public BottomSheetContent(SheetState viewModel, ModalBottomSheetProperties sheetState, Function0 onClose, long containerColor, Modifier contentModifier, Function0 onDismiss, float elevation, boolean isDraggable, ComposableLambda shape, Function2 content, Shape typography, long contentColor, long borderColor, float borderWidth, ComposableLambda border) {
        this.$viewModel = viewModel;
        this.$sheetState = sheetState;
        this.$onClose = onClose;
        this.$containerColor = containerColor;
        this.$contentModifier = contentModifier;
        this.$onDismiss = onDismiss;
        this.$elevation = elevation;
        this.$isDraggable = isDraggable;
        this.$shape = shape;
        this.$content = content;
        this.$typography = typography;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$borderWidth = borderWidth;
        this.$border = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The low two bits of the changed mask say whether any input may differ. For example, i =
        // 2 gives (i & 3) == 2, so the body can be skipped, while i = 3 or i = 0 forces execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // fillMaxSize comes before imePadding, so the box covers the window and then gives up
            // the space taken by the soft keyboard.
            Modifier layoutModifier = WindowInsetsPadding_androidKt.imePadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            Object semanticsBlock = composer.rememberedValue();
            Object empty = e1.n_2.a;
            // The semantics block is built only on the first composition. After that the same
            // instance is reused, so the semantics modifier sees a stable lambda.
            if (semanticsBlock == empty) {
                semanticsBlock = new w2_2(11);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier modifier = SemanticsModifierKt.semantics(layoutModifier, false, (Function1) semanticsBlock);
            MeasurePolicy measurePolicy = w.o_2.d(u1.b_2.a, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv = u1.a_2.c(composer, modifier);
            Function0 nodeFactory = v2.g_2.b;
            // Everything emitted between startReusableNode and endNode becomes a child of this
            // node, so the two calls must stay paired around the scrim and sheet calls.
            composer.startReusableNode();
            // On first insertion the node is created from nodeFactory; on later passes the
            // existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            e1.t_2.v(v2.g_2.f, composer, measurePolicy);
            e1.t_2.v(v2.g_2.e, composer, localMap$iv);
            Integer boxedKeyHash = keyHash;
            e1.t_2.v(v2.g_2.g, composer, boxedKeyHash);
            e1.t_2.r(v2.g_2.h, composer);
            e1.t_2.v(v2.g_2.d, composer, modifier$iv);
            SheetState viewModel = this.$viewModel;
            boolean changed = composer.changed(viewModel);
            Object value$iv$iv = composer.rememberedValue();
            // The insets are rebuilt whenever composer.changed reports a different SheetState, so
            // a new sheet state never keeps insets computed for the old one.
            if (changed || value$iv$iv == empty) {
                value$iv$iv = compose.SheetWindowInsets.create(viewModel);
                composer.updateRememberedValue(value$iv$iv);
            }
            WindowInsets draggable = (WindowInsets) value$iv$iv;
            Object currentValue = composer.rememberedValue();
            // This state is made only on the first composition and wraps the current viewModel.
            // Its Boolean value picks the target alpha below: 1 when true, 0 when false.
            if (currentValue == empty) {
                currentValue = e1.t_2.h(new okio.internal.a_2(19, viewModel));
                composer.updateRememberedValue(currentValue);
            }
            // The scrim fades between fully hidden and fully shown.
            State value$iv = n.f_2.b(((Boolean) ((State) currentValue).getValue()).booleanValue() ? 1.0F : 0.0F,
                    o1_2.M(d1.r0_2.DefaultEffects, composer), "ScrimAlphaAnimation", composer, 3072, 20);
            String contentDescription = z0.g0_2.n(R.string.close_sheet, composer);
            ModalBottomSheetProperties sheetState = this.$sheetState;
            // When the properties disallow dismissing on an outside click, null is passed instead
            // of $onClose, so tapping the scrim does nothing.
            Function0 onClose2 = sheetState.shouldDismissOnClickOutside() ? this.$onClose : null;
            boolean changed3 = composer.changed(value$iv);
            Object value$iv$iv3 = composer.rememberedValue();
            // The alpha-reading lambda is rebuilt only when the animated State object itself
            // changes, not on every alpha frame.
            if (changed3 || value$iv$iv3 == empty) {
                value$iv$iv3 = new s0.w0(value$iv, 3);
                composer.updateRememberedValue(value$iv$iv3);
            }
            o1_2.t(contentDescription, null, onClose2, (Function0) value$iv$iv3, this.$containerColor, composer, 0);
            Alignment alignment = u1.b_2.b;
            // The caller's modifier is aligned in the box first, and then combined with the
            // remembered insets.
            Modifier sheetModifier = w.c_2.o(w.r_2.a.align(this.$contentModifier, alignment), draggable);
            // Although the local is named expanded, it holds the properties' dismiss-on-back-press
            // flag, which BottomSheet receives as its sixth argument.
            boolean expanded = sheetState.getShouldDismissOnBackPress();
            BottomSheetKt.BottomSheet(sheetModifier, viewModel, this.$onDismiss, this.$elevation, this.$isDraggable, expanded, this.$shape, this.$content, this.$typography, this.$contentColor, this.$borderColor, this.$borderWidth, 0.0F, this.$border, composer, 0);
            composer.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the node and remembered slots
            // keep their previous contents.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
