package app.ui4;

import app.action.m2_2;

import b2.d1_2;

import e1.b3_2;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import p.p1_2;

import t2.p0_2;

import v2.d2_2;

import w.c2_2;
import w.e1_2;
import w.g1_2;
import w.j2_2;
import w.t1_2;
import w.u1_2;
import w.y1_2;

import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.q9;
import app.ble.connection.t7_2;
import app.ble.connection.vb;

/**
 * Draws one source-type screen. Every value is fixed at construction and copied into locals on
 * each call. A non-MATERIAL style gets a tab bar over the shared content, and MATERIAL picks a
 * shell by navigationLayout. itemStyle and showLabels are read only on the MATERIAL path, and
 * navigationLayout only there.
 */
public final class SourceTypeContent implements a7.e_2 {
    public final l8.c_2 style;
    public final z_2 navigationLayout;
    public final List items;
    public final String selectedId;
    public final List entries;
    public final o1.f_2 itemContent;
    public final a7.a_2 onAction;
    public final a7.c_2 onValueChange;
    public final a7.a_2 onSecondaryAction;
    public final m2_2 listState;
    public final w7.o_2 state;
    public final int count;
    public final boolean enabled;
    public final a7.a_2 onExtraAction;
    public final a7.a_2 onDismiss;
    public final boolean expanded;
    public final a7.c_2 onItemAction;
    public final a7.a_2 onMore;
    public final g2.b_2 configuration;
    public final a7.c_2 onSourceSelected;
    public final int itemStyle;
    public final boolean showLabels;

    public SourceTypeContent(l8.c_2 style, z_2 navigationLayout, List items, String selectedId, List entries,
            o1.f_2 itemContent, a7.a_2 onAction, a7.c_2 onValueChange, a7.a_2 onSecondaryAction, m2_2 listState,
            w7.o_2 state, int count, boolean enabled, a7.a_2 onExtraAction, a7.a_2 onDismiss, boolean expanded,
            a7.c_2 onItemAction, a7.a_2 onMore, g2.b_2 configuration, a7.c_2 onSourceSelected, int itemStyle,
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Called with the composer and a boxed int of change bits. It always returns p6.a0_2.a,
        // whichever branch ran.
        e1.n0_2 composer = (e1.n0_2) composerArg;
        int changed = (Integer) changedArg;
        // The same boxed value goes to every direct content.invoke call below. The q9 path hands
        // content over wrapped in a9.p0_2 instead and never passes this value.
        Integer contentChanged = 48;
        // Only the low two bits decide this. Exactly 2 means no composing is needed. For example,
        // changed = 6 gives 6 & 3 = 2 and skips, while changed = 7 gives 3 and composes. Bit 0
        // travels separately as forceFlag.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d2_2 applier = composer.a_3;
        // When R returns false the whole body is skipped and only composer.U() runs in the else
        // branch.
        if (composer.R(forceFlag, shouldCompose)) {
            String selectedId = this.selectedId;
            List entries = this.entries;
            o1.f_2 itemContent = this.itemContent;
            a7.a_2 onAction = this.onAction;
            a7.c_2 onValueChange = this.onValueChange;
            a7.a_2 onSecondaryAction = this.onSecondaryAction;
            m2_2 listState = this.listState;
            w7.o_2 state = this.state;
            int count = this.count;
            boolean enabled = this.enabled;
            a7.a_2 onExtraAction = this.onExtraAction;
            a7.a_2 onDismiss = this.onDismiss;
            boolean expanded = this.expanded;
            a7.c_2 onItemAction = this.onItemAction;
            a7.a_2 onMore = this.onMore;
            g2.b_2 configuration = this.configuration;
            // Built once per call and shared by every layout branch, so the tabbed and the
            // navigation shells wrap the same inner content. Fields that only the outer shell
            // needs are left out of u_2.
            o1.f_2 content = o1.l_2.d(356322568, new u_2(selectedId, entries, itemContent, onAction, onValueChange,
                    onSecondaryAction, listState, state, count, enabled, onExtraAction, onDismiss, expanded,
                    onItemAction, onMore, configuration), composer);
            l8.c_2 materialStyle = l8.c_2.MATERIAL;
            u1.n_2 modifier = u1.n_2.a;
            l8.c_2 style = this.style;
            List items = this.items;
            a7.c_2 onSourceSelected = this.onSourceSelected;
            // The tab bar branch. Each composer.a0(...) opened on a path is closed by
            // composer.q(false) before that path ends, except where p1_2.e is thrown.
            if (style != materialStyle) {
                composer.a0(1587739838);
                long color = ((e6_2) composer.k(g6.a)).a.n;
                // A new e1.b_2 is stored only when the color differs from the last call or the
                // slot still holds the e1.n_2.a sentinel. Otherwise the stored instance is reused,
                // so tabState is derived from a stable object.
                boolean colorChanged = composer.f(color);
                Object remembered = composer.O();
                e1.f_2 empty = e1.n_2.a;
                if (colorChanged || remembered == empty) {
                    remembered = new e1.b_2(3, color);
                    composer.k0(remembered);
                }
                // This one tabState goes both to the content modifier and to the tab bar, so the
                // two stay tied to the same state.
                e9.m_2 tabState = e9.h_2.f((a7.c_2) remembered, composer, 1);
                // index of the item whose id matches the selected id, or 0 if none does
                Iterator iterator = items.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    // Ids are compared with equals, and the first match wins when ids repeat. For
                    // example, ids [a, b, c] with selectedId "c" stop at 1 after counting a and b?
                    // No: a and b each add one, so the loop stops with 2.
                    if (((w7.e0_2) iterator.next()).a.equals(selectedId)) {
                        break;
                    }
                    selectedIndex++;
                }
                // No match and an empty items list both leave -1 here. Clamping to 0 selects the
                // first tab, which always exists because three tabs are always built.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // Labels are looked up on every call with no format arguments. Only the icons are
                // kept between calls.
                String screenLabel = h8.a_2.a(w7.b0_2.e.b, new Object[0], composer);
                i2.f_2 screenIcon = a.a_2.a_3;
                q6.t_2 emptyClip = q6.t_2.c;
                // the vector icons are built once and cached
                if (screenIcon == null) {
                    // The 1252.8 given as viewport here is the same figure passed to builder.a
                    // below, so change both together. The Create icon pairs 1282.8 the same way.
                    i2.e_2 builder = new i2.e_2("ScreenMirroring.Regular", 24.0F, 24.0F, 1252.8F, 1252.8F, 0L, 0,
                            false, 224);
                    int defaultFillType = i2.j0_2.a;
                    builder.a("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1252.8F, emptyClip);
                    List path = q6.n_2.Y(new i2.c0_2[]{
                            new i2.o_2(354.4F, 166.4F), new i2.p_2(362.4F, 159.4F, 380.9F, 157.9F),
                            new i2.p_2(399.4F, 156.4F, 445.4F, 156.4F), new i2.m_2(805.4F),
                            new i2.p_2(850.4F, 156.4F, 868.4F, 157.9F), new i2.p_2(886.4F, 159.4F, 896.4F, 166.4F),
                            new i2.p_2(905.4F, 171.4F, 910.9F, 181.9F), new i2.p_2(916.4F, 192.4F, 915.4F, 203.4F),
                            new i2.p_2(914.4F, 216.4F, 903.9F, 232.4F), new i2.p_2(893.4F, 248.4F, 865.4F, 282.4F),
                            new i2.n_2(687.4F, 498.4F), new i2.p_2(671.4F, 518.4F, 662.9F, 526.9F),
                            new i2.p_2(654.4F, 535.4F, 645.4F, 539.4F), new i2.p_2(628.4F, 545.4F, 612.4F, 539.4F),
                            new i2.p_2(602.4F, 535.4F, 593.4F, 527.4F), new i2.p_2(584.4F, 519.4F, 568.4F, 499.4F),
                            new i2.n_2(387.4F, 282.4F), new i2.n_2(379.4F, 272.4F),
                            new i2.p_2(355.4F, 245.4F, 345.9F, 230.9F), new i2.p_2(336.4F, 216.4F, 335.4F, 205.4F),
                            new i2.p_2(335.4F, 182.4F, 354.4F, 166.4F), i2.k_2.c,
                            new i2.o_2(487.4F, 263.4F), new i2.n_2(610.4F, 412.4F),
                            new i2.p_2(620.4F, 423.4F, 627.4F, 423.4F), new i2.p_2(634.4F, 423.4F, 644.4F, 412.4F),
                            new i2.n_2(767.4F, 263.4F), new i2.p_2(775.4F, 254.4F, 773.4F, 248.4F),
                            new i2.p_2(771.4F, 242.4F, 760.4F, 242.4F), new i2.m_2(494.4F),
                            new i2.p_2(484.4F, 242.4F, 482.4F, 248.4F), new i2.p_2(480.4F, 254.4F, 487.4F, 263.4F),
                            i2.k_2.c,
                            new i2.o_2(371.4F, 432.4F), new i2.p_2(329.4F, 432.4F, 293.4F, 434.4F),
                            new i2.p_2(289.4F, 434.4F, 287.4F, 435.4F), new i2.p_2(272.4F, 436.4F, 263.4F, 438.4F),
                            new i2.p_2(254.4F, 440.4F, 242.4F, 447.4F), new i2.p_2(217.4F, 462.4F, 204.4F, 488.4F),
                            new i2.p_2(199.4F, 498.4F, 196.9F, 509.4F), new i2.p_2(194.4F, 520.4F, 193.4F, 533.4F),
                            new i2.p_2(190.4F, 577.4F, 190.4F, 653.4F), new i2.b0_2(788.4F),
                            new i2.p_2(190.4F, 880.4F, 193.4F, 908.4F), new i2.p_2(194.4F, 912.4F, 194.4F, 915.4F),
                            new i2.p_2(196.4F, 938.4F, 204.4F, 954.4F), new i2.p_2(217.4F, 979.4F, 239.4F, 992.4F),
                            new i2.p_2(259.4F, 1004.4F, 293.4F, 1007.4F), new i2.p_2(321.4F, 1009.4F, 412.4F, 1009.4F),
                            new i2.m_2(840.4F),
                            new i2.p_2(931.4F, 1009.4F, 959.4F, 1007.4F), new i2.p_2(993.4F, 1004.4F, 1013.4F, 992.4F),
                            new i2.p_2(1035.4F, 979.4F, 1048.4F, 954.4F), new i2.p_2(1056.4F, 938.4F, 1058.4F, 915.4F),
                            new i2.p_2(1059.4F, 912.4F, 1059.4F, 908.4F), new i2.p_2(1062.4F, 880.4F, 1062.4F, 788.4F),
                            new i2.b0_2(653.4F),
                            new i2.p_2(1062.4F, 577.4F, 1059.4F, 533.4F), new i2.p_2(1058.4F, 520.4F, 1055.9F, 509.4F),
                            new i2.p_2(1053.4F, 498.4F, 1048.4F, 488.4F), new i2.p_2(1035.4F, 462.4F, 1010.4F, 447.4F),
                            new i2.p_2(998.4F, 440.4F, 989.4F, 438.4F), new i2.p_2(980.4F, 436.4F, 965.4F, 435.4F),
                            new i2.p_2(963.4F, 434.4F, 959.4F, 434.4F), new i2.p_2(923.4F, 432.4F, 881.4F, 432.4F),
                            new i2.p_2(865.4F, 432.4F, 862.4F, 423.4F), new i2.p_2(859.4F, 414.4F, 868.4F, 403.4F),
                            new i2.n_2(900.4F, 363.4F),
                            new i2.p_2(907.4F, 353.4F, 915.4F, 349.9F), new i2.p_2(923.4F, 346.4F, 937.4F, 346.4F),
                            new i2.p_2(971.4F, 348.4F, 997.9F, 352.4F), new i2.p_2(1024.4F, 356.4F, 1042.4F, 366.4F),
                            new i2.p_2(1072.4F, 381.4F, 1092.4F, 399.9F), new i2.p_2(1112.4F, 418.4F, 1127.4F, 445.4F),
                            new i2.p_2(1139.4F, 468.4F, 1143.4F, 498.4F), new i2.p_2(1147.4F, 528.4F, 1148.4F, 582.4F),
                            new i2.b0_2(788.4F),
                            new i2.p_2(1148.4F, 882.4F, 1144.9F, 922.4F), new i2.p_2(1141.4F, 962.4F, 1127.4F, 991.4F),
                            new i2.p_2(1114.4F, 1017.4F, 1091.9F, 1039.9F),
                            new i2.p_2(1069.4F, 1062.4F, 1042.4F, 1075.4F),
                            new i2.p_2(1016.4F, 1088.4F, 973.4F, 1092.4F), new i2.p_2(930.4F, 1096.4F, 851.4F, 1096.4F),
                            new i2.m_2(401.4F),
                            new i2.p_2(322.4F, 1096.4F, 279.4F, 1092.4F), new i2.p_2(236.4F, 1088.4F, 210.4F, 1075.4F),
                            new i2.p_2(183.4F, 1062.4F, 160.9F, 1039.9F), new i2.p_2(138.4F, 1017.4F, 125.4F, 991.4F),
                            new i2.p_2(111.4F, 962.4F, 107.9F, 922.4F), new i2.p_2(104.4F, 882.4F, 104.4F, 788.4F),
                            new i2.b0_2(582.4F),
                            new i2.p_2(105.4F, 529.4F, 109.9F, 499.9F), new i2.p_2(114.4F, 470.4F, 129.4F, 443.4F),
                            new i2.p_2(156.4F, 394.4F, 210.4F, 366.4F), new i2.p_2(231.4F, 355.4F, 254.9F, 351.9F),
                            new i2.p_2(278.4F, 348.4F, 315.4F, 346.4F), new i2.p_2(328.4F, 346.4F, 336.4F, 349.9F),
                            new i2.p_2(344.4F, 353.4F, 352.4F, 363.4F), new i2.n_2(384.4F, 403.4F),
                            new i2.p_2(393.4F, 414.4F, 390.4F, 423.4F), new i2.p_2(387.4F, 432.4F, 371.4F, 432.4F),
                            i2.k_2.c});
                    long fillColor = b2.x_2.b;
                    // The path is filled with the fixed color b2.x_2.b, so the drawn color does
                    // not follow the theme read above.
                    i2.e_2.d(builder, path, new d1_2(fillColor), 16356);
                    builder.f();
                    screenIcon = builder.e();
                    a.a_2.a_3 = screenIcon;
                }
                d9.o_2 screenTab = new d9.o_2(screenLabel, screenIcon);
                String createLabel = h8.a_2.a(w7.d0_2.e.b, new Object[0], composer);
                i2.f_2 createIcon = c7.a_2.e;
                if (createIcon == null) {
                    i2.e_2 builder = new i2.e_2("Create.Regular", 24.0F, 24.0F, 1282.8F, 1282.8F, 0L, 0, false, 224);
                    int defaultFillType = i2.j0_2.a;
                    builder.a("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1282.8F, emptyClip);
                    List path = q6.n_2.Y(new i2.c0_2[]{
                            new i2.o_2(1013.4F, 1007.9F), new i2.p_2(996.4F, 1012.9F, 968.4F, 1017.9F),
                            new i2.p_2(947.4F, 1020.9F, 918.9F, 1020.4F), new i2.p_2(890.4F, 1019.9F, 867.4F, 1013.9F),
                            new i2.p_2(840.4F, 1006.9F, 808.4F, 994.9F), new i2.p_2(788.4F, 1039.9F, 764.4F, 1070.9F),
                            new i2.p_2(741.4F, 1101.9F, 701.4F, 1137.9F), new i2.p_2(685.4F, 1153.9F, 667.4F, 1166.9F),
                            new i2.p_2(655.4F, 1175.9F, 640.9F, 1175.4F), new i2.p_2(626.4F, 1174.9F, 612.4F, 1165.9F),
                            new i2.p_2(603.4F, 1158.9F, 580.4F, 1137.9F), new i2.p_2(539.4F, 1101.9F, 517.4F, 1070.9F),
                            new i2.p_2(493.4F, 1039.9F, 473.4F, 994.9F), new i2.p_2(441.4F, 1006.9F, 414.4F, 1013.9F),
                            new i2.p_2(371.4F, 1024.9F, 313.4F, 1017.9F), new i2.p_2(290.4F, 1014.9F, 268.4F, 1007.9F),
                            new i2.p_2(254.4F, 1003.9F, 246.9F, 993.4F), new i2.p_2(239.4F, 982.9F, 239.4F, 969.9F),
                            new i2.b0_2(735.9F),
                            new i2.p_2(239.4F, 626.9F, 293.4F, 534.4F), new i2.p_2(347.4F, 441.9F, 439.9F, 387.9F),
                            new i2.p_2(532.4F, 333.9F, 641.4F, 333.9F), new i2.p_2(750.4F, 333.9F, 842.9F, 387.9F),
                            new i2.p_2(935.4F, 441.9F, 989.4F, 534.4F), new i2.p_2(1043.4F, 626.9F, 1043.4F, 735.9F),
                            new i2.b0_2(966.9F),
                            new i2.p_2(1043.4F, 980.9F, 1035.4F, 992.4F), new i2.p_2(1027.4F, 1003.9F, 1013.4F, 1007.9F),
                            i2.k_2.c,
                            new i2.o_2(527.4F, 906.9F), new i2.p_2(534.4F, 913.9F, 537.4F, 920.9F),
                            new i2.n_2(540.4F, 929.9F),
                            new i2.p_2(547.4F, 947.9F, 558.9F, 973.9F), new i2.p_2(570.4F, 999.9F, 585.4F, 1018.9F),
                            new i2.p_2(600.4F, 1037.9F, 623.4F, 1060.9F), new i2.n_2(640.4F, 1077.9F),
                            new i2.p_2(675.4F, 1044.9F, 696.4F, 1018.9F), new i2.p_2(721.4F, 985.9F, 741.4F, 928.9F),
                            new i2.n_2(742.4F, 924.9F),
                            new i2.p_2(747.4F, 911.9F, 754.4F, 906.9F), new i2.p_2(768.4F, 895.9F, 782.4F, 895.9F),
                            new i2.p_2(794.4F, 895.9F, 804.4F, 901.9F), new i2.p_2(839.4F, 918.9F, 886.4F, 930.9F),
                            new i2.p_2(914.4F, 937.9F, 957.4F, 933.9F), new i2.b0_2(735.9F),
                            new i2.p_2(957.4F, 649.9F, 914.9F, 577.4F), new i2.p_2(872.4F, 504.9F, 799.9F, 462.4F),
                            new i2.p_2(727.4F, 419.9F, 641.4F, 419.9F), new i2.p_2(555.4F, 419.9F, 482.4F, 462.4F),
                            new i2.p_2(409.4F, 504.9F, 366.9F, 577.4F), new i2.p_2(324.4F, 649.9F, 324.4F, 735.9F),
                            new i2.b0_2(933.9F),
                            new i2.p_2(344.4F, 935.9F, 362.4F, 935.4F), new i2.p_2(380.4F, 934.9F, 395.4F, 930.9F),
                            new i2.p_2(444.4F, 917.9F, 477.4F, 901.9F), new i2.p_2(482.4F, 898.9F, 488.4F, 897.4F),
                            new i2.p_2(494.4F, 895.9F, 499.4F, 895.9F), new i2.p_2(516.4F, 895.9F, 527.4F, 906.9F),
                            i2.k_2.c,
                            new i2.o_2(533.4F, 155.9F), new i2.b0_2(181.9F),
                            new i2.p_2(533.4F, 195.9F, 528.9F, 202.9F), new i2.p_2(524.4F, 209.9F, 512.4F, 213.9F),
                            new i2.p_2(446.4F, 234.9F, 395.4F, 268.9F), new i2.p_2(344.4F, 302.9F, 300.4F, 352.9F),
                            new i2.p_2(287.4F, 366.9F, 276.4F, 369.4F), new i2.p_2(265.4F, 371.9F, 252.4F, 359.9F),
                            new i2.n_2(231.4F, 341.9F),
                            new i2.p_2(222.4F, 333.9F, 222.4F, 323.9F), new i2.p_2(222.4F, 313.9F, 228.4F, 305.9F),
                            new i2.p_2(280.4F, 241.9F, 347.4F, 197.9F), new i2.p_2(414.4F, 153.9F, 496.4F, 129.9F),
                            new i2.p_2(511.4F, 124.9F, 522.4F, 132.9F), new i2.p_2(533.4F, 140.9F, 533.4F, 155.9F),
                            i2.k_2.c,
                            new i2.o_2(684.4F, 136.9F), new i2.b0_2(385.9F), new i2.m_2(598.4F), new i2.b0_2(136.9F),
                            new i2.p_2(598.4F, 122.9F, 605.9F, 114.9F), new i2.p_2(613.4F, 106.9F, 630.4F, 106.9F),
                            new i2.m_2(652.4F),
                            new i2.p_2(670.4F, 106.9F, 677.4F, 114.9F), new i2.p_2(684.4F, 122.9F, 684.4F, 136.9F),
                            i2.k_2.c,
                            new i2.o_2(1052.4F, 302.9F), new i2.p_2(1060.4F, 311.9F, 1059.4F, 323.4F),
                            new i2.p_2(1058.4F, 334.9F, 1050.4F, 340.9F), new i2.n_2(1026.4F, 361.9F),
                            new i2.p_2(1015.4F, 370.9F, 1005.4F, 368.9F), new i2.p_2(995.4F, 366.9F, 988.4F, 358.9F),
                            new i2.p_2(940.4F, 304.9F, 889.4F, 270.9F), new i2.p_2(838.4F, 236.9F, 777.4F, 216.9F),
                            new i2.p_2(759.4F, 210.9F, 754.4F, 204.4F), new i2.p_2(749.4F, 197.9F, 749.4F, 178.9F),
                            new i2.b0_2(156.9F),
                            new i2.p_2(749.4F, 140.9F, 759.4F, 133.4F), new i2.p_2(769.4F, 125.9F, 781.4F, 128.9F),
                            new i2.p_2(865.4F, 152.9F, 930.9F, 195.4F), new i2.p_2(996.4F, 237.9F, 1052.4F, 302.9F),
                            i2.k_2.c});
                    long fillColor = b2.x_2.b;
                    i2.e_2.d(builder, path, new d1_2(fillColor), 16356);
                    builder.f();
                    createIcon = builder.e();
                    c7.a_2.e = createIcon;
                }
                // There are always exactly three tabs, in this order, whatever the size of items.
                // Only the third icon comes from a call instead of a static cache.
                d9.o_2[] tabArray = new d9.o_2[3];
                tabArray[0] = screenTab;
                tabArray[1] = new d9.o_2(createLabel, createIcon);
                String thirdLabel = h8.a_2.a(w7.c0_2.e.b, new Object[0], composer);
                i2.f_2 thirdIcon = a.b_2.w();
                tabArray[2] = new d9.o_2(thirdLabel, thirdIcon);
                List tabs = q6.n_2.Y(tabArray);
                w.c0_2 fillMaxSize = y1_2.c;
                p0_2 measurePolicy = w.o_2.d(u1.b_2.a, false);
                int compositeKeyHash = Long.hashCode(composer.T);
                e1.y1_2 localMap = composer.m();
                u1.q_2 materialized = u1.a_2.c(composer, fillMaxSize);
                v2.h_2.b.getClass();
                v2.f_2 nodeFactory = v2.g_2.b;
                // The same node setup sequence is repeated in the two row branches below. The
                // e1.t_2 calls run in the same order in every copy, so keep them in step when
                // changing one.
                composer.d0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.n0();
                }
                e1.t_2.v(v2.g_2.f, composer, measurePolicy);
                e1.t_2.v(v2.g_2.e, composer, localMap);
                Integer boxedHash = compositeKeyHash;
                e1.t_2.v(v2.g_2.g, composer, boxedHash);
                e1.t_2.r(v2.g_2.h, composer);
                e1.t_2.v(v2.g_2.d, composer, materialized);
                // The content gets a modifier tied to tabState, so it shares state with whichever
                // tab bar is drawn next. With ordinal 0 no tab bar is drawn, but the content still
                // gets this modifier.
                content.invoke(e9.h_2.e(fillMaxSize, tabState), composer, contentChanged);
                // Ordinal 0 draws the content only. Ordinals 1 and 2 pick v0.b_2.c or v0.b_2.b,
                // and any other value throws p1_2.e.
                int ordinal = style.ordinal();
                if (ordinal != 0) {
                    u1.i_2 alignment = u1.b_2.h;
                    w.r_2 boxScope = w.r_2.a;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw p1_2.e(1611873651, composer, false);
                        }
                        composer.a0(1611889107);
                        // A single | is used on purpose, so composer.i(items) runs even when
                        // composer.g already returned true. With || the number of composer calls
                        // would depend on the first result.
                        boolean callbackChanged = composer.g(onSourceSelected) | composer.i(items);
                        Object onTabSelected = composer.O();
                        if (callbackChanged || onTabSelected == empty) {
                            // The tag 1 goes with v0.b_2.b, and the other branch pairs 0 with
                            // v0.b_2.c. Keep each tag with its tab bar call. The callback is
                            // rebuilt only when onSourceSelected or items change.
                            onTabSelected = new l_2(1, onSourceSelected, items);
                            composer.k0(onTabSelected);
                        }
                        v0.b_2.b(tabs, selectedIndex, (a7.c_2) onTabSelected, tabState,
                                boxScope.a(modifier, alignment), composer, 0);
                        composer.q(false);
                    } else {
                        composer.a0(1611875668);
                        boolean callbackChanged = composer.g(onSourceSelected) | composer.i(items);
                        Object onTabSelected = composer.O();
                        if (callbackChanged || onTabSelected == empty) {
                            onTabSelected = new l_2(0, onSourceSelected, items);
                            composer.k0(onTabSelected);
                        }
                        v0.b_2.c(tabs, selectedIndex, (a7.c_2) onTabSelected, tabState,
                                boxScope.a(modifier, alignment), composer, 0);
                        composer.q(false);
                    }
                } else {
                    composer.a0(1611901843);
                    composer.q(false);
                }
                // These two calls close the node begun by composer.d0() and then the group opened
                // with 1587739838, innermost first.
                composer.q(true);
                composer.q(false);
            } else {
                composer.a0(1579310256);
                // Ordinal 0 uses the q9 shell, 1 a t7_2 side bar with window insets, 2 a vb side
                // bar, and any other value throws p1_2.e.
                int ordinal = navigationLayout.ordinal();
                int itemStyle = this.itemStyle;
                boolean showLabels = this.showLabels;
                if (ordinal != 0) {
                    u1.h_2 verticalAlignment = u1.b_2.j;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw p1_2.e(2129155474, composer, false);
                        }
                        composer.a0(1583258695);
                        w.c0_2 fillMaxSize = y1_2.c;
                        u1_2 rowPolicy = t1_2.a(w.i_2.a, verticalAlignment, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        e1.y1_2 localMap = composer.m();
                        u1.q_2 materialized = u1.a_2.c(composer, fillMaxSize);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeFactory = v2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy);
                        e1.t_2.v(v2.g_2.e, composer, localMap);
                        Integer boxedHash = compositeKeyHash;
                        e1.t_2.v(v2.g_2.g, composer, boxedHash);
                        e1.t_2.r(v2.g_2.h, composer);
                        e1.t_2.v(v2.g_2.d, composer, materialized);
                        // The side bar gets the width from w_2.c and the full height, and sits
                        // first in the row ahead of the content.
                        u1.q_2 sideModifier = y1_2.q(modifier, w_2.c);
                        w.c0_2 fillMaxHeight = y1_2.b;
                        vb.a(sideModifier.c(fillMaxHeight), null, ((e6_2) composer.k(g6.a)).a.F, 0L, 0, 0.0F, null,
                                o1.l_2.d(-2118079361,
                                        new v_2(items, selectedId, onSourceSelected, itemStyle, showLabels, 1),
                                        composer),
                                composer, 12607494, 106);
                        // The weight given to e1_2 must be greater than zero. With the constant 1
                        // the check passes and x.a_2.a is not reached.
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The weighted content takes the width the side bar leaves and the full
                        // height. The true passed to e1_2 goes with that weight.
                        content.invoke(new e1_2(1.0F, true).c(fillMaxHeight), composer, contentChanged);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.a0(1580951830);
                        w.c0_2 fillMaxSize = y1_2.c;
                        u1_2 rowPolicy = t1_2.a(w.i_2.a, verticalAlignment, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        e1.y1_2 localMap = composer.m();
                        u1.q_2 materialized = u1.a_2.c(composer, fillMaxSize);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeFactory = v2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy);
                        e1.t_2.v(v2.g_2.e, composer, localMap);
                        Integer boxedHash = compositeKeyHash;
                        e1.t_2.v(v2.g_2.g, composer, boxedHash);
                        e1.t_2.r(v2.g_2.h, composer);
                        e1.t_2.v(v2.g_2.d, composer, materialized);
                        w.c0_2 fillMaxHeight = y1_2.b;
                        b3_2 colorSchemeLocal = g6.a;
                        // Both colors come from the same theme lookup as the vb branch, and
                        // containerColor is the same .F field it uses.
                        long containerColor = ((e6_2) composer.k(colorSchemeLocal)).a.F;
                        long contentColor = ((e6_2) composer.k(colorSchemeLocal)).a.s;
                        WeakHashMap insetsCache = j2_2.w_3;
                        c2_2 systemInsets = w.b_2.e(composer).l;
                        int sides = w.c_2.g | 0x30;
                        // The insets keep only the sides in w.c_2.g combined with 0x30, applied to
                        // the system insets taken from the composer.
                        g1_2 windowInsets = new g1_2(systemInsets, sides);
                        t7_2.a(fillMaxHeight, containerColor, contentColor, k_2.e, windowInsets,
                                o1.l_2.d(306491217,
                                        new m_2(items, selectedId, onSourceSelected, itemStyle, showLabels, 1),
                                        composer),
                                composer, 199686);
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        content.invoke(new e1_2(1.0F, true).c(fillMaxHeight), composer, contentChanged);
                        composer.q(true);
                        composer.q(false);
                    }
                } else {
                    composer.a0(1579305141);
                    // The content is not invoked here. It is passed to q9.a wrapped in a9.p0_2,
                    // and the item list goes in through v_2 with tag 0, where the vb branch uses
                    // tag 1.
                    q9.a(y1_2.c, null,
                            o1.l_2.d(-1834453951,
                                    new v_2(items, selectedId, onSourceSelected, itemStyle, showLabels, 0), composer),
                            null, null, 0, 0L, 0L, null, o1.l_2.d(-108720201, new a9.p0_2(content, 1), composer),
                            composer, 805306758, 506);
                    composer.q(false);
                }
                // This closes the group opened with 1579310256. Each inner branch has already
                // closed its own group.
                composer.q(false);
            }
        } else {
            composer.U();
        }
        return p6.a0_2.a;
    }
}
