/*
 * Renders buttons and top app bars for several screens from one Function2 whose single constructor
 * takes the body id directly; the only captured value is the click action $content. Most ids wrap
 * a text button around a label lambda read from another class, and some draw an arrow-back icon
 * button. Ids 5, 15, 20 and any id outside 0 to 27 build a top app bar whose third slot is a new
 * instance of this class with id 6, 14, 19 or 27 and the same action. Id 7 lays out a clickable
 * history surface followed by a help tooltip. Each body runs only when composer.shouldExecute
 * allows it and otherwise calls skipToGroupEnd.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import actions.ActionStyles;
import app.device.actions.OtaDialogs;
import app.ui7.ComposeComponentsKt;
import app.ui3.TemplateEditorKt;
import app.editor.FontBundles;
import history.HistoryScreenKt;
import app.ui4.MainScreenKt;
import app.i18n.StringResources;
import app.ui9.ScreenComposablesKt;
import compose.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class ToolbarItemLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 $content;

    /**
     * Any id outside 0 to 27, including negative ones, reaches the default body, the bar with the
     * id 27 button, so a mistyped id renders a bar rather than failing.
     */
    public ToolbarItemLambda(int i, Function0 action) {
        this.$r8$classId = i;
        this.$content = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Twenty-eight explicit cases, 0 to 27, plus the default; the bar cases build their child
        // by number, so renumbering a case must also change the id its bar passes.
        switch (this.$r8$classId) {
            // Ids 0 to 3 differ only in the label lambda read from BleScreens; $content is the
            // click action and the other slots are left at their defaults.
            case 0:
                Composer composer = (Composer) obj;
                // A changed mask whose low bits are 2, such as 2 or 6, lets the composer skip;
                // masks 0, 1 or 3 make the first argument true and the button is emitted again.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 lambda12 = BleScreens.composableLambda29;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambda12, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same text button as id 0, labelled by composableLambda23.
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 lambda13 = BleScreens.composableLambda23;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambda13, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // Same text button, labelled by composableLambda25.
                if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 lambda25 = BleScreens.composableLambda25;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambda25, composer3, 805306368, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                // Same text button, labelled by composableLambda32.
                if (composer4.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 lambda32 = BleScreens.composableLambda32;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambda32, composer4, 805306368, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Arrow-back icon from the auto-mirrored set, so it flips in right-to-left
                    // layouts; the label is looked up through StringResources with no format
                    // arguments, $content is the click action and the fifth argument is false.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.getString("\u8fd4\u56de", new Object[0], composer5), this.$content, null, false, 0L, null, 0, null, null, null, composer5, 0, 0, 4088);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // File list bar: the title comes from FileListComposables.screenTitle and the
                    // third slot is a remembered id 6 lambda holding the same action; no colors
                    // are passed, unlike id 20 and ActionButtonLambda.
                    compose.AppBarKt.TopAppBar(FileListComposables.screenTitle, null, ComposableLambdaKt.rememberComposableLambda(1621925575, true, new ToolbarItemLambda(6, this.$content), composer6, 54), null, 0.0f, null, null, null, composer6, 390, 506);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Same back button as id 4, kept as its own id because id 5 builds it by
                    // number.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.getString("\u8fd4\u56de", new Object[0], composer7), this.$content, null, false, 0L, null, 0, null, null, null, composer7, 0, 0, 4088);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Full-width column, top arrangement, horizontally centered, holding the
                    // clickable surface and then the help tooltip in emission order.
                    Modifier fillmaxwidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer8, 54);
                    long compositionId = composer8.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer8.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer8, fillmaxwidth);
                    Function0 buttonColors = ComposeUiNode.Companion.getConstructor();
                    // Emit the column layout node, creating it only while inserting.
                    composer8.startReusableNode();
                    if (composer8.getInserting()) {
                        composer8.createNode(buttonColors);
                    } else {
                        composer8.useNode();
                    }
                    compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer8, columnMeasurePolicy);
                    compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer8, localMap);
                    // Long.hashCode folds the long key hash into the Integer the node stores.
                    compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer8, Integer.valueOf(Long.hashCode(compositionId)));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer8);
                    compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer8, materialized);
                    // Corners rounded by 8 and a transparent color, so only the content of
                    // HistoryScreenKt.itemContent shows; $content is passed as the surface's first
                    // argument.
                    Shape of = compose.RoundedCornerShapeKt.RoundedCornerShape(8.0f);
                    long color = compose.Color.Transparent;
                    ComposableLambda actionFunction = HistoryScreenKt.itemContent;
                    compose.SurfaceKt.Surface(this.$content, null, false, of, color, 0L, 0.0f, 0.0f, null, null, actionFunction, composer8, 24576, 998);
                    // Tooltip text from StringResources with no format arguments; emitted after
                    // the surface, it is placed below it in the same column.
                    ComposeComponentsKt.HelpTooltip(StringResources.getString("\u56fe\u7247\u5217\u8868\uff1a\u5217\u8868\u4f1a\u8bb0\u5f55\u9009\u62e9\u8fc7\u7684\u56fe\u7247\u5386\u53f2\uff0c\u53ef\u4ee5\u70b9\u51fb\u5207\u6362\u3002\u5f53\u5386\u53f2\u5173\u95ed\u65f6\uff0c\u5217\u8868\u7684\u8bb0\u5f55\u968f\u754c\u9762\u9500\u6bc1\u800c\u9500\u6bc1\uff0c\u5f53\u5f00\u542f\u65f6\u4f1a\u5b58\u50a8\u5230\u672c\u5730\uff0c\u76f4\u5230\u624b\u52a8\u5220\u9664\u6216\u5173\u95ed\u5386\u53f2\u3002\n\u624b\u52a8\u5220\u9664\uff1a\u957f\u6309\u4efb\u610f\u9879\u76ee\u5e76\u786e\u5b9a\u5373\u53ef\u5220\u9664\u6307\u5b9a\u9879\u76ee\u3002", new Object[0], composer8), composer8, 0);
                    // Ends the column started above; the surface and tooltip must be emitted
                    // before this call to become its children.
                    composer8.endNode();
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Ids 8 to 10 are text buttons labelled by FontBundles fields, otherwise built
                    // like id 0.
                    Function3 tokenJ = FontBundles.tokenJ;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, tokenJ, composer9, 805306368, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 tokenUpperB = FontBundles.tokenUpperB;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, tokenUpperB, composer10, 805306368, 510);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if (composer11.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 tokenE0 = FontBundles.tokenE0;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, tokenE0, composer11, 805306368, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if (composer12.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by TemplateEditorKt.lambdaSlot1.
                    Function3 lambdaSlot1 = TemplateEditorKt.lambdaSlot1;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot1, composer12, 805306368, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if (composer13.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Ids 12 and 13 read ComposableLambda fields from MainScreenKt and cast them
                    // to Function3 for the TextButton content slot; the cast fails at run time if
                    // that field does not implement Function3.
                    ComposableLambda listLambda = MainScreenKt.listLambda;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, (Function3) listLambda, composer13, 805306368, 510);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if (composer14.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    ComposableLambda pageLambda = MainScreenKt.pageLambda;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, (Function3) pageLambda, composer14, 805306368, 510);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if (composer15.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Back button built by number as the third slot of id 15.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.getString("\u8fd4\u56de", new Object[0], composer15), this.$content, null, false, 0L, null, 0, null, null, null, composer15, 0, 0, 4088);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if (composer16.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Fixed key -167629386 ties the remembered lambda to this call site; the bar
                    // receives the remembered wrapper rather than the new id 14 instance itself.
                    // Title from ActionStyles.primary, no colors passed.
                    ComposableLambda comp2 = ComposableLambdaKt.rememberComposableLambda(-167629386, true, new ToolbarItemLambda(14, this.$content), composer16, 54);
                    compose.AppBarKt.TopAppBar(ActionStyles.primary, null, comp2, null, 0.0f, null, null, null, composer16, 390, 506);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if (composer17.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The only outlined button: border and the rest defaulted, ActionStyles.secondary
                    // its label.
                    ButtonKt.OutlinedButton(this.$content, null, false, null, null, null, null, ActionStyles.secondary, composer17, 805306368, 510);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if (composer18.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by ComposeComponentsKt.VersionLabelLambda.
                    Function3 versionLabelLambda = ComposeComponentsKt.VersionLabelLambda;
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, versionLabelLambda, composer18, 805306368, 510);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if (composer19.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by OtaDialogs.NoticeContent, cast to Function3 for the
                    // content slot.
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, (Function3) OtaDialogs.NoticeContent, composer19, 805306368, 510);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if (composer20.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Back button built by number as the third slot of id 20.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.getString("\u8fd4\u56de", new Object[0], composer20), this.$content, null, false, 0L, null, 0, null, null, null, composer20, 0, 0, 4088);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if (composer21.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Title from ScreenComposablesKt.getLambdaSlot01(), third slot the remembered
                    // id 19 back button; like ActionButtonLambda's bar, the first color argument
                    // is the surface color read from the local color scheme.
                    Function2 comp3 = ScreenComposablesKt.getLambdaSlot01();
                    ComposableLambda action = ComposableLambdaKt.rememberComposableLambda(-1379833875, true, new ToolbarItemLambda(19, this.$content), composer21, 54);
                    compose.AppBarKt.TopAppBar(comp3, null, action, null, 0.0f, null, compose.TopAppBarDefaults.topAppBarColors(compose.ColorScheme.getSurface((ColorScheme) composer21.consume(compose.ColorScheme.getLocalColorScheme())), 0L, composer21, 62), null, composer21, 390, 442);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if (composer22.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Function3 lambdaC = ScreenComposablesKt.getLambdaSlot03();
                    // The only filled Button here, labelled by getLambdaSlot03(); it takes two
                    // more positional slots before the label than TextButton, hence the extra
                    // nulls.
                    ButtonKt.Button(this.$content, null, false, null, null, null, null, null, lambdaC, composer22, 805306368, 510);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if (composer23.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Ids 22 to 26 are text buttons labelled by ScreenComposablesKt getters 30,
                    // 34, 28, 24 and 32 in that order; each getter runs whenever its body
                    // executes.
                    Function3 lambdaSlot30 = ScreenComposablesKt.getLambdaSlot30();
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot30, composer23, 805306368, 510);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if (composer24.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by getLambdaSlot34().
                    Function3 lambdaSlot34 = ScreenComposablesKt.getLambdaSlot34();
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot34, composer24, 805306368, 510);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if (composer25.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by getLambdaSlot28().
                    Function3 lambdaSlot28 = ScreenComposablesKt.getLambdaSlot28();
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot28, composer25, 805306368, 510);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if (composer26.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by getLambdaSlot24().
                    Function3 lambdaSlot24 = ScreenComposablesKt.getLambdaSlot24();
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot24, composer26, 805306368, 510);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if (composer27.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Text button labelled by getLambdaSlot32().
                    Function3 lambdaSlot32 = ScreenComposablesKt.getLambdaSlot32();
                    ButtonKt.TextButton(this.$content, null, false, null, null, null, lambdaSlot32, composer27, 805306368, 510);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if (composer28.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Unlike the other back buttons, the label is passed as a literal string
                    // rather than looked up through StringResources, and two size modifiers are
                    // given, 40 in the fourth slot and 20 in the tenth, with their own flag
                    // values.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", this.$content, compose.SizeKt.size(Modifier.Companion, 40.0f), false, 0L, null, 0, null, compose.SizeKt.size(Modifier.Companion, 20.0f), null, composer28, 3120, 6, 3056);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer29 = (Composer) obj;
                if (composer29.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Title from getLambdaSlot36(), third slot the remembered id 27 compact back
                    // button, no colors passed; every id not matched above renders this bar.
                    Function2 lambdaSlot36 = ScreenComposablesKt.getLambdaSlot36();
                    ComposableLambda comp4 = ComposableLambdaKt.rememberComposableLambda(764504094, true, new ToolbarItemLambda(27, this.$content), composer29, 54);
                    compose.AppBarKt.TopAppBar(lambdaSlot36, null, comp4, null, 0.0f, null, null, null, composer29, 390, 506);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
