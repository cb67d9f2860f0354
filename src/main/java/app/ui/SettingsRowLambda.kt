package app.ui

import actions.SettingsAction
import app.ui7.ComposeComponentsKt
import fonts.UserFontConfigDraft
import app.editor.UserFontFileDraft
import inputs.TextInputAction
import settings.AppSettings
import settings.ActionIcons
import app.i18n.StringResources
import app.ble.connection.j8_2

/**
 * One callable serves several unrelated rows, chosen by caseIndex. What the two states must hold
 * depends on the case. Case 1 needs a UserFontConfigDraft? and a Number, case 2 two String?
 * values, and cases 3 to 5 an AppSettings in indexState. Any other index needs Ints. A mismatched
 * value fails its cast with ClassCastException.
 */
class SettingsRowLambda(
    val caseIndex: Int,
    val configState: e1.j1_2<Any?>,
    val indexState: e1.j1_2<Any?>,
) : (Any?, Any?) -> Any?
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val icon = u0.a_2.d()
                    val label = StringResources.get("退出搜索", arrayOf<Any?>(), composer)
                    var onClick = composer.O()
                    // The action is built only when O() yields the e1.n_2.a marker, and it is then
                    // handed to k0. There is no change check here, so a stored action is reused
                    // even if the states are replaced.
                    if (onClick === e1.n_2.a) {
                        onClick = StatePairAction(5, configState, indexState)
                        composer.k0(onClick)
                    }
                    ComposeComponentsKt.ActionChip(icon, label, onClick as () -> Unit, null, false, 0L, null, 0, null, null, null, composer, 384, 0, 4088)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val bytes = p1 as ByteArray
                val name = p2 as String
                // A null draft leaves both states untouched.
                val c = configState.value as UserFontConfigDraft? ?: return Unit
                val files = c.files.toMutableList()
                // targetIndex must not be negative. If it is, the padding loop does nothing and
                // the indexed write below throws.
                val targetIndex = (indexState.value as Number).toInt()
                // Pad the list with empty entries until the target slot exists.
                while (files.size <= targetIndex) {
                    // Padding entries take the draft's default size, floored at 1. Example: with
                    // two files, target 4 and default 0, three entries of size 1 are added at
                    // slots 2 to 4.
                    files += UserFontFileDraft(fontSize = c.defaultFontSize.coerceAtLeast(1))
                }
                // Only displayName and bytes change; the slot's font size and other fields are
                // kept.
                files[targetIndex] = files[targetIndex].copy(displayName = name, bytes = bytes)
                // toMutableList built a new list, so the old draft is left as it was and the state
                // receives a new object.
                configState.value = c.copy(files = files)
            }
            2 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val arrangement = w.i_2.g(12f)
                    val rowModifier = w.y1_2.c(u1.n_2.a, 1.0f)
                    val rowPolicy = w.t1_2.a(arrangement, u1.b_2.j, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, rowModifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)

                    // The first field edits configState and the second edits indexState. Codes 5
                    // and 6 tell their setters apart. Each setter is rebuilt when g reports its
                    // state changed or O() yields the marker.
                    val firstValue = configState.value as String?
                    val firstKeyboard = h0.n0_2(3, 0, 123)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val firstWeight = w.e1_2(1.0f, true)
                    val firstChanged = composer.g(configState)
                    var firstSetter = composer.O()
                    if (firstChanged || firstSetter === e1.n_2.a) {
                        firstSetter = TextInputAction(configState, 5)
                        composer.k0(firstSetter)
                    }
                    j8_2.a(firstValue, firstSetter as (String) -> Unit, firstWeight, false, false, null, ComposeComponentsKt.firstFieldLabel, null, null, null, false, null,
                        firstKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696)

                    val secondValue = indexState.value as String?
                    val secondKeyboard = h0.n0_2(3, 0, 123)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondWeight = w.e1_2(1.0f, true)
                    val secondChanged = composer.g(indexState)
                    var secondSetter = composer.O()
                    if (secondChanged || secondSetter === e1.n_2.a) {
                        secondSetter = TextInputAction(indexState, 6)
                        composer.k0(secondSetter)
                    }
                    j8_2.a(secondValue, secondSetter as (String) -> Unit, secondWeight, false, false, null, ComposeComponentsKt.secondFieldLabel, null, null, null, false, null,
                        secondKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696)
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
            3 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Builds the Filled.DarkMode icon once and caches it.
                    var darkModeIcon: i2.f_2? = u2.b_2.h
                    // The icon is cached in u2.b_2.h, so the path is built only on a pass that
                    // finds the field null. Path edits take effect only while it is still null.
                    if (darkModeIcon == null) {
                        val builder = i2.e_2("Filled.DarkMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val fill = b2.d1_2(b2.x_2.b)
                        // The outline starts at (12, 3), the top of a radius-9 circle centred on
                        // (12, 12) in the 24-unit viewport. The first three curves pass through
                        // (3, 12), (12, 21) and (21, 12).
                        val path = p.p1_2.h(12.0f, 3.0f)
                        path.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.k(4.03f, 9.0f, 9.0f, 9.0f)
                        path.k(9.0f, -4.03f, 9.0f, -9.0f)
                        path.c(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                        path.c(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                        path.c(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f)
                        path.c(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                        path.b(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f)
                        path.f(12.0f, 3.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        darkModeIcon = builder.e()
                        u2.b_2.h = darkModeIcon
                    }
                    val title = StringResources.get("深色主题", arrayOf<Any?>(), composer)
                    val subtitle = ActionIcons.darkModeLabel((indexState.value as AppSettings).darkMode, composer)
                    // Unlike case 0, the click action is rebuilt when g reports configState
                    // changed, so a replaced configState gets a fresh action.
                    val stateChanged = composer.g(configState)
                    var onClick = composer.O()
                    if (stateChanged || onClick === e1.n_2.a) {
                        // The code passed to SettingsAction differs per row: 27 here, 29 for the
                        // colour row and 28 for the language row.
                        onClick = SettingsAction(configState, 27)
                        composer.k0(onClick)
                    }
                    ActionIcons.SettingsItem(darkModeIcon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.U()
                }
            }
            4 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Builds the Filled.Style icon once and caches it.
                    var styleIcon: i2.f_2? = u0.a_2.z
                    if (styleIcon == null) {
                        val builder = i2.e_2("Filled.Style", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        // The path has three subpaths, each closed by a(). The first is the main
                        // outline from (2.53, 19.65). The second is a radius-1 dot centred at
                        // (7.88, 7.75). The third is a piece starting at (5.88, 19.75).
                        path.h(2.53f, 19.65f)
                        path.g(1.34f, 0.56f)
                        path.m(-9.03f)
                        path.g(-2.43f, 5.86f)
                        path.c(-0.41f, 1.02f, 0.08f, 2.19f, 1.09f, 2.61f)
                        p.p1_2.r(path, 22.03f, 15.95f, 17.07f, 3.98f)
                        path.c(-0.31f, -0.75f, -1.04f, -1.21f, -1.81f, -1.23f)
                        path.c(-0.26f, 0.0f, -0.53f, 0.04f, -0.79f, 0.15f)
                        path.f(7.1f, 5.95f)
                        path.c(-0.75f, 0.31f, -1.21f, 1.03f, -1.23f, 1.8f)
                        path.c(-0.01f, 0.27f, 0.04f, 0.54f, 0.15f, 0.8f)
                        path.g(4.96f, 11.97f)
                        path.c(0.31f, 0.76f, 1.05f, 1.22f, 1.83f, 1.23f)
                        path.c(0.26f, 0.0f, 0.52f, -0.05f, 0.77f, -0.15f)
                        path.g(7.36f, -3.05f)
                        path.c(1.02f, -0.42f, 1.51f, -1.59f, 1.09f, -2.6f)
                        path.a()
                        path.h(7.88f, 8.75f)
                        path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.k(0.45f, -1.0f, 1.0f, -1.0f)
                        path.k(1.0f, 0.45f, 1.0f, 1.0f)
                        path.k(-0.45f, 1.0f, -1.0f, 1.0f)
                        path.a()
                        path.h(5.88f, 19.75f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(1.45f)
                        path.g(-3.45f, -8.34f)
                        path.m(6.34f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        styleIcon = builder.e()
                        u0.a_2.z = styleIcon
                    }
                    val title = StringResources.get("颜色风格", arrayOf<Any?>(), composer)
                    val subtitle = ActionIcons.colorSchemeLabel((indexState.value as AppSettings).colorScheme, composer)
                    val stateChanged = composer.g(configState)
                    var onClick = composer.O()
                    if (stateChanged || onClick === e1.n_2.a) {
                        onClick = SettingsAction(configState, 29)
                        composer.k0(onClick)
                    }
                    ActionIcons.SettingsItem(styleIcon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.U()
                }
            }
            5 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val subtitle = ActionIcons.languageLabel((indexState.value as AppSettings).language, composer)
                    val icon = u0.a_2.m()
                    val title = StringResources.get("语言", arrayOf<Any?>(), composer)
                    val stateChanged = composer.g(configState)
                    var onClick = composer.O()
                    if (stateChanged || onClick === e1.n_2.a) {
                        onClick = SettingsAction(configState, 28)
                        composer.k0(onClick)
                    }
                    ActionIcons.SettingsItem(icon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.U()
                }
            }
            else -> {
                // Any index outside 0 to 5 lands here. It writes the first Int to configState,
                // then the second to indexState.
                val first = p1 as Int
                val second = p2 as Int
                configState.value = first
                indexState.value = second
            }
        }
        return Unit
    }
}
