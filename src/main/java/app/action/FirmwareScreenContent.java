/*
 * Packs many small Compose content lambdas and two save lambdas into one Function2, choosing the
 * branch from the int given at construction. Kinds 0 and 25 take a SaverScope and a value to save,
 * and return the data to store: either a registry's saved map or a staggered grid's indices and
 * offsets. Every other kind takes a Composer and a changed-flags Integer. When the composer says
 * the group must run, it draws one Text or Icon; otherwise it skips to the group end. Either way
 * it returns Unit.
 */
package app.action;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.FolderOpenKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.i18n.StringResources;
import compose.ColorScheme;
import compose.IconKt;
import compose.SizeKt;
import compose.SwitchDefaults;
import compose.TextKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type, so one class can serve both as a (Composer,
 * Int) content lambda and as a (SaverScope, value) save lambda.
 */
public final class FirmwareScreenContent implements Function2 {
    /**
     * Set once at construction and read on every invoke, so an instance always runs the same
     * branch. Values 0 to 28 have their own case, and any other value, negative or above 28, goes
     * to default.
     */
    public final int arg;

    public FirmwareScreenContent(int i) {
        this.arg = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Used only by icon branches 11, 13, 15, 21 and 23. Each sizes a chain started on the
        // companion instead of a modifier passed in by a caller.
        Modifier.Companion modifier = Modifier.Companion;
        // Branches 0 and 25 cast arg1 to SaverScope and all others cast it to Composer. Passing a
        // Composer to a save kind, or a SaverScope to a drawing kind, throws ClassCastException.
        switch (this.arg) {
            case 0: {
                SaverScope saverScope = (SaverScope) arg1;
                // The cast requires arg2 to be a SaveableStateRegistry. performSave gathers the
                // values currently registered with it into a map.
                Map resultMap = ((SaveableStateRegistry) arg2).performSave();
                // An empty map becomes null, so this branch never returns an empty map. A
                // non-empty map is returned as the same object performSave() gave.
                if (resultMap.isEmpty()) {
                    return null;
                }

                return resultMap;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                // Unboxing throws if arg2 is null, and the cast throws if arg2 is not an Integer.
                int intValue = (Integer) arg2;
                // The first argument is true unless the low two bits of the flags equal 2, and bit
                // 0 is passed as the second argument. Traced: flags 2 gives false and 0, flags 3
                // gives true and 1, flags 0 gives true and 0. Every drawing branch below opens
                // with this same test.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Text calls that pass SemiBold or Bold in the sixth argument also end
                    // with 1572864, 0, 262078. Calls that pass null there end with 0, 0, 262142.
                    TextKt.Text(StringResources.stringResource("设置停车牌", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    // Reached only when composer.shouldExecute returns false. Nothing is drawn on this call.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // stringResource receives the literal, an empty argument array and the
                    // composer, and Text draws the String it returns. No branch in this switch
                    // passes format arguments.
                    TextKt.Text(StringResources.stringResource("手机号码", new Object[0], composer), null,
                            0L, 0L, null, null,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This is one of four bold titles, along with branches 1, 5 and 6. Turning any
                    // of them plain means changing both the weight argument and the three trailing
                    // numbers, as the plain labels show.
                    TextKt.Text(StringResources.stringResource("字体与残影设置", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Uses SemiBold, not Bold. Branch 28 draws this same literal with the same
                    // weight and trailing numbers, so kinds 4 and 28 produce identical output.
                    TextKt.Text(StringResources.stringResource("获取激活码", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getSemiBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Drawn bold. Branch 7 draws a shorter literal with the same ending in plain
                    // weight, and each literal goes to stringResource separately.
                    TextKt.Text(StringResources.stringResource("缺少激活码条目", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("局刷校准", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("激活码条目", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Branch 26 draws this identical literal with identical arguments, so a caller
                    // gets the same Text from either kind.
                    TextKt.Text(StringResources.stringResource("固件提供商", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Identical in literal and arguments to branch 27.
                    TextKt.Text(StringResources.stringResource("固件型号", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The literal goes to stringResource exactly as written, including ASCII
                    // letters, digits and full-width parentheses. Any edit to its characters
                    // changes what stringResource receives.
                    TextKt.Text(StringResources.stringResource("待获取 MAC完整12位（一行一个）", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Build the filled info icon once and cache it.
                    ImageVector infoIcon = InfoKt.getInfo(Icons.Filled.INSTANCE);
                    // The getter's cache field is static, so the first draw from any instance
                    // builds the path and every later draw reuses it.
                    // Branches 11, 13 and 23 pass size 18 together with 432. Branch 21 pairs
                    // SwitchDefaults.getIconSize() with 48 instead. Keep each size paired with its flag value.
                    IconKt.Icon(infoIcon, null, SizeKt.size(modifier, 18), 0L, composer,
                            432, 8
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("编辑", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Uses the same size 18 and trailing 432, 8 as branch 11, with the filled edit
                    // vector and the default color value 0L.
                    IconKt.Icon(EditKt.getEdit(Icons.Filled.INSTANCE), null, SizeKt.size(modifier, 18), 0L, composer,
                            432, 8
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Branch 15 reads the same error color for its icon, so the
                    // delete text and icon stay matched. This call also ends with 262138 instead
                    // of 262142.
                    TextKt.Text(StringResources.stringResource("删除", new Object[0], composer), null,
                            ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer, 6)),
                            0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 15: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Unlike branches 11, 13 and 23, the color slot holds a real color and the
                    // last argument is 0, not 8. The icons that leave the color as 0L end with 8,
                    // so change the color and that final number together.
                    IconKt.Icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, SizeKt.size(modifier, 18),
                            ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 432, 0
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 16: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String text = StringResources.stringResource("搜索…", new Object[0], composer);
                    // getTypography reads the current theme's typography, and titleMedium is the
                    // style the copy below starts from, so every field except the size follows the
                    // theme.
                    TextStyle currentTextStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
                    long sp = TextUnitKt.getSp(20);
                    // Only the second argument, the value from TextUnitKt.getSp(20), differs from the
                    // current style. The rest of the copy passes zeros and nulls.
                    TextStyle style = compose.TextStyle.copy(
                            currentTextStyle, 0L, sp, null,
                            16777213
                    );
                    // The style goes in the fifteenth slot, and the last argument drops from
                    // 262142 to 131070 along with it. The plain labels that pass null in that slot
                    // keep 262142.
                    TextKt.Text(text, null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, style, composer,
                            0, 0, 131070
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This is the only icon in the switch given a content description, which comes
                    // from a string resource. It also passes null instead of a sized modifier and
                    // ends with 0, 12.
                    IconKt.Icon(ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE),
                            StringResources.stringResource("回到顶部", new Object[0], composer), null, 0L, composer, 0, 12
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 18: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A SemiBold heading, like branches 4 and 28, carrying the same 1572864 tail
                    // as the bold titles.
                    TextKt.Text(StringResources.stringResource("固件列表", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getSemiBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("删除固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 20: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("重新下载固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 21: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This branch sizes its icon with SwitchDefaults.getIconSize(), not 18.
                    IconKt.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, SizeKt.size(modifier, SwitchDefaults.getIconSize()), 0L,
                            composer, 48, 8
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 22: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A plain label with a null weight and the 262142 tail. It draws only text,
                    // and the open-folder icon is drawn separately by branch 23.
                    TextKt.Text(StringResources.stringResource("选择本地固件", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 23: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Build the filled open-folder icon once and cache it.
                    ImageVector folderIcon = FolderOpenKt.getFolderOpen(Icons.Filled.INSTANCE);
                    // Static cache like branch 11's, held by the library getter. It is built on
                    // the first draw and shared afterwards.
                    IconKt.Icon(folderIcon, null, SizeKt.size(modifier, 18),
                            0L, composer, 432, 8
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 24: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Another plain label. Nothing in this branch depends on the theme, so it
                    // changes only if the literal or stringResource's result does.
                    TextKt.Text(StringResources.stringResource("更多", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 25: {
                SaverScope saverScope = (SaverScope) arg1;
                // Saves both arrays of the current scroll position as a list.
                int[][] positions = new int[2][];
                // arg2 must be a LazyStaggeredGridState, and the one position object read here
                // supplies both arrays.
                LazyStaggeredGridScrollPosition scrollPosition = ((LazyStaggeredGridState) arg2).getScrollPosition$foundation();
                // The two arrays are put into the list as they are, with no copy made here. Index
                // 0 holds the indices and index 1 the scroll offsets, so whatever reads the list back must use that
                // order.
                positions[0] = scrollPosition.getIndices();
                positions[1] = scrollPosition.getScrollOffsets();
                // listOf over the two-element array gives a list with exactly two entries, so this
                // branch never returns an empty or null value.
                return CollectionsKt.listOf(positions);
            }
            case 26: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("固件提供商", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 27: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("固件型号", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
            case 28: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Matches branch 4 exactly, so any change to this label's weight or text has
                    // to be made in both places.
                    TextKt.Text(StringResources.stringResource("获取激活码", new Object[0], composer), null,
                            0L, 0L, null, FontWeight.Companion.getSemiBold(),
                            null, 0L, null, 0L,
                            0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Reached for kind 29 and above and for any negative kind. For example, new
            // FirmwareScreenContent(-1) or new FirmwareScreenContent(29) draws this label. Giving
            // a number its own case takes it off this path.
            default: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(StringResources.stringResource("设备MAC（12位十六进制）", new Object[0], composer), null,
                            0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                break;
            }
        }
        // Every drawing branch breaks to here and returns Unit, whether it drew or skipped. Only
        // branches 0 and 25 return earlier, and branch 0 can return null.
        return Unit.INSTANCE;
    }
}
