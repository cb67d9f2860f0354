package app.action;

import app.action.e2_2;
import app.i18n.StringResources;
import e1.n0_2;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.f4_2;
import app.ble.connection.g6;

/**
 * arg selects one fixed piece of content. Branches 0 and 25 turn state into a saveable value and
 * return it. Every other branch draws and returns Unit. Values outside 0 to 28 fall to the default
 * branch.
 */
public final class FirmwareScreenContent implements Function2 {
    public final int arg;

    public FirmwareScreenContent(int i) {
        this.arg = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the icon branches 11, 13, 15, 21 and 23 use this value.
        u1.n_2 modifier = u1.n_2.a;
        switch (this.arg) {
            case 0: {
                r1.b_2 saverScope = (r1.b_2) arg1;
                Map resultMap = ((e2_2) arg2).d();
                // An empty map becomes null, so this branch never returns an empty map. A
                // non-empty map is returned as the same object d() gave.
                if (resultMap.isEmpty()) {
                    return null;
                }

                return resultMap;
            }
            case 1: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                // The same test guards every drawing branch. For flags 2, (2 & 3) == 2, so the
                // second argument is false. For flags 0, 1 or 3 it is true. The first argument is
                // the lowest bit alone.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Text calls that pass k3.y_2.i or k3.y_2.j in the sixth argument also end
                    // with 1572864, 0, 262078. Calls that pass null there end with 0, 0, 262142.
                    bd.b(StringResources.stringResource("设置停车牌", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.j,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    // Reached only when composer.R returns false. Nothing is drawn on this call.
                    composer.U();
                }
                break;
            }
            case 2: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("手机号码", new Object[0], composer), null,
                            0L, 0L, null, null,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 3: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("字体与残影设置", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.j,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 4: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Branch 28 draws this same string with the same arguments, so change both
                    // together.
                    bd.b(StringResources.stringResource("获取激活码", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.i,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 5: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("缺少激活码条目", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.j,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 6: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("局刷校准", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.j,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 7: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("激活码条目", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 8: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Branch 26 repeats this label exactly.
                    bd.b(StringResources.stringResource("固件提供商", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 9: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Branch 27 repeats this label exactly.
                    bd.b(StringResources.stringResource("固件型号", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 10: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("待获取 MAC完整12位（一行一个）", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 11: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Build the filled info icon once and cache it.
                    i2.f_2 infoIcon = u3.a_2.p_3;
                    // The cache field is static, so the first draw from any instance builds the
                    // path and every later draw reuses it. If the field is reset to null, the next
                    // draw rebuilds the icon.
                    if (infoIcon == null) {
                        i2.e_2 builder = new i2.e_2("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i2.j0_2.a;
                        b2.d1_2 fill = new b2.d1_2(b2.x_2.b);
                        i2.g_2 path = p.p1_2.h(12.0F, 2.0F);
                        path.b(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.k(4.48F, 10.0F, 10.0F, 10.0F);
                        path.k(10.0F, -4.48F, 10.0F, -10.0F);
                        path.j(17.52F, 2.0F, 12.0F, 2.0F);
                        path.a();
                        path.h(13.0F, 17.0F);
                        path.e(-2.0F);
                        path.m(-6.0F);
                        path.e(2.0F);
                        path.m(6.0F);
                        path.a();
                        path.h(13.0F, 9.0F);
                        path.e(-2.0F);
                        path.f(11.0F, 7.0F);
                        path.e(2.0F);
                        path.m(2.0F);
                        path.a();
                        i2.e_2.d(builder, path.a, fill, 14336);
                        infoIcon = builder.e();
                        u3.a_2.p_3 = infoIcon;
                    }
                    // Branches 11, 13 and 23 pass size 18 together with 432. Branch 21 pairs
                    // f4_2.b with 48 instead. Keep each size paired with its flag value.
                    e5_2.b(infoIcon, null, w.y1_2.m(modifier, 18), 0L, composer,
                            432, 8
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 12: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("编辑", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 13: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    e5_2.b(u3.a_2.i(), null, w.y1_2.m(modifier, 18), 0L, composer,
                            432, 8
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 14: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Branch 15 reads the same color from composer.k(g6.a) for its icon, so the
                    // delete text and icon stay matched. This call also ends with 262138 instead
                    // of 262142.
                    bd.b(StringResources.stringResource("删除", new Object[0], composer), null,
                            ((e6_2) composer.k(g6.a)).a.w,
                            0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 15: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    e5_2.b(u0.a_2.g(), null, w.y1_2.m(modifier, 18),
                            ((e6_2) composer.k(g6.a)).a.w, composer, 432, 0
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 16: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // This is the only text call that passes its own style. It also ends with
                    // 131070 rather than 262142.
                    String text = StringResources.stringResource("搜索…", new Object[0], composer);
                    g3.p0_2 currentTextStyle = ((e6_2) composer.k(g6.a)).b.h;
                    long sp = k3.t_2.E(20);
                    // Only the second argument, the value from k3.t_2.E(20), differs from the
                    // current style. The rest of the copy passes zeros and nulls.
                    g3.p0_2 style = g3.p0_2.a(
                            currentTextStyle, 0L, sp, null, null, 0L, 0L, null,
                            16777213
                    );
                    bd.b(text, null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, style, composer,
                            0, 0, 131070
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 17: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // This is the only icon call that passes a string as the second argument, and
                    // it passes no modifier.
                    e5_2.b(v0.a_2.f(),
                            StringResources.stringResource("回到顶部", new Object[0], composer), null, 0L, composer, 0, 12
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 18: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("固件列表", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.i,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            case 19: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("删除固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 20: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("重新下载固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 21: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // This branch sizes its icon with f4_2.b, not 18.
                    e5_2.b(u3.a_2.h(), null, w.y1_2.m(modifier, f4_2.b), 0L,
                            composer, 48, 8
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 22: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("选择本地固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 23: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Build the filled open-folder icon once and cache it.
                    i2.f_2 folderIcon = u3.a_2.m;
                    // Static cache like branch 11's, held in u3.a_2.m. It is built on the first
                    // draw and shared afterwards.
                    if (folderIcon == null) {
                        i2.e_2 builder = new i2.e_2("Filled.FolderOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i2.j0_2.a;
                        b2.d1_2 fill = new b2.d1_2(b2.x_2.b);
                        i2.g_2 path = new i2.g_2(0);
                        path.h(20.0F, 6.0F);
                        path.e(-8.0F);
                        path.g(-2.0F, -2.0F);
                        path.f(4.0F, 4.0F);
                        path.c(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.f(2.0F, 18.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.e(16.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.f(22.0F, 8.0F);
                        path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        p.p1_2.r(path, 20.0F, 18.0F, 4.0F, 18.0F);
                        path.f(4.0F, 8.0F);
                        path.e(16.0F);
                        path.m(10.0F);
                        path.a();
                        i2.e_2.d(builder, path.a, fill, 14336);
                        folderIcon = builder.e();
                        u3.a_2.m = folderIcon;
                    }
                    e5_2.b(folderIcon, null, w.y1_2.m(modifier, 18),
                            0L, composer, 432, 8
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 24: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("更多", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 25: {
                r1.b_2 saverScope = (r1.b_2) arg1;
                // Saves both arrays of the current scroll position as a list.
                int[][] positions = new int[2][];
                b0.t_2 scrollPosition = ((b0.a0_2) arg2).c;
                // The two arrays are put into the list as they are, with no copy made here. Index
                // 0 holds c and index 1 holds d, so whatever reads the list back must use that
                // order.
                positions[0] = (int[]) scrollPosition.c;
                positions[1] = (int[]) scrollPosition.d;
                // This returns the list, not Unit, like branch 0.
                return k3.t_2.L(positions);
            }
            case 26: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("固件提供商", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 27: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("固件型号", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
            case 28: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("获取激活码", new Object[0], composer), null,
                            0L, 0L, null, k3.y_2.i,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.U();
                }
                break;
            }
            // Every arg outside 0 to 28, negatives included, draws this MAC label.
            default: {
                n0_2 composer = (n0_2) arg1;
                int intValue = (Integer) arg2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    bd.b(StringResources.stringResource("设备MAC（12位十六进制）", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.U();
                }

                break;
            }
        }
        // Every branch reaches this except 0 and 25, which return earlier with their own value.
        return Unit.INSTANCE;
    }
}
