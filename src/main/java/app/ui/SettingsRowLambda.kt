// ComposeUiNode and LayoutWeightElement are internal to compose-ui / foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Style
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui7.TooltipIconButton
import app.ui9.StateSetterLambda
import app.editor.TemplateEditorUserFontDraft
import app.editor.TemplateEditorUserFontFileDraft
import settings.AppSettings
import app.i18n.StringResources
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import app.ui7.ComposeComponentsKt
import app.ui7.firstFieldLabel
import app.ui7.secondFieldLabel
import inputs.TextInputAction

/**
 * One callable serves several unrelated rows, chosen by caseIndex. What the two states must hold
 * depends on the case. Case 1 needs a TemplateEditorUserFontDraft? and a Number, case 2 two String?
 * values, and cases 3 to 5 an AppSettings in indexState. Any other index needs Ints. A mismatched
 * value fails its cast with ClassCastException.
 */
class SettingsRowLambda(
    val caseIndex: Int,
    val configState: MutableState<Any?>,
    val indexState: MutableState<Any?>,
) : (Any?, Any?) -> Any?
{
    /**
     * p1 and p2 mean different things per case. For cases 0 and 2 to 5 they are the Composer and
     * the change flags, for case 1 the file bytes and name, and otherwise two Ints. Every path
     * returns Unit, including the early return in case 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the masked flags equal 2 and the composer allows skipping.
                // On a skip, skipToGroupEnd keeps the earlier output. Cases 2 to 5 repeat this
                // test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val icon = Icons.Filled.Close
                    val label = StringResources.get("退出搜索", arrayOf<Any?>(), composer)
                    var onClick = composer.rememberedValue()
                    // The action is built only when rememberedValue() yields the Empty marker, and it is then
                    // handed to updateRememberedValue. There is no change check here, so a stored action is reused
                    // even if the states are replaced.
                    if (onClick === Composer.Empty) {
                        onClick = StatePairAction(5, configState, indexState)
                        composer.updateRememberedValue(onClick)
                    }
                    TooltipIconButton(icon, label, onClick as () -> Unit, null, false, 0L, null, 0, null, null, null, composer, 384, 0, 4088)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Stores one chosen file's bytes and name into the slot of the draft's file list given
            // by indexState. No Composer is involved in this case.
            1 -> {
                val bytes = p1 as ByteArray
                val name = p2 as String
                // Nothing changes when configState holds null, while a non-null value of another
                // type fails the cast.
                val c = configState.value as TemplateEditorUserFontDraft? ?: return Unit
                val files = c.files.toMutableList()
                // indexState must hold a Number, and toInt truncates it; 2.7 selects slot 2.
                val targetIndex = (indexState.value as Number).toInt()
                // Pad the list with empty entries until the target slot exists.
                while (files.size <= targetIndex) {
                    // Example: with 1 file and targetIndex 3, three entries are appended for slots
                    // 1 to 3. Each one is sized defaultFontSize, or 1 when that is 0 or below.
                    files += TemplateEditorUserFontFileDraft(size = c.defaultFontSize.coerceAtLeast(1))
                }
                // Only fileName and bytes change; the slot's font size and other fields are
                // kept.
                files[targetIndex] = files[targetIndex].copy(fileName = name, bytes = bytes)
                // The edited list goes into a copy of the draft, which is assigned back to
                // configState so readers of that state see a new value; c itself is not modified.
                configState.value = c.copy(files = files)
            }
            // This is the only case that emits a layout node by hand. Cases 0 and 3 to 5 call
            // ready-made composables instead.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A full-width, top-aligned row with 12 between its two number fields. The
                    // node opened here is closed by the endNode after the second field.
                    val arrangement = compose.Arrangement.spacedBy(12f)
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    val rowPolicy = compose.RowKt.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)

                    // configState must hold a non-null String in this case; the !! at the field
                    // call throws NullPointerException on null.
                    val firstValue = configState.value as String?
                    val firstKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 on each field makes the two split the row's width equally after the
                    // 12 of spacing.
                    val firstWeight = LayoutWeightElement(1.0f, true)
                    // changed and rememberedValue each consume the next slot, so the order of
                    // these calls, and of the second field's calls below, must stay fixed. The
                    // stored setter is rebuilt when configState differs from the one seen last
                    // time.
                    val firstChanged = composer.changed(configState)
                    var firstSetter = composer.rememberedValue()
                    if (firstChanged || firstSetter === Composer.Empty) {
                        firstSetter = TextInputAction(configState, 5)
                        composer.updateRememberedValue(firstSetter)
                    }
                    // The number keyboard is only an input hint, and both the shown value and the
                    // value handed to the setter stay Strings.
                    compose.OutlinedTextFieldKt.OutlinedTextField(firstValue!!, firstSetter as (String) -> Unit, firstWeight, false, false, null, ComposeComponentsKt.firstFieldLabel, null, null, null, false, null,
                        firstKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696)

                    val secondValue = indexState.value as String?
                    val secondKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val secondWeight = LayoutWeightElement(1.0f, true)
                    // This is the same remember pattern as the first field, but against
                    // indexState, so each field keeps its own setter in its own slot.
                    val secondChanged = composer.changed(indexState)
                    var secondSetter = composer.rememberedValue()
                    if (secondChanged || secondSetter === Composer.Empty) {
                        secondSetter = TextInputAction(indexState, 6)
                        composer.updateRememberedValue(secondSetter)
                    }
                    compose.OutlinedTextFieldKt.OutlinedTextField(secondValue!!, secondSetter as (String) -> Unit, secondWeight, false, false, null, ComposeComponentsKt.secondFieldLabel, null, null, null, false, null,
                        secondKeyboard, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696)
                    // Closes the row node started above, after both fields were emitted as its
                    // children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Filled.DarkMode: R8 had inlined the material-icons getter (its builder, cached
                    // in a static field) here; the library getter holds that body.
                    val darkModeIcon = Icons.Filled.DarkMode
                    val title = StringResources.get("深色主题", arrayOf<Any?>(), composer)
                    // Reading indexState.value during composition ties the subtitle to that state.
                    // A new AppSettings with another themeMode recomposes this row with the new
                    // label.
                    val subtitle = ActionIcons.darkModeLabel((indexState.value as AppSettings).themeMode, composer)
                    // Unlike case 0, the click action is rebuilt when changed reports configState
                    // changed, so a replaced configState gets a fresh action.
                    val stateChanged = composer.changed(configState)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        // The code passed to SettingsAction differed per row (27 here, 29 for the
                        // colour row, 28 for the language row); each one sets the row's dialog flag.
                        onClick = StateSetterLambda(configState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionIcons.SettingsItem(darkModeIcon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Filled.Style: the inlined material-icons getter, as for Filled.DarkMode above.
                    val styleIcon = Icons.Filled.Style
                    val title = StringResources.get("颜色风格", arrayOf<Any?>(), composer)
                    // The colour row uses the same layout as the dark-mode row, and its subtitle
                    // follows paletteStyle.
                    val subtitle = ActionIcons.colorSchemeLabel((indexState.value as AppSettings).paletteStyle, composer)
                    // All three settings rows build the same StateSetterLambda(configState, 0), so
                    // the click acts on whichever state this instance was given as configState.
                    val stateChanged = composer.changed(configState)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateSetterLambda(configState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionIcons.SettingsItem(styleIcon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The subtitle follows the language field of the AppSettings held in
                    // indexState.
                    val subtitle = ActionIcons.languageLabel((indexState.value as AppSettings).language, composer)
                    val icon = Icons.Filled.Language
                    val title = StringResources.get("语言", arrayOf<Any?>(), composer)
                    val stateChanged = composer.changed(configState)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateSetterLambda(configState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // As in the other settings rows, SettingsItem gets the icon, title, subtitle
                    // and remembered click action, and the other arguments are fixed.
                    ActionIcons.SettingsItem(icon, title, subtitle, false, false, null, onClick as () -> Unit, composer, 0, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Both casts run before either state is written, so a non-Int argument leaves both
                // states unchanged. Otherwise configState is written first, then indexState.
                val first = p1 as Int
                val second = p2 as Int
                configState.value = first
                indexState.value = second
            }
        }
        return Unit
    }
}
