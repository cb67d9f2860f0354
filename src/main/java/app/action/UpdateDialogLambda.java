/*
 * Wraps many different composable calls as one two-argument function of a Composer and a boxed
 * Integer of changed flags, so each call can be stored and invoked the same way. Each instance
 * captures a variant number, two objects and one int. invoke switches on the variant, casts the
 * captures to the types that branch needs and makes the matching call. Some branches re-invoke a
 * composable with flags captured at construction and ignore the incoming ones. Others read the
 * incoming flags to choose between running their body and skipping the group. Every branch returns
 * Unit.INSTANCE.
 */
package app.action;

import java.util.List;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextKt;
import app.ble.ui.ScreenComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.MutableIntState;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.internal.ComposableLambda;
import compose.ComposableLambdaKt;
import app.ui.IndexedItemContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.grid.StaggeredItemProvider;
import app.i18n.StringResources;
import app.lazy.LazyItemProvider;
import app.links.LinkItems;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui2.PanelContent;
import app.ui7.MorphController;
import app.ui7.TableRenderer;
import app.ui7.StateHolder;
import app.ui8.ItemProviderImpl;
import app.ui9.SettingRow;
import app.update.UpdateStatus;
import kotlin.Unit;

public final class UpdateDialogLambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 18 falls to the update-status row in
     * the default branch.
     */
    public final int variant;
    /**
     * First captured object, cast in invoke to whatever the chosen variant expects; a value of the
     * wrong type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object receiver;
    /**
     * Its role depends on the variant: an item index (0 to 3, 15, 18), captured changed flags (4
     * to 13, 16, 17), the depth that variant 14 raises by one, or the value formatted into the
     * downloading subtitle (default).
     */
    public final int index;
    /**
     * Second captured object, cast per variant; it holds a key, a list, a content lambda, a
     * Modifier, a scope or another value depending on the branch.
     */
    public final Object argument;

    // The rocket icon's cache (material icons keep it in a private static, _rocketLaunch).
    private static ImageVector rocketLaunch;

    /**
     * The four constructors differ only in parameter order; each takes the variant from its last
     * int parameter and fills the same four fields.
     */
    public UpdateDialogLambda(int i, Object obj, Object obj2, int i2) {
        this.variant = i2;
        this.index = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    public UpdateDialogLambda(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.index = i;
        this.argument = obj2;
    }

    /**
     * Takes the receiver typed as IndexedItems, the type variant 0 casts it back to.
     */
    public UpdateDialogLambda(IndexedItems itemsSource, int i, Object obj, int i2, int i3) {
        this.variant = i3;
        this.receiver = itemsSource;
        this.index = i;
        this.argument = obj;
    }

    public UpdateDialogLambda(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.index = i;
    }

    /**
     * obj is the current Composer and obj2 the boxed flags; every branch unboxes or null-checks
     * obj2, so a null obj2 throws NullPointerException before any composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.variant) {
            // Variant 0: the receiver is an IndexedItems list, index the item's position and
            // argument its key.
            case 0:
                unit = Unit.INSTANCE;
                int idx = this.index;
                Object key = this.argument;
                IndexedItems itemsSource = (IndexedItems) this.receiver;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Runs the body unless the low two bits equal 2 (no input changed) and the
                // composer permits skipping; bit 0 forces execution. For example flags 2 may skip,
                // flags 3 or 0 run. A skip must call skipToGroupEnd so the composer stays at the
                // right position.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Passes 0 as changed flags, leaving the item's render with no claim that any
                    // argument is unchanged.
                    itemsSource.render(idx, key, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Variant 1: the receiver is a cursor state shared by all items, the argument the list
            // forwarded into each item's content.
            case 1:
                unit = Unit.INSTANCE;
                int idx2 = this.index;
                List fileListItems = (List) this.argument;
                MutableIntState listCursor = (MutableIntState) this.receiver;
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    // Only the item whose index equals the cursor value is selected; reading
                    // getIntValue during composition makes a cursor change recompose this item.
                    boolean selected = listCursor.getIntValue() == idx2;
                    int i = 3456;
                    int i2 = 2;
                    int m = 1;
                    // rememberComposableLambda keeps one lambda instance per key at this call site
                    // across recompositions while updating the list and index it captures.
                    SegmentedButtonDefaults.INSTANCE.Icon(selected, null, (Function2) ComposableLambdaKt.rememberComposableLambda(151843535, new IndexedItemContent(fileListItems, idx2, m), composer2), composer2, i, i2);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Variants 2, 3, 15 and 18 each render one item of a provider at index with argument
            // as its key.
            case 2:
                unit = Unit.INSTANCE;
                int startIndex2 = this.index;
                Object item2 = this.argument;
                StaggeredItemProvider itemsProvider = (StaggeredItemProvider) this.receiver;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                itemsProvider.render(startIndex2, item2, composer3, changedFlags3);
                break;
            case 3:
                unit = Unit.INSTANCE;
                int idx3 = this.index;
                Object item3 = this.argument;
                PagerLazyLayoutItemProvider effect = (PagerLazyLayoutItemProvider) this.receiver;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                effect.Item(idx3, item3, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Variants 4 to 10, 12, 13, 16 and 17 re-invoke one composable, with the captures as
            // the callee or its arguments and index as the flags captured at construction.
            case 4:
                unit = Unit.INSTANCE;
                String primary = (String) this.receiver;
                String secondaryText = (String) this.argument;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 on the captured flags, then updateChangedFlags adjusts them for the
                // repeated call, so TitledText runs again with the caller's recorded argument
                // state.
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ScreenComponentsKt.TitledText(primary, secondaryText, composer15, changedFlags4);
                break;
            case 5:
                unit = Unit.INSTANCE;
                Function0 action = (Function0) this.receiver;
                Function0 action2 = (Function0) this.argument;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same captured-flags pattern, applied to a two-action dialog built from the
                // receiver and the argument.
                ScreenComponentsKt.ConfirmationDialog(action, action2, composer5, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 6:
                unit = Unit.INSTANCE;
                ProvidedValue handle = (ProvidedValue) this.receiver;
                Function2 builder = (Function2) this.argument;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Single-value overload: builder composes with handle in scope.
                CompositionLocalKt.CompositionLocalProvider(handle, builder, composer6, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 7:
                unit = Unit.INSTANCE;
                ProvidedValue[] handles = (ProvidedValue[]) this.receiver;
                Function2 builder2 = (Function2) this.argument;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Array overload: every handle in the array is provided together before builder
                // composes.
                CompositionLocalKt.CompositionLocalProvider(handles, builder2, composer7, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 8:
                unit = Unit.INSTANCE;
                PanelContent panel = (PanelContent) this.receiver;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The panel itself is the receiver; the argument is the value its render receives.
                panel.render(this.argument, composer16, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 9:
                unit = Unit.INSTANCE;
                ComposableLambda callback2 = (ComposableLambda) this.receiver;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here bit 0 is ORed in after updateChangedFlags instead of before, so the bit is
                // set whatever that call returns.
                callback2.invoke(this.argument, composer17, RecomposeScopeImplKt.updateChangedFlags(this.index) | 1);
                break;
            case 10:
                unit = Unit.INSTANCE;
                String primary2 = (String) this.receiver;
                Function0 icon = (Function0) this.argument;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                LinkItems.item(primary2, icon, composer8, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            // Variant 11: the receiver is a content lambda and the argument the LazyItemScope it
            // runs in.
            case 11:
                unit = Unit.INSTANCE;
                ComposableLambda itemContent = (ComposableLambda) this.receiver;
                LazyItemScope itemScope = (LazyItemScope) this.argument;
                Composer composer18 = (Composer) obj;
                int line = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((line & 3) != 2, line & 1)) {
                    // Only bit 3 of the captured int reaches the content as its flags: index 13
                    // (binary 1101) passes 8, index 5 passes 0. The incoming flags only decide
                    // whether to skip.
                    itemContent.invoke(itemScope, composer18, Integer.valueOf(this.index & 8));
                } else {
                    composer18.skipToGroupEnd();
                }
                break;
            case 12:
                unit = Unit.INSTANCE;
                MorphController morphController = (MorphController) this.receiver;
                Modifier modifier = (Modifier) this.argument;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The receiver and the argument become the table body's controller and Modifier,
                // with the captured flags as in the other re-invoke branches.
                TableRenderer.tableBody(morphController, modifier, composer19, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 13:
                unit = Unit.INSTANCE;
                StateHolder state = (StateHolder) this.receiver;
                ComposableLambda contentHolder = (ComposableLambda) this.argument;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A table row over the captured state and content holder.
                TableRenderer.row(state, contentHolder, composer9, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            // Variant 14: index is the current depth and the receiver list the path passed inward
            // to nested content.
            case 14:
                unit = Unit.INSTANCE;
                List items2 = (List) this.receiver;
                ComposableLambda contentHolder2 = (ComposableLambda) this.argument;
                Composer composer20 = (Composer) obj;
                int iconRes = ((Integer) obj2).intValue();
                // Inside, LocalDepth becomes index + 1, so a holder made with index 0 exposes
                // depth 1 to its children. The content holder is wrapped in a remembered lambda,
                // so the nested content keeps one identity across recompositions.
                if (composer20.shouldExecute((iconRes & 3) != 2, iconRes & 1)) {
                    // Provides the nesting depth and the item path to the nested content
                    CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{TableRenderer.LocalDepth.provides(this.index + 1), TableRenderer.LocalPath.provides(items2)},
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1632955995, new ContentLambda(contentHolder2, 7), composer20), composer20, 56);
                } else {
                    composer20.skipToGroupEnd();
                }
                break;
            case 15:
                unit = Unit.INSTANCE;
                int index3 = this.index;
                Object key2 = this.argument;
                LazyItemProvider itemsProvider2 = (LazyItemProvider) this.receiver;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same per-item render as variants 2 and 3, for a lazy item provider.
                itemsProvider2.render(index3, key2, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 16:
                unit = Unit.INSTANCE;
                CalendarModel target = (CalendarModel) this.argument;
                DatePickerColors state2 = (DatePickerColors) this.receiver;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // material3's DatePickerKt.WeekDays(colors, calendarModel) restart (javap: WeekDays$lambda$1;
                // Kotlin-internal, a public static method in the jar): DatePickerComposables.datePicker,
                // DatePickerState = DatePickerColors (as UpdateScreenLambda kind 14 reads it), DatePickerLocale
                // = CalendarModel. No caller in the program makes this kind.
                DatePickerKt.WeekDays(state2, target, composer11, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 17:
                unit = Unit.INSTANCE;
                Function2 content = (Function2) this.argument;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The receiver is the TextStyle made current for content.
                TextKt.ProvideTextStyle((TextStyle) this.receiver, content, composer12, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            case 18:
                unit = Unit.INSTANCE;
                int index4 = this.index;
                Object key3 = this.argument;
                ItemProviderImpl itemsProvider3 = (ItemProviderImpl) this.receiver;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same per-item render, for ItemProviderImpl.
                itemsProvider3.render(index4, key3, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                unit = Unit.INSTANCE;
                // Default branch: the receiver is the update status and the argument an action
                // handed to the settings row; index is the value shown while downloading.
                UpdateStatus status = (UpdateStatus) this.receiver;
                Function0 action3 = (Function0) this.argument;
                Composer composer14 = (Composer) obj;
                int changedFlags5 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((changedFlags5 & 3) != 2, changedFlags5 & 1)) {
                    // Built on first use and kept in the static field, so later compositions of
                    // any instance reuse the same ImageVector.
                    ImageVector imageVector = rocketLaunch;
                    if (imageVector == null) {
                        // All four size values are 24, so path coordinates map one to one onto the
                        // icon's size.
                        ImageVector.Builder imageVectorBuilder = compose.ImageVector.Builder("Filled.RocketLaunch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                // Every subpath below shares this solid black fill.
                                                SolidColor solidColorBrush = compose.SolidColor.create(compose.Color.Black);
                        // Absolute commands (moveTo, lineTo, curveTo, quadTo) use viewport units;
                        // the Relative forms offset from the current point.
                        PathBuilder pathBuilder = new PathBuilder().moveTo(9.19f, 6.35f);
                        pathBuilder.curveToRelative(-2.04f, 2.29f, -3.44f, 5.58f, -3.57f, 5.89f);
                        pathBuilder.lineTo(2.0f, 10.69f);
                        pathBuilder.lineToRelative(4.05f, -4.05f);
                        pathBuilder.curveToRelative(0.47f, -0.47f, 1.15f, -0.68f, 1.81f, -0.55f);
                        // Each close ends a subpath, and the following moveTo starts a separate
                        // shape with the same fill.
                        pathBuilder.lineTo(9.19f, 6.35f).lineTo(9.19f, 6.35f).close();
                        pathBuilder.moveTo(11.17f, 17.0f);
                        pathBuilder.curveToRelative(0.0f, 0.0f, 3.74f, -1.55f, 5.89f, -3.7f);
                        pathBuilder.curveToRelative(5.4f, -5.4f, 4.5f, -9.62f, 4.21f, -10.57f);
                        pathBuilder.curveToRelative(-0.95f, -0.3f, -5.17f, -1.19f, -10.57f, 4.21f);
                        pathBuilder.curveTo(8.55f, 9.09f, 7.0f, 12.83f, 7.0f, 12.83f);
                        pathBuilder.lineTo(11.17f, 17.0f).close().moveTo(17.65f, 14.81f);
                        pathBuilder.curveToRelative(-2.29f, 2.04f, -5.58f, 3.44f, -5.89f, 3.57f);
                        pathBuilder.lineTo(13.31f, 22.0f);
                        pathBuilder.lineToRelative(4.05f, -4.05f);
                        pathBuilder.curveToRelative(0.47f, -0.47f, 0.68f, -1.15f, 0.55f, -1.81f);
                        pathBuilder.lineTo(17.65f, 14.81f).lineTo(17.65f, 14.81f).close();
                        pathBuilder.moveTo(9.0f, 18.0f);
                        pathBuilder.curveToRelative(0.0f, 0.83f, -0.34f, 1.58f, -0.88f, 2.12f);
                        pathBuilder.curveTo(6.94f, 21.3f, 2.0f, 22.0f, 2.0f, 22.0f);
                        pathBuilder.quadToRelative(0.7f, -4.94f, 1.88f, -6.12f);
                        pathBuilder.curveTo(4.42f, 15.34f, 5.17f, 15.0f, 6.0f, 15.0f);
                        pathBuilder.curveTo(7.66f, 15.0f, 9.0f, 16.34f, 9.0f, 18.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 9.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.quadToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.quadToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.quadTo(13.0f, 10.1f, 13.0f, 9.0f);
                        pathBuilder.close();
                        // All nodes go in as one path with the black brush.
                        compose.ImageVector.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColorBrush, 14336);
                        imageVector = imageVectorBuilder.build();
                        rocketLaunch = imageVector;
                    }
                    // Title and subtitles are looked up through StringResources with the current
                    // composer, so they follow its locale handling.
                    String title = StringResources.localized("检查更新", new Object[0], composer14);
                    String subtitle;
                    // DOWNLOADING is tested before the ordinal switch because only its text takes
                    // a format argument, index.
                    if (status == UpdateStatus.DOWNLOADING) {
                        // Each branch sits in its own replaceable group with a distinct key, so a
                        // status change swaps groups instead of reusing slots that belong to the
                        // other branch.
                        composer14.startReplaceableGroup(185738153);
                        subtitle = StringResources.localized("正在下载 %s%%", new Object[]{this.index}, composer14);
                        composer14.endReplaceableGroup();
                    } else {
                        composer14.startReplaceableGroup(185741184);
                        // Ordinals 0 to 7 each select one localized subtitle, each inside its own
                        // inner group that closes before the outer group ends.
                        switch (status.ordinal()) {
                            case 0:
                                composer14.startReplaceableGroup(-1141944140);
                                subtitle = StringResources.localized("暂未检查更新", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 1:
                                composer14.startReplaceableGroup(-1141942603);
                                subtitle = StringResources.localized("正在检查...", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 2:
                                composer14.startReplaceableGroup(-1141940742);
                                subtitle = StringResources.localized("发现新版本，点击查看详情", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 3:
                                composer14.startReplaceableGroup(-1141938892);
                                subtitle = StringResources.localized("无法检查更新", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 4:
                                composer14.startReplaceableGroup(-1141937132);
                                subtitle = StringResources.localized("已跳过此版本", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 5:
                                composer14.startReplaceableGroup(-1141935531);
                                subtitle = StringResources.localized("当前已是最新版", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 6:
                                composer14.startReplaceableGroup(-1141933867);
                                subtitle = StringResources.localized("正在下载...", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            case 7:
                                composer14.startReplaceableGroup(-1141932041);
                                subtitle = StringResources.localized("下载完成，点击安装", new Object[0], composer14);
                                composer14.endReplaceableGroup();
                                break;
                            default:
                                // The group is opened and closed before the throw so start and end
                                // calls stay paired.
                                composer14.startReplaceableGroup(-1141945276);
                                composer14.endReplaceableGroup();
                                throw new NoWhenBranchMatchedException();
                        }
                        composer14.endReplaceableGroup();
                    }
                    // The fifth argument is true only for NEW_VERSION_FOUND; the icon, both texts
                    // and the captured action are passed with fixed remaining arguments.
                    SettingRow.show(imageVector, title, subtitle, false, status == UpdateStatus.NEW_VERSION_FOUND, null, action3, composer14, 0, 40);
                } else {
                    composer14.skipToGroupEnd();
                }
                // The default branch returns here directly; every other branch breaks to the
                // shared return after the switch.
                return unit;
        }
        return unit;
    }
}
