package app.ui;

import java.util.List;

import app.editor.EditorButtonContents;
import app.editor.EditorComponents;
import app.editor.ImageElement;
import app.editor.PreviewPanelKt;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorUploadBitmap;
import app.i18n.StringResources;
import app.project.SizeOption;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.vb;

// Composable body shared by several screens; variant selects which one is drawn.
public final class SizeSelectContent implements Function2<Composer, Integer, Unit> {
    /**
     * Only 0 and 1 are matched; any other value draws the size selection body. The second
     * constructor always sets 2.
     */
    public final int variant;
    /**
     * Fields are typed Object because their meaning depends on variant: options is a List in
     * variants 0 and 2 but an ImageElement in 1.
     */
    public final Object options;
    public final Object target;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Object message;
    public final Object selected;
    public final Object firstState;
    public final Object secondState;
    public final kotlin.Function onCancel;

    /**
     * flags is not stored. Field types are only checked in invoke, so a value of the wrong type
     * for the variant fails there with ClassCastException, not here.
     */
    public SizeSelectContent(Object options, Object target, Function0 onConfirm, Function1 onSelect, Function1 message,
            Function1 selected, kotlin.Function firstState, kotlin.Function secondState, kotlin.Function onCancel, int flags, int variant) {
        this.variant = variant;
        this.options = options;
        this.target = target;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.message = message;
        this.selected = selected;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onCancel = onCancel;
    }

    @Override
    public final Unit invoke(Composer o, Integer o2) {
        switch (variant) {
            case 0:
                {
                    List list = (List) options;
                    androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) target;
                    Function1 firstHandler = (Function1) message;
                    Function1 secondHandler = (Function1) selected;
                    Function1 thirdHandler = (Function1) this.firstState;
                    Function1 fourthHandler = (Function1) this.secondState;
                    Function1 fifthHandler = (Function1) this.onCancel;
                    Composer composer = o;
                    ((Integer) o2).getClass();
                    // Variants 0 and 1 only require o2 to be a non-null Integer. A fixed constant,
                    // not the caller's bits, is passed through updateChangedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
                    FileListKt.CatalogList(list, listState, onConfirm, onSelect, firstHandler, secondHandler,
                            thirdHandler, fourthHandler, fifthHandler, composer, changed);
                    break;
                }
            case 1:
                {
                    ImageElement element = (ImageElement) options;
                    ProjectEditorViewModel viewModel = (ProjectEditorViewModel) target;
                    Function1 firstHandler = (Function1) message;
                    Function1 secondHandler = (Function1) selected;
                    Function0 firstAction = (Function0) this.firstState;
                    Function0 secondAction = (Function0) this.secondState;
                    Function0 thirdAction = (Function0) this.onCancel;
                    Composer composer = o;
                    ((Integer) o2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    EditorComponents.EditorPanel(element, viewModel, onConfirm, onSelect, firstHandler, secondHandler,
                            firstAction, secondAction, thirdAction, composer, changed);
                    break;
                }
            default:
                {
                    TemplateEditorUploadBitmap bitmap = (TemplateEditorUploadBitmap) target;
                    String errorText = (String) message;
                    SizeOption selectedOption = (SizeOption) selected;
                    e1.j1_2 first = (e1.j1_2) this.firstState;
                    e1.j1_2 second = (e1.j1_2) this.secondState;
                    List optionList = (List) options;
                    Function0 cancel = (Function0) this.onCancel;
                    Composer composer = o;
                    int changed = (Integer) o2;
                    // True unless the low two bits are exactly binary 10. For example, changed = 6
                    // gives false, while 3 or 0 give true.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    v2.d2_2 applier = composer.a_3;
                    // When R returns false the else branch calls composer.U() and emits nothing.
                    if (composer.R(forced, shouldCompose)) {
                        u1.n_2 modifier = u1.n_2.a;
                        u1.q_2 rootModifier = p.n_2.w(w.y1_2.r(modifier, 0.0F, 520, 1), p.n_2.s(composer), false,
                                14);
                        w.g_2 rootSpacing = w.i_2.g(14);
                        u1.g_2 start = u1.b_2.m;
                        w.u_2 rootPolicy = w.t_2.a(rootSpacing, start, composer, 6);
                        // Every nested layout below repeats this sequence in the same order: read
                        // the hash, read the locals, materialize the modifier, call d0(), call l
                        // or n0, then set policy, locals, hash, update and modifier. Keep the
                        // copies identical.
                        int rootHash = Long.hashCode(composer.T);
                        e1.y1_2 rootLocals = composer.m();
                        u1.q_2 rootMaterialized = u1.a_2.c(composer, rootModifier);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeFactory = v2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        v2.e_2 setPolicy = v2.g_2.f;
                        e1.t_2.v(setPolicy, composer, rootPolicy);
                        v2.e_2 setLocals = v2.g_2.e;
                        e1.t_2.v(setLocals, composer, rootLocals);
                        Integer boxedHash = rootHash;
                        v2.e_2 setHash = v2.g_2.g;
                        e1.t_2.v(setHash, composer, boxedHash);
                        v2.d_2 updateNode = v2.g_2.h;
                        e1.t_2.r(updateNode, composer);
                        v2.e_2 setModifier = v2.g_2.d;
                        e1.t_2.v(setModifier, composer, rootMaterialized);
                        u1.q_2 fullWidth = w.y1_2.c(modifier, 1.0F);
                        float minHeight;
                        // With no bitmap the preview stays at least previewMinHeight tall. With
                        // one it may shrink to its content, still capped at previewMaxHeight.
                        if (bitmap == null) {
                            minHeight = PreviewPanelKt.previewMinHeight;
                        } else {
                            minHeight = 0;
                        }
                        u1.q_2 previewModifier = w.y1_2.e(fullWidth, minHeight, PreviewPanelKt.previewMaxHeight);
                        o1.f_2 previewBody = o1.l_2.d(-837464296,
                                new PreviewContent(bitmap, selectedOption, first, second, 5), composer);
                        w.c_2.a(previewModifier, u1.b_2.e, previewBody, composer, 3120, 4);
                        // One spacing value is shared by the size column, the rotation column and
                        // the button row.
                        float gap = 8;
                        w.u_2 sizePolicy = w.t_2.a(w.i_2.g(gap), start, composer, 6);
                        int sizeHash = Long.hashCode(composer.T);
                        e1.y1_2 sizeLocals = composer.m();
                        u1.q_2 sizeMaterialized = u1.a_2.c(composer, modifier);
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(setPolicy, composer, sizePolicy);
                        e1.t_2.v(setLocals, composer, sizeLocals);
                        p.p1_2.v(sizeHash, composer, setHash, composer, updateNode);
                        e1.t_2.v(setModifier, composer, sizeMaterialized);
                        String sizeTitle = StringResources.get("\u5c3a\u5bf8\u9009\u62e9", new Object[0], composer);
                        e1.b3_2 themeLocal = g6.a;
                        g3.p0_2 titleStyle = ((e6_2) composer.k(themeLocal)).b.i;
                        bd.b(sizeTitle, null, 0L, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 1572864, 0, 131006);
                        w.c_2.b(null, w.i_2.g(gap), null, null, 0, 0,
                                o1.l_2.d(522801437, new SizeOptionsContent(optionList, selectedOption, onSelect, 9),
                                        composer),
                                composer, 1572912, 61);
                        // This q(true) pairs with the size column's d0(), so the rotation column
                        // opens as its sibling. Adding or removing a node means keeping these
                        // pairs balanced.
                        composer.q(true);
                        w.u_2 rotationPolicy = w.t_2.a(w.i_2.g(gap), start, composer, 6);
                        int rotationHash = Long.hashCode(composer.T);
                        e1.y1_2 rotationLocals = composer.m();
                        u1.q_2 rotationMaterialized = u1.a_2.c(composer, modifier);
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(setPolicy, composer, rotationPolicy);
                        e1.t_2.v(setLocals, composer, rotationLocals);
                        p.p1_2.v(rotationHash, composer, setHash, composer, updateNode);
                        e1.t_2.v(setModifier, composer, rotationMaterialized);
                        bd.b(StringResources.get("\u65cb\u8f6c", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, ((e6_2) composer.k(themeLocal)).b.i, composer, 0,
                                0, 131070);
                        w.g_2 buttonSpacing = w.i_2.g(gap);
                        u1.q_2 buttonRowModifier = w.y1_2.c(modifier, 1.0F);
                        w.u1_2 rowPolicy = w.t1_2.a(buttonSpacing, u1.b_2.j, composer, 6);
                        int rowHash = Long.hashCode(composer.T);
                        e1.y1_2 rowLocals = composer.m();
                        u1.q_2 rowMaterialized = u1.a_2.c(composer, buttonRowModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(setPolicy, composer, rowPolicy);
                        e1.t_2.v(setLocals, composer, rowLocals);
                        p.p1_2.v(rowHash, composer, setHash, composer, updateNode);
                        e1.t_2.v(setModifier, composer, rowMaterialized);
                        // Row weights must stay above zero. Both buttons take 1.0F, so they split
                        // the row equally: a row 300 wide gives each (300 - 8) / 2 = 146.
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        w.e1_2 confirmWeight = new w.e1_2(1.0F, true);
                        o1.f_2 confirmContent = EditorButtonContents.primaryButtonContent;
                        y0.o1_2.q(onConfirm, confirmWeight, false, null, null, null, null, confirmContent, composer,
                                805306368, 508);
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        y0.o1_2.q(cancel, new w.e1_2(1.0F, true), false, null, null, null, null,
                                EditorButtonContents.secondaryButtonContent, composer, 805306368, 508);
                        // These close the button row, then the rotation column. The last q(true)
                        // below closes the root.
                        composer.q(true);
                        composer.q(true);
                        // Both branches call a0 with their own key and close with q(false). This
                        // keeps the calls balanced whether the message is shown or hidden.
                        if (errorText != null) {
                            composer.a0(1243790264);
                            long containerColor = ((e6_2) composer.k(themeLocal)).a.y;
                            long contentColor = ((e6_2) composer.k(themeLocal)).a.z;
                            vb.a(null, f0.h_2.b(12), containerColor, contentColor, 0.0F, 0.0F, null,
                                    o1.l_2.d(-1189381640, new MessageContent(errorText, 20), composer), composer,
                                    12582912, 113);
                            composer.q(false);
                        } else {
                            composer.a0(1244338592);
                            composer.q(false);
                        }
                        composer.q(true);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fields are reused under other names here: target holds the bitmap, message the error text,
     * and selected the chosen size.
     */
    public SizeSelectContent(TemplateEditorUploadBitmap bitmap, String errorText, SizeOption selectedOption,
            e1.j1_2 firstState, e1.j1_2 secondState, List options, Function1 onSelect, Function0 onConfirm,
            Function0 onCancel) {
        variant = 2;
        target = bitmap;
        message = errorText;
        selected = selectedOption;
        this.firstState = firstState;
        this.secondState = secondState;
        this.options = options;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }
}
