/*
 * Composes the app's home shell. It builds one inner page, HomePage, and wraps it in an outer
 * layout chosen first by the navigation bar style and then, for the Material style, by the
 * navigation layout. For any style other than Material, the page is drawn in a full-size box that
 * records it into a layer backdrop. A bottom-centred bar of three fixed tabs is then drawn over it
 * from the same backdrop. For Material, the layout ordinal picks a Scaffold, a row with a
 * navigation rail, or a row with a permanent drawer sheet, and each one receives the item list
 * through NavigationEntries. Apart from the two static icon caches, every value comes from final
 * fields, and on every path each opened composer group and node is closed in reverse order.
 */
package app.ui4;

import app.action.StateHolder;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.i18n.StringResources;
import app.navigation2.NavigationItem;
import app.update.TemplateEntryDraft;
import app.update.TemplateEntryLocal;
import app.update.TemplateIcon;
import app.update.UpdateStatus;
import app.update.VectorIcon;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.backdrops.LayerBackdropKt;
import com.kyant.backdrop.backdrops.LayerBackdropModifierKt;
import compose.ComposableLambdaKt;
import icons.IconCatalog;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.NavigationBarStyle;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A two-argument function that Compose runs with a composer and change bits. Every field is final,
 * so new shell parameters need a new instance, and invoke reads all of them again on each call.
 */
public final class SourceTypeContent implements Function2 {
    /**
     * Shared by all instances and filled the first time the tab branch runs while it is still
     * null. Once set, the path list for this icon is not built again.
     */
    private static ImageVector screenMirroringIcon;
    /**
     * Cached the same way as the screen icon, for the second tab.
     */
    private static ImageVector createIcon;

    /**
     * Compared by identity with NavigationBarStyle.Material. Any other value takes the tab bar
     * branch, and its ordinal picks the bar kind. Material takes the navigation layout branch
     * instead.
     */
    public final NavigationBarStyle style;
    /**
     * Read only in the Material branch, where its ordinal selects the Scaffold, rail or drawer
     * layout.
     */
    public final NavigationLayout navigationLayout;
    /**
     * In the tab branch each element is cast to VectorIcon and its name is compared with
     * selectedId, so an element of another type throws ClassCastException there. The same list
     * also goes to TabSelection and to every NavigationEntries.
     */
    public final List items;
    /**
     * Matched against item names with equals. A null value matches no name, so the tab branch
     * falls back to index 0. It is also passed on to HomePage and NavigationEntries.
     */
    public final String selectedId;
    /**
     * The shell never uses this field or the ones down to configuration itself. It hands them
     * unchanged to HomePage, which builds the inner page.
     */
    public final List entries;
    public final Function2 itemContent;
    public final Function0 onAction;
    public final Function1 onValueChange;
    public final Function0 onSecondaryAction;
    public final StateHolder listState;
    public final UpdateStatus state;
    public final int count;
    public final boolean enabled;
    public final Function0 onExtraAction;
    public final Function0 onDismiss;
    public final boolean expanded;
    public final Function1 onItemAction;
    public final Function0 onMore;
    public final Painter configuration;
    /**
     * Given to TabSelection in the tab branch and to NavigationEntries in each of the three
     * navigation layouts.
     */
    public final Function1 onSourceSelected;
    /**
     * Like showLabels, this is read only in the Material branch and passed to each
     * NavigationEntries instance.
     */
    public final int itemStyle;
    public final boolean showLabels;

    /**
     * Stores each argument as given, without checks. A null is not rejected here and fails only
     * where it is first dereferenced, such as style.ordinal() or items.iterator() in the tab
     * branch.
     */
    public SourceTypeContent(NavigationBarStyle style, NavigationLayout navigationLayout, List items, String selectedId, List entries,
            Function2 itemContent, Function0 onAction, Function1 onValueChange, Function0 onSecondaryAction, StateHolder listState,
            UpdateStatus state, int count, boolean enabled, Function0 onExtraAction, Function0 onDismiss, boolean expanded,
            Function1 onItemAction, Function0 onMore, Painter configuration, Function1 onSourceSelected, int itemStyle,
            boolean showLabels) {
        this.style = style;
        this.navigationLayout = navigationLayout;
        this.items = items;
        this.selectedId = selectedId;
        this.entries = entries;
        this.itemContent = itemContent;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.onSecondaryAction = onSecondaryAction;
        this.listState = listState;
        this.state = state;
        this.count = count;
        this.enabled = enabled;
        this.onExtraAction = onExtraAction;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.onItemAction = onItemAction;
        this.onMore = onMore;
        this.configuration = configuration;
        this.onSourceSelected = onSourceSelected;
        this.itemStyle = itemStyle;
        this.showLabels = showLabels;
    }

    /**
     * Each composition of the shell runs this body. It builds the inner content lambda, then opens
     * exactly one outer group picked by style and navigationLayout, fills it and closes it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Called with the composer and a boxed int of change bits. It always returns Unit,
        // whichever branch ran.
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null, and
        // ClassCastException if it is not an Integer.
        int changed = (Integer) changedArg;
        // The same boxed value goes to every direct content.invoke call below. The q9 path hands
        // content over wrapped in PaddedPage instead and never passes this value.
        Integer contentChanged = 48;
        // Worked values: with changed = 2 the low two bits equal 2, so shouldCompose is false and
        // the composer may skip; with changed = 0, 1 or 3 it is true. forceFlag keeps only bit 0,
        // so changed = 3 gives 1 and changed = 2 gives 0.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Applier<?> applier = composer.getApplier();
        // When shouldExecute returns false the whole body is skipped and only skipToGroupEnd() runs in the else
        // branch.
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
            // The fields are copied into locals so that HomePage is built from this call's values.
            // Only the fields from selectedId through configuration are passed in.
            String selectedId = this.selectedId;
            List entries = this.entries;
            Function2 itemContent = this.itemContent;
            Function0 onAction = this.onAction;
            Function1 onValueChange = this.onValueChange;
            Function0 onSecondaryAction = this.onSecondaryAction;
            StateHolder listState = this.listState;
            UpdateStatus state = this.state;
            int count = this.count;
            boolean enabled = this.enabled;
            Function0 onExtraAction = this.onExtraAction;
            Function0 onDismiss = this.onDismiss;
            boolean expanded = this.expanded;
            Function1 onItemAction = this.onItemAction;
            Function0 onMore = this.onMore;
            Painter configuration = this.configuration;
            // Built once per call and shared by every layout branch, so the tabbed and the
            // navigation shells wrap the same inner content. Fields that only the outer shell
            // needs are left out of HomePage.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(356322568, true, new HomePage(selectedId, entries, itemContent, onAction, onValueChange,
                    onSecondaryAction, listState, state, count, enabled, onExtraAction, onDismiss, expanded,
                    onItemAction, onMore, configuration), composer, 54);
            // Enum constants are singletons, so the != test below is an exact identity check on
            // the style.
            NavigationBarStyle materialStyle = NavigationBarStyle.Material;
            // The empty modifier is the base that the side bar width and the tab bar alignment are
            // chained onto.
            Modifier.Companion modifier = Modifier.Companion;
            NavigationBarStyle style = this.style;
            List items = this.items;
            Function1 onSourceSelected = this.onSourceSelected;
            // The tab bar branch. Each composer.startReplaceGroup(...) opened on a path is closed by
            // composer.endReplaceGroup() before that path ends, except where NoWhenBranchMatchedException is thrown.
            if (style != materialStyle) {
                // This key differs from 1579310256 used by the Material branch. Switching the
                // style to or from Material therefore discards this whole subtree, including its
                // remembered fill and backdrop, and inserts the other one fresh.
                composer.startReplaceGroup(1587739838);
                // The theme background is read on every call, so a theme change reaches the
                // remember check just below.
                long color = compose.ColorScheme.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                // A new BackdropLayerFill is stored only when the color differs from the last call or the
                // slot still holds Composer.Empty. Otherwise the stored instance is reused,
                // so tabState is derived from a stable object.
                boolean colorChanged = composer.changed(color);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Example: on the first call the slot is Empty and a fill is created. On a later
                // call with the same color, changed is false and the slot holds that fill, so it
                // is kept. A new color replaces it.
                if (colorChanged || remembered == empty) {
                    remembered = new BackdropLayerFill(3, color);
                    composer.updateRememberedValue(remembered);
                }
                // The backdrop is remembered from the stored fill. The same tabState object then
                // goes into both the content modifier and the tab bar call, which ties what the
                // page draws to what the bar shows.
                LayerBackdrop tabState = LayerBackdropKt.rememberLayerBackdrop(null, (Function1) remembered, composer, 0, 1);
                // index of the item whose id matches the selected id, or 0 if none does
                Iterator iterator = items.iterator();
                // Example: with item names "a", "b", "c" and selectedId "b", the loop stops at 1.
                // With selectedId "z" it runs off the end, sets -1, and the check after the loop
                // turns that into 0. An empty list also yields 0.
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (((VectorIcon) iterator.next()).name.equals(selectedId)) {
                        break;
                    }
                    selectedIndex++;
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // Each tab label is fetched from StringResources through the composer on every
                // call, while the icons are built only once and then cached.
                String screenLabel = StringResources.get(TemplateEntryLocal.INSTANCE.label, new Object[0], composer);
                ImageVector screenIcon = SourceTypeContent.screenMirroringIcon;
                // The empty list is used as the clip path of each icon's group, so neither icon
                // group clips its drawing.
                List emptyClip = CollectionsKt.emptyList();
                // the vector icons are built once and cached
                if (screenIcon == null) {
                    // The arguments give a 24 by 24 default size over a square viewport 1252.8
                    // units wide. The second icon below uses 1282.8 instead.
                    ImageVector.Builder builder = compose.ImageVector.Builder("ScreenMirroring.Regular", 24.0F, 24.0F, 1252.8F, 1252.8F, 0L, 0,
                            false, 224);
                    int defaultFillType = 0;
                    // In addGroup's parameter order, these are rotation 0, pivot 0,0, scaleX 1,
                    // scaleY -1, translationX 0 and translationY 1252.8. The path is therefore
                    // mirrored top to bottom inside the viewport: a point at y = 166.4 is drawn at
                    // 1252.8 - 166.4 = 1086.4.
                    builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1252.8F, emptyClip);
                    // Three closed subpaths, each begun by a MoveTo and ended by Close.
                    List path = CollectionsKt.listOf(new PathNode[]{
                            new PathNode.MoveTo(354.4F, 166.4F), new PathNode.QuadTo(362.4F, 159.4F, 380.9F, 157.9F),
                            new PathNode.QuadTo(399.4F, 156.4F, 445.4F, 156.4F), new PathNode.HorizontalTo(805.4F),
                            new PathNode.QuadTo(850.4F, 156.4F, 868.4F, 157.9F), new PathNode.QuadTo(886.4F, 159.4F, 896.4F, 166.4F),
                            new PathNode.QuadTo(905.4F, 171.4F, 910.9F, 181.9F), new PathNode.QuadTo(916.4F, 192.4F, 915.4F, 203.4F),
                            new PathNode.QuadTo(914.4F, 216.4F, 903.9F, 232.4F), new PathNode.QuadTo(893.4F, 248.4F, 865.4F, 282.4F),
                            new PathNode.LineTo(687.4F, 498.4F), new PathNode.QuadTo(671.4F, 518.4F, 662.9F, 526.9F),
                            new PathNode.QuadTo(654.4F, 535.4F, 645.4F, 539.4F), new PathNode.QuadTo(628.4F, 545.4F, 612.4F, 539.4F),
                            new PathNode.QuadTo(602.4F, 535.4F, 593.4F, 527.4F), new PathNode.QuadTo(584.4F, 519.4F, 568.4F, 499.4F),
                            new PathNode.LineTo(387.4F, 282.4F), new PathNode.LineTo(379.4F, 272.4F),
                            new PathNode.QuadTo(355.4F, 245.4F, 345.9F, 230.9F), new PathNode.QuadTo(336.4F, 216.4F, 335.4F, 205.4F),
                            new PathNode.QuadTo(335.4F, 182.4F, 354.4F, 166.4F), PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(487.4F, 263.4F), new PathNode.LineTo(610.4F, 412.4F),
                            new PathNode.QuadTo(620.4F, 423.4F, 627.4F, 423.4F), new PathNode.QuadTo(634.4F, 423.4F, 644.4F, 412.4F),
                            new PathNode.LineTo(767.4F, 263.4F), new PathNode.QuadTo(775.4F, 254.4F, 773.4F, 248.4F),
                            new PathNode.QuadTo(771.4F, 242.4F, 760.4F, 242.4F), new PathNode.HorizontalTo(494.4F),
                            new PathNode.QuadTo(484.4F, 242.4F, 482.4F, 248.4F), new PathNode.QuadTo(480.4F, 254.4F, 487.4F, 263.4F),
                            PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(371.4F, 432.4F), new PathNode.QuadTo(329.4F, 432.4F, 293.4F, 434.4F),
                            new PathNode.QuadTo(289.4F, 434.4F, 287.4F, 435.4F), new PathNode.QuadTo(272.4F, 436.4F, 263.4F, 438.4F),
                            new PathNode.QuadTo(254.4F, 440.4F, 242.4F, 447.4F), new PathNode.QuadTo(217.4F, 462.4F, 204.4F, 488.4F),
                            new PathNode.QuadTo(199.4F, 498.4F, 196.9F, 509.4F), new PathNode.QuadTo(194.4F, 520.4F, 193.4F, 533.4F),
                            new PathNode.QuadTo(190.4F, 577.4F, 190.4F, 653.4F), new PathNode.VerticalTo(788.4F),
                            new PathNode.QuadTo(190.4F, 880.4F, 193.4F, 908.4F), new PathNode.QuadTo(194.4F, 912.4F, 194.4F, 915.4F),
                            new PathNode.QuadTo(196.4F, 938.4F, 204.4F, 954.4F), new PathNode.QuadTo(217.4F, 979.4F, 239.4F, 992.4F),
                            new PathNode.QuadTo(259.4F, 1004.4F, 293.4F, 1007.4F), new PathNode.QuadTo(321.4F, 1009.4F, 412.4F, 1009.4F),
                            new PathNode.HorizontalTo(840.4F),
                            new PathNode.QuadTo(931.4F, 1009.4F, 959.4F, 1007.4F), new PathNode.QuadTo(993.4F, 1004.4F, 1013.4F, 992.4F),
                            new PathNode.QuadTo(1035.4F, 979.4F, 1048.4F, 954.4F), new PathNode.QuadTo(1056.4F, 938.4F, 1058.4F, 915.4F),
                            new PathNode.QuadTo(1059.4F, 912.4F, 1059.4F, 908.4F), new PathNode.QuadTo(1062.4F, 880.4F, 1062.4F, 788.4F),
                            new PathNode.VerticalTo(653.4F),
                            new PathNode.QuadTo(1062.4F, 577.4F, 1059.4F, 533.4F), new PathNode.QuadTo(1058.4F, 520.4F, 1055.9F, 509.4F),
                            new PathNode.QuadTo(1053.4F, 498.4F, 1048.4F, 488.4F), new PathNode.QuadTo(1035.4F, 462.4F, 1010.4F, 447.4F),
                            new PathNode.QuadTo(998.4F, 440.4F, 989.4F, 438.4F), new PathNode.QuadTo(980.4F, 436.4F, 965.4F, 435.4F),
                            new PathNode.QuadTo(963.4F, 434.4F, 959.4F, 434.4F), new PathNode.QuadTo(923.4F, 432.4F, 881.4F, 432.4F),
                            new PathNode.QuadTo(865.4F, 432.4F, 862.4F, 423.4F), new PathNode.QuadTo(859.4F, 414.4F, 868.4F, 403.4F),
                            new PathNode.LineTo(900.4F, 363.4F),
                            new PathNode.QuadTo(907.4F, 353.4F, 915.4F, 349.9F), new PathNode.QuadTo(923.4F, 346.4F, 937.4F, 346.4F),
                            new PathNode.QuadTo(971.4F, 348.4F, 997.9F, 352.4F), new PathNode.QuadTo(1024.4F, 356.4F, 1042.4F, 366.4F),
                            new PathNode.QuadTo(1072.4F, 381.4F, 1092.4F, 399.9F), new PathNode.QuadTo(1112.4F, 418.4F, 1127.4F, 445.4F),
                            new PathNode.QuadTo(1139.4F, 468.4F, 1143.4F, 498.4F), new PathNode.QuadTo(1147.4F, 528.4F, 1148.4F, 582.4F),
                            new PathNode.VerticalTo(788.4F),
                            new PathNode.QuadTo(1148.4F, 882.4F, 1144.9F, 922.4F), new PathNode.QuadTo(1141.4F, 962.4F, 1127.4F, 991.4F),
                            new PathNode.QuadTo(1114.4F, 1017.4F, 1091.9F, 1039.9F),
                            new PathNode.QuadTo(1069.4F, 1062.4F, 1042.4F, 1075.4F),
                            new PathNode.QuadTo(1016.4F, 1088.4F, 973.4F, 1092.4F), new PathNode.QuadTo(930.4F, 1096.4F, 851.4F, 1096.4F),
                            new PathNode.HorizontalTo(401.4F),
                            new PathNode.QuadTo(322.4F, 1096.4F, 279.4F, 1092.4F), new PathNode.QuadTo(236.4F, 1088.4F, 210.4F, 1075.4F),
                            new PathNode.QuadTo(183.4F, 1062.4F, 160.9F, 1039.9F), new PathNode.QuadTo(138.4F, 1017.4F, 125.4F, 991.4F),
                            new PathNode.QuadTo(111.4F, 962.4F, 107.9F, 922.4F), new PathNode.QuadTo(104.4F, 882.4F, 104.4F, 788.4F),
                            new PathNode.VerticalTo(582.4F),
                            new PathNode.QuadTo(105.4F, 529.4F, 109.9F, 499.9F), new PathNode.QuadTo(114.4F, 470.4F, 129.4F, 443.4F),
                            new PathNode.QuadTo(156.4F, 394.4F, 210.4F, 366.4F), new PathNode.QuadTo(231.4F, 355.4F, 254.9F, 351.9F),
                            new PathNode.QuadTo(278.4F, 348.4F, 315.4F, 346.4F), new PathNode.QuadTo(328.4F, 346.4F, 336.4F, 349.9F),
                            new PathNode.QuadTo(344.4F, 353.4F, 352.4F, 363.4F), new PathNode.LineTo(384.4F, 403.4F),
                            new PathNode.QuadTo(393.4F, 414.4F, 390.4F, 423.4F), new PathNode.QuadTo(387.4F, 432.4F, 371.4F, 432.4F),
                            PathNode.Close.INSTANCE});
                    long fillColor = compose.Color.Black;
                    // The path is filled with the fixed color Black, so the drawn color does
                    // not follow the theme read above.
                    compose.ImageVector.addPath(builder, path, compose.SolidColor.create(fillColor), 16356);
                    // clearGroup closes the group opened by addGroup. build comes after it, so the
                    // path sits inside the flipped group.
                    builder.clearGroup();
                    screenIcon = builder.build();
                    // The cache is written only after build returns, so it holds either null or a
                    // finished icon.
                    SourceTypeContent.screenMirroringIcon = screenIcon;
                }
                // The first tab pairs the localized label with the cached screen icon.
                NavigationItem screenTab = new NavigationItem(screenLabel, screenIcon);
                String createLabel = StringResources.get(TemplateIcon.TEMPLATE.label, new Object[0], composer);
                ImageVector createIcon = SourceTypeContent.createIcon;
                // Built lazily like the first icon, with its own viewport size and group flip.
                if (createIcon == null) {
                    ImageVector.Builder builder = compose.ImageVector.Builder("Create.Regular", 24.0F, 24.0F, 1282.8F, 1282.8F, 0L, 0, false, 224);
                    int defaultFillType = 0;
                    // Here translationY is 1282.8, matching this icon's viewport height, so the
                    // mirrored drawing stays inside it.
                    builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1282.8F, emptyClip);
                    // Five closed subpaths, each begun by a MoveTo and ended by Close.
                    List path = CollectionsKt.listOf(new PathNode[]{
                            new PathNode.MoveTo(1013.4F, 1007.9F), new PathNode.QuadTo(996.4F, 1012.9F, 968.4F, 1017.9F),
                            new PathNode.QuadTo(947.4F, 1020.9F, 918.9F, 1020.4F), new PathNode.QuadTo(890.4F, 1019.9F, 867.4F, 1013.9F),
                            new PathNode.QuadTo(840.4F, 1006.9F, 808.4F, 994.9F), new PathNode.QuadTo(788.4F, 1039.9F, 764.4F, 1070.9F),
                            new PathNode.QuadTo(741.4F, 1101.9F, 701.4F, 1137.9F), new PathNode.QuadTo(685.4F, 1153.9F, 667.4F, 1166.9F),
                            new PathNode.QuadTo(655.4F, 1175.9F, 640.9F, 1175.4F), new PathNode.QuadTo(626.4F, 1174.9F, 612.4F, 1165.9F),
                            new PathNode.QuadTo(603.4F, 1158.9F, 580.4F, 1137.9F), new PathNode.QuadTo(539.4F, 1101.9F, 517.4F, 1070.9F),
                            new PathNode.QuadTo(493.4F, 1039.9F, 473.4F, 994.9F), new PathNode.QuadTo(441.4F, 1006.9F, 414.4F, 1013.9F),
                            new PathNode.QuadTo(371.4F, 1024.9F, 313.4F, 1017.9F), new PathNode.QuadTo(290.4F, 1014.9F, 268.4F, 1007.9F),
                            new PathNode.QuadTo(254.4F, 1003.9F, 246.9F, 993.4F), new PathNode.QuadTo(239.4F, 982.9F, 239.4F, 969.9F),
                            new PathNode.VerticalTo(735.9F),
                            new PathNode.QuadTo(239.4F, 626.9F, 293.4F, 534.4F), new PathNode.QuadTo(347.4F, 441.9F, 439.9F, 387.9F),
                            new PathNode.QuadTo(532.4F, 333.9F, 641.4F, 333.9F), new PathNode.QuadTo(750.4F, 333.9F, 842.9F, 387.9F),
                            new PathNode.QuadTo(935.4F, 441.9F, 989.4F, 534.4F), new PathNode.QuadTo(1043.4F, 626.9F, 1043.4F, 735.9F),
                            new PathNode.VerticalTo(966.9F),
                            new PathNode.QuadTo(1043.4F, 980.9F, 1035.4F, 992.4F), new PathNode.QuadTo(1027.4F, 1003.9F, 1013.4F, 1007.9F),
                            PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(527.4F, 906.9F), new PathNode.QuadTo(534.4F, 913.9F, 537.4F, 920.9F),
                            new PathNode.LineTo(540.4F, 929.9F),
                            new PathNode.QuadTo(547.4F, 947.9F, 558.9F, 973.9F), new PathNode.QuadTo(570.4F, 999.9F, 585.4F, 1018.9F),
                            new PathNode.QuadTo(600.4F, 1037.9F, 623.4F, 1060.9F), new PathNode.LineTo(640.4F, 1077.9F),
                            new PathNode.QuadTo(675.4F, 1044.9F, 696.4F, 1018.9F), new PathNode.QuadTo(721.4F, 985.9F, 741.4F, 928.9F),
                            new PathNode.LineTo(742.4F, 924.9F),
                            new PathNode.QuadTo(747.4F, 911.9F, 754.4F, 906.9F), new PathNode.QuadTo(768.4F, 895.9F, 782.4F, 895.9F),
                            new PathNode.QuadTo(794.4F, 895.9F, 804.4F, 901.9F), new PathNode.QuadTo(839.4F, 918.9F, 886.4F, 930.9F),
                            new PathNode.QuadTo(914.4F, 937.9F, 957.4F, 933.9F), new PathNode.VerticalTo(735.9F),
                            new PathNode.QuadTo(957.4F, 649.9F, 914.9F, 577.4F), new PathNode.QuadTo(872.4F, 504.9F, 799.9F, 462.4F),
                            new PathNode.QuadTo(727.4F, 419.9F, 641.4F, 419.9F), new PathNode.QuadTo(555.4F, 419.9F, 482.4F, 462.4F),
                            new PathNode.QuadTo(409.4F, 504.9F, 366.9F, 577.4F), new PathNode.QuadTo(324.4F, 649.9F, 324.4F, 735.9F),
                            new PathNode.VerticalTo(933.9F),
                            new PathNode.QuadTo(344.4F, 935.9F, 362.4F, 935.4F), new PathNode.QuadTo(380.4F, 934.9F, 395.4F, 930.9F),
                            new PathNode.QuadTo(444.4F, 917.9F, 477.4F, 901.9F), new PathNode.QuadTo(482.4F, 898.9F, 488.4F, 897.4F),
                            new PathNode.QuadTo(494.4F, 895.9F, 499.4F, 895.9F), new PathNode.QuadTo(516.4F, 895.9F, 527.4F, 906.9F),
                            PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(533.4F, 155.9F), new PathNode.VerticalTo(181.9F),
                            new PathNode.QuadTo(533.4F, 195.9F, 528.9F, 202.9F), new PathNode.QuadTo(524.4F, 209.9F, 512.4F, 213.9F),
                            new PathNode.QuadTo(446.4F, 234.9F, 395.4F, 268.9F), new PathNode.QuadTo(344.4F, 302.9F, 300.4F, 352.9F),
                            new PathNode.QuadTo(287.4F, 366.9F, 276.4F, 369.4F), new PathNode.QuadTo(265.4F, 371.9F, 252.4F, 359.9F),
                            new PathNode.LineTo(231.4F, 341.9F),
                            new PathNode.QuadTo(222.4F, 333.9F, 222.4F, 323.9F), new PathNode.QuadTo(222.4F, 313.9F, 228.4F, 305.9F),
                            new PathNode.QuadTo(280.4F, 241.9F, 347.4F, 197.9F), new PathNode.QuadTo(414.4F, 153.9F, 496.4F, 129.9F),
                            new PathNode.QuadTo(511.4F, 124.9F, 522.4F, 132.9F), new PathNode.QuadTo(533.4F, 140.9F, 533.4F, 155.9F),
                            PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(684.4F, 136.9F), new PathNode.VerticalTo(385.9F), new PathNode.HorizontalTo(598.4F), new PathNode.VerticalTo(136.9F),
                            new PathNode.QuadTo(598.4F, 122.9F, 605.9F, 114.9F), new PathNode.QuadTo(613.4F, 106.9F, 630.4F, 106.9F),
                            new PathNode.HorizontalTo(652.4F),
                            new PathNode.QuadTo(670.4F, 106.9F, 677.4F, 114.9F), new PathNode.QuadTo(684.4F, 122.9F, 684.4F, 136.9F),
                            PathNode.Close.INSTANCE,
                            new PathNode.MoveTo(1052.4F, 302.9F), new PathNode.QuadTo(1060.4F, 311.9F, 1059.4F, 323.4F),
                            new PathNode.QuadTo(1058.4F, 334.9F, 1050.4F, 340.9F), new PathNode.LineTo(1026.4F, 361.9F),
                            new PathNode.QuadTo(1015.4F, 370.9F, 1005.4F, 368.9F), new PathNode.QuadTo(995.4F, 366.9F, 988.4F, 358.9F),
                            new PathNode.QuadTo(940.4F, 304.9F, 889.4F, 270.9F), new PathNode.QuadTo(838.4F, 236.9F, 777.4F, 216.9F),
                            new PathNode.QuadTo(759.4F, 210.9F, 754.4F, 204.4F), new PathNode.QuadTo(749.4F, 197.9F, 749.4F, 178.9F),
                            new PathNode.VerticalTo(156.9F),
                            new PathNode.QuadTo(749.4F, 140.9F, 759.4F, 133.4F), new PathNode.QuadTo(769.4F, 125.9F, 781.4F, 128.9F),
                            new PathNode.QuadTo(865.4F, 152.9F, 930.9F, 195.4F), new PathNode.QuadTo(996.4F, 237.9F, 1052.4F, 302.9F),
                            PathNode.Close.INSTANCE});
                    long fillColor = compose.Color.Black;
                    // Filled with the same fixed Black as the first icon.
                    compose.ImageVector.addPath(builder, path, compose.SolidColor.create(fillColor), 16356);
                    builder.clearGroup();
                    createIcon = builder.build();
                    SourceTypeContent.createIcon = createIcon;
                }
                // The three tabs come in this fixed order whatever items holds. selectedIndex is
                // computed from items, not from this array.
                NavigationItem[] tabArray = new NavigationItem[3];
                tabArray[0] = screenTab;
                tabArray[1] = new NavigationItem(createLabel, createIcon);
                String thirdLabel = StringResources.get(TemplateEntryDraft.INSTANCE.label, new Object[0], composer);
                // a.b_2.w(), an icon getter no file or served jar holds: GUESS the settings entry's icon.
                ImageVector thirdIcon = SettingsKt.getSettings(Icons.Outlined.INSTANCE);
                // The third tab uses the outlined settings icon from the material icons library.
                tabArray[2] = new NavigationItem(thirdLabel, thirdIcon);
                List tabs = CollectionsKt.listOf(tabArray);
                // The box fills the available space. Its measure policy aligns children to the top
                // start and does not pass minimum constraints down, as the false argument says.
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                // Long.hashCode folds the 64-bit key into an int as the XOR of its two halves; for
                // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                // materializeModifier resolves any composed modifier elements against this
                // composer before the result is set on the node.
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // The same node setup sequence is repeated in the two row branches below. The
                // Updater calls run in the same order in every copy, so keep them in step when
                // changing one.
                composer.startReusableNode();
                // On first composition the node is created from the factory; on later calls the
                // existing node is reused. The Updater calls that follow then write the policy,
                // locals, key hash and modifier into it.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedHash = compositeKeyHash;
                compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                // The page runs as the box's first child. Its modifier starts from fillMaxSize and
                // adds layerBackdrop(tabState), so it fills the box and is recorded into the
                // backdrop that the bar reads.
                content.invoke(LayerBackdropModifierKt.layerBackdrop(fillMaxSize, tabState), composer, contentChanged);
                // Ordinal 0 draws the content only. Ordinals 1 and 2 pick CompactContainerIcon or LargeContainerIcon,
                // and any other value throws NoWhenBranchMatchedException.
                int ordinal = style.ordinal();
                if (ordinal != 0) {
                    // The bar is aligned to the box's bottom centre through BoxScopeInstance.
                    // Because it is emitted after the page, it is drawn on top of it.
                    Alignment alignment = Alignment.Companion.getBottomCenter();
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(1611889107);
                        // A single | is used on purpose, so composer.changedInstance(items) runs even when
                        // composer.changed already returned true. With || the number of composer calls
                        // would depend on the first result.
                        boolean callbackChanged = composer.changed(onSourceSelected) | composer.changedInstance(items);
                        // The callback lives in the slot right after the two change checks.
                        // Reading them in this fixed order every time keeps the slot positions
                        // stable between calls.
                        Object onTabSelected = composer.rememberedValue();
                        if (callbackChanged || onTabSelected == empty) {
                            // The tag 1 goes with LargeContainerIcon, and the other branch pairs 0 with
                            // CompactContainerIcon. Keep each tag with its tab bar call. The callback is
                            // rebuilt only when onSourceSelected or items change.
                            onTabSelected = new TabSelection(1, onSourceSelected, items);
                            composer.updateRememberedValue(onTabSelected);
                        }
                        // The large bar receives the three fixed tabs, the index found in items,
                        // the remembered callback, the shared backdrop and the bottom-centre
                        // modifier.
                        IconCatalog.LargeContainerIcon(tabs, selectedIndex, (Function1) onTabSelected, tabState,
                                boxScope.align(modifier, alignment), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1611875668);
                        boolean callbackChanged = composer.changed(onSourceSelected) | composer.changedInstance(items);
                        Object onTabSelected = composer.rememberedValue();
                        if (callbackChanged || onTabSelected == empty) {
                            onTabSelected = new TabSelection(0, onSourceSelected, items);
                            composer.updateRememberedValue(onTabSelected);
                        }
                        // Same arguments as the large bar, but the remembered callback here
                        // carries tag 0.
                        IconCatalog.CompactContainerIcon(tabs, selectedIndex, (Function1) onTabSelected, tabState,
                                boxScope.align(modifier, alignment), composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Ordinal 0 still opens and closes an empty group of its own. Moving between
                    // ordinals then swaps one keyed group for another instead of shifting the
                    // slots that follow.
                    composer.startReplaceGroup(1611901843);
                    composer.endReplaceGroup();
                }
                // These two calls close the node begun by composer.startReusableNode() and then the group opened
                // with 1587739838, innermost first.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Closed by the last endReplaceGroup of this branch, after whichever layout group
                // the ordinal selects.
                composer.startReplaceGroup(1579310256);
                // Ordinal 0 uses the Scaffold shell, 1 a NavigationRail with window insets, 2 a drawer sheet
                // beside the page, and any other value throws NoWhenBranchMatchedException.
                int ordinal = navigationLayout.ordinal();
                // itemStyle and showLabels are read only in this branch, and each
                // NavigationEntries gets both.
                int itemStyle = this.itemStyle;
                boolean showLabels = this.showLabels;
                if (ordinal != 0) {
                    // Both row layouts centre their children vertically.
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Each layout has its own group key, so changing navigationLayout replaces
                        // the subtree, with its remembered lambdas, rather than reusing it.
                        composer.startReplaceGroup(1583258695);
                        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        // The row places children from the start edge, so the sheet comes first on
                        // the leading side and the page follows it.
                        MeasurePolicy rowPolicy = compose.RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer boxedHash = compositeKeyHash;
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        // The side bar gets the width DrawerWidth and the full height, and sits
                        // first in the row ahead of the content.
                        Modifier sideModifier = compose.SizeKt.width(modifier, HomeShellPartsKt.DrawerWidth);
                        Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
                        // The sheet uses the surfaceContainer color. Its entries come from
                        // NavigationEntries with tag 1 and are remembered under their own key.
                        compose.NavigationDrawerKt.PermanentDrawerSheet(sideModifier.then(fillMaxHeight), null, compose.ColorScheme.getSurfaceContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, 0, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(-2118079361, true,
                                        new NavigationEntries(items, selectedId, onSourceSelected, itemStyle, showLabels, 1),
                                        composer, 54),
                                composer, 12607494, 106);
                        // The weight given to LayoutWeightElement must be greater than zero. With the constant 1
                        // the check passes and the require is not reached.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The weighted content takes the width the side bar leaves and the full
                        // height. The true passed to LayoutWeightElement goes with that weight.
                        content.invoke(new LayoutWeightElement(1.0F, true).then(fillMaxHeight), composer, contentChanged);
                        // These close the row node first, then group 1583258695.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Group for the rail layout, which builds the same row node as the drawer
                        // layout.
                        composer.startReplaceGroup(1580951830);
                        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy rowPolicy = compose.RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer boxedHash = compositeKeyHash;
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
                        androidx.compose.material3.ColorScheme colorSchemeLocal = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
                        // Both colors come from the same theme lookup as the drawer branch, and
                        // containerColor is the same surfaceContainer it uses.
                        long containerColor = compose.ColorScheme.getSurfaceContainer(colorSchemeLocal);
                        long contentColor = compose.ColorScheme.getOnSurfaceVariant(colorSchemeLocal);
                        WeakHashMap insetsCache = null;
                        // The system bar insets are read through the composer, so a change in
                        // insets reaches the rail on the next call.
                        WindowInsets systemInsets = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                        // 9 | 0x30 is 57, the value passed to only below.
                        int sides = 9 | 0x30;
                        // The insets keep only the Start sides (9) combined with Vertical (0x30), applied to
                        // the system insets taken from the composer.
                        WindowInsets windowInsets = compose.WindowInsets_androidKt.only(systemInsets, sides);
                        // The rail spans the full height, uses the two theme colors and the
                        // limited insets, and takes its entries from NavigationEntries with tag 2,
                        // beside tags 0 and 1 used by the other layouts.
                        compose.NavigationRailKt.NavigationRail(fillMaxHeight, containerColor, contentColor, null, windowInsets,
                                ComposableLambdaKt.rememberComposableLambda(306491217, true,
                                        new NavigationEntries(items, selectedId, onSourceSelected, itemStyle, showLabels, 2),
                                        composer, 54),
                                composer, 199686);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Placed after the rail, the page takes the width that remains and the
                        // full height, as in the drawer layout.
                        content.invoke(new LayoutWeightElement(1.0F, true).then(fillMaxHeight), composer, contentChanged);
                        // These close the row node, then group 1580951830.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1579305141);
                    // The content is not invoked here. It is passed to the Scaffold wrapped in PaddedPage,
                    // and the item list goes in through NavigationEntries with kind 0, where the drawer branch uses
                    // tag 1.
                    compose.ScaffoldKt.Scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null,
                            ComposableLambdaKt.rememberComposableLambda(-1834453951, true,
                                    new NavigationEntries(items, selectedId, onSourceSelected, itemStyle, showLabels, 0), composer, 54),
                            null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-108720201, true, new PaddedPage(content, 1), composer, 54),
                            composer, 805306758, 506);
                    // This closes group 1579305141. The next endReplaceGroup closes the outer
                    // navigation group 1579310256.
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            // None of the fields are read and no group is opened, so nothing needs closing here.
            // The composition keeps what it last emitted for this group.
            composer.skipToGroupEnd();
        }
        // This is reached on every path that does not throw NoWhenBranchMatchedException, skipped
        // or not.
        return kotlin.Unit.INSTANCE;
    }
}
