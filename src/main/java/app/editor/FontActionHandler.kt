/*
 * One function object stands in for many small lambdas, and the kind fixed at construction picks
 * which body runs on every call to invoke. Most kinds are composable bodies: the first argument is
 * the Composer and the second the changed-flags Int. Each of these either draws one fixed label,
 * icon, spacer or shared composable, or skips its group when the composer allows. The remaining
 * kinds are save functions for saveable state. They take a SaverScope or ignore the first
 * argument, and return the value to store for the state passed second. Apart from kind, nothing is
 * kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.foundation.ScrollState
import app.i18n.StringResources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import app.ui4.MainScreenKt
import compose.IconKt
import compose.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.SaveableStateRegistry as RegistryHolder
import app.restore2.SerializableContentRenderer as SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Modifier

// Composable and saver lambdas, selected by kind.
class FontActionHandler(val kind: Int) : (Any?, Any?) -> Any? {

    // The first argument is ignored.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Both arguments are cast per kind with as. A Composer or state of the wrong type, or a
     * non-Int flags value for a composable kind, throws ClassCastException before anything is
     * drawn or saved. Composable kinds return Unit. Save kinds return the value to store, and
     * kinds 17 and 18 return null when there is nothing to store.
     */
    override fun invoke(scope: Any?, item: Any?): Any? {
        // A kind outside 0 to 28 falls through to else and draws the width label, so a negative or
        // oversized kind still renders text instead of failing.
        return when (kind) {
            0 -> {
                val composer = scope as Composer
                val i = item as Int
                // Bit 0 of the flags is passed through. The first argument is false only when the
                // low two bits equal 2 (e.g. flags 2 or 6). When shouldExecute declines,
                // skipToGroupEnd keeps the group balanced.
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    // Fixed label 保存更改 (save changes), drawn with Text defaults. The trailing Ints
                    // are handed to Text unchanged, in the same form as every plain-label kind in
                    // this file.
                    TextKt.Text("保存更改", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = scope as Composer
                val i = item as Int
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    // Same flag test and skip as kind 0. The text asks whether to save the
                    // project's unsaved changes.
                    TextKt.Text("项目有未保存的修改，是否保存？", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label for saving a copy to the local device.
                    TextKt.Text("另存到本地", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Question asking whether a cloud project should be saved as a local copy.
                    TextKt.Text("这是一个云端项目，是否另存到本地？", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label 缺失字体 (missing font).
                    TextKt.Text("缺失字体", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = scope as Composer
                val _item = item as Int
                // No content is emitted in either case. When shouldExecute allows a run there is
                // nothing to draw, and otherwise the group is skipped.
                if (!composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed in-progress label 保存中 (saving).
                    TextKt.Text("保存中", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = scope as Composer
                val _item = item as Int
                // Same empty body as kind 5.
                if (!composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = scope as Composer
                // The flags in item are not read. SectionDivider gets the fixed value 1 run
                // through updateChangedFlags, so the divider's own skip logic decides whether it
                // redraws.
                FontMenuKt.SectionDivider(updateChangedFlags(1), composer)
                Unit
            }
            9 -> {
                // material3's SwipeToDismissBoxState.Companion Saver$lambda$0 (javap), `{ it.currentValue }`. By its
                // shape: kinds 9 and 10 are two identical one-value saves cast to one class (the first commit's
                // TemplateEditorUiState, the decompiler's name), and the one served class with two such saves
                // is SwipeToDismissBoxState (its companion's two Saver overloads); SheetState, DrawerState and
                // WideNavigationRailStateImpl have one each. No caller in the program constructs it.
                val defaultState = item as SwipeToDismissBoxState
                defaultState.currentValue
            }
            10 -> {
                // material3's SwipeToDismissBoxState.Companion Saver$lambda$2 (javap), `{ it.currentValue }`. By its
                // shape: kinds 9 and 10 are two identical one-value saves cast to one class (the first commit's
                // TemplateEditorUiState, the decompiler's name), and the one served class with two such saves
                // is SwipeToDismissBoxState (its companion's two Saver overloads); SheetState, DrawerState and
                // WideNavigationRailStateImpl have one each. No caller in the program constructs it.
                val defaultState = item as SwipeToDismissBoxState
                defaultState.currentValue
            }
            11 -> {
                // Returns Unit whatever the arguments are, with no casts, so this kind can never
                // fail on its inputs.
                Unit
            }
            12 -> {
                val state = item as ScrollState
                // The stored value is the current scroll offset in pixels, an Int. Nothing about
                // the maximum offset is kept.
                state.value
            }
            13 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label 重命名 (rename).
                    TextKt.Text("重命名", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label 名称 (name).
                    TextKt.Text("名称", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Full width, so the height set below is the only extent the spacer adds along
                    // the column.
                    val dropHintModifier = Modifier.fillMaxWidth(1.0f)
                    // GUESS: 8 dp for the code's SpacingTokens.spacerHeight (no file holds it).
                    compose.SpacerKt.Spacer(
                        dropHintModifier.height(androidx.compose.ui.unit.Dp(8f)),
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = scope as Composer
                // Same pattern as kind 8: the item is ignored, and Content gets fixed flags from
                // updateChangedFlags(1).
                MainScreenKt.Content(updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                // The scope is used only to run autoSaver's save on the held value.
                val saveableStateRegistry = scope as SaverScope
                val state = item as MutableState<*>
                // Any other MutableState is rejected before its value is read, because the policy
                // copied below exists only on SnapshotMutableState.
                if (state !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                // autoSaver's save returns its input unchanged, so saved is the state's current
                // value itself.
                val saved = with(autoSaver<Any?>()) { saveableStateRegistry.save(value) }
                // A null value yields null, so no entry is stored. Any other value, e.g. 5, is
                // wrapped in a fresh mutableStateOf(5) under the original policy, so the restored
                // state compares new values the same way as before.
                if (saved != null) {
                    mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
                } else {
                    null
                }
            }
            18 -> {
                val holder = item as SaveableStateHolderImpl
                // savedValues is updated in place below and returned, so the holder's own map
                // doubles as the saved result.
                val savedStates = holder.savedValues as MutableMap<Any?, Any?>
                // The loop reads this map's raw keys, values and metadata arrays directly rather
                // than through its iterators.
                val registries = holder.stateMap as androidx.collection.MutableScatterMap<Any?, Any?>
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // Each metadata Long packs eight one-byte slot markers, and the word at lastIndex
                // gets a shorter scan below. A metadata array shorter than two words leaves
                // lastIndex negative, so no slot is read and the map result depends only on
                // savedValues.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the hash map, eight metadata bytes per word
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // The mask keeps each byte's high bit. The result equals the mask only
                        // when every byte in the word marks an empty or deleted slot, and such
                        // words are passed over whole.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every word before lastIndex and 7 at lastIndex. For i
                            // below lastIndex, e.g. i - lastIndex = -3, inv() gives 2 and ushr 31
                            // gives 0. At i == lastIndex, inv() of 0 is -1 and ushr 31 gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte under 128 has its high bit clear, which marks an occupied
                                // slot whose key and value are valid.
                                if ((0xffL and slot) < 128L) {
                                    // The slot number is the word index times eight plus the byte
                                    // position, e.g. word 1, byte 2 gives 10.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    // performSave gathers the registry's current values. An empty
                                    // result removes any earlier entry for that key, so no old
                                    // snapshot is left behind.
                                    val saved = (values[index] as RegistryHolder).performSave()
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = saved
                                    }
                                }
                                // Moves the next byte into the low eight bits for the following j.
                                slot = slot shr 8
                            }
                            // Only the word at lastIndex yields fewer than 8, so this break ends
                            // the walk after that word is scanned. If that word was passed over
                            // whole, the i == lastIndex check below ends the walk instead.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // null tells the caller that nothing was saved. Otherwise the holder's map itself
                // is returned, holding one entry per registry that had values.
                if (savedStates.isEmpty()) null else savedStates
            }
            19 -> {
                // Identity: the item is returned unchanged as the value to store, with no type
                // check.
                item
            }
            20 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Localized text drawn with the success weight (GUESS: FontWeight.Bold; the code's
                    // ThemeLocalKey.successWeight has no file).
                    TextKt.Text(StringResources.localized("高级模式激活", arrayOf(), composer), null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // GUESS: the status icon beside 高级模式激活 is the filled check circle (CloudIcons.statusIcon()
                    // has no file).
                    val icon = Icons.Filled.CheckCircle
                    // The tint is read from the current theme on each run (GUESS: primary for the
                    // code's colorScheme.iconTint).
                    val tint = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    // A 32 dp icon with a null content description, so no accessibility label is
                    // attached to it.
                    IconKt.Icon(icon, null, Modifier.size(androidx.compose.ui.unit.Dp(32f)), tint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Localized text drawn with the error weight (GUESS: FontWeight.Bold; the code's
                    // ThemeLocalKey.errorWeight has no file).
                    TextKt.Text(StringResources.localized("激活失败", arrayOf(), composer), null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Localized label for the activation-code field. Unlike kinds 20 and 22 it
                    // keeps the default weight, and its flags argument is 0 because the text comes
                    // from a call rather than a constant.
                    TextKt.Text(StringResources.localized("激活码（134位）", arrayOf(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Unlike the other icons here, the 22 dp Send icon carries a localized content
                    // description that comes from the same lookup as the labels.
                    IconKt.Icon(Icons.AutoMirrored.Filled.Send, StringResources.localized("提交激活码", arrayOf(), composer), Modifier.size(androidx.compose.ui.unit.Dp(22f)), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                // foundation's SelectionRegistrarImpl.Saver save, `{ it.incrementId.get() }` (ValueFilter =
                // SelectionRegistrarImpl, current its private AtomicLong incrementId): the class is internal
                // to foundation; no caller in the program constructs it.
                throw IllegalStateException("FontActionHandler kind 25 is not written")
            }
            26 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // GUESS: 24 dp for the code's IconDefaults.size and Outlined.VpnKey for its
                    // MainIcons.leadingIcon() (the activation code field's key icon, as in ScreenContentLambda).
                    val modifier = Modifier.size(androidx.compose.ui.unit.Dp(24f))
                    // No content description, so this key icon is decorative.
                    IconKt.Icon(Icons.Outlined.VpnKey, null, modifier, 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Title for the custom canvas size input.
                    TextKt.Text("自定义画布尺寸", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label 长 (length) for one canvas dimension.
                    TextKt.Text("长", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = scope as Composer
                val _item = item as Int
                if (composer.shouldExecute((_item and 3) != 2, _item and 1)) {
                    // Fixed label 宽 (width), reached by kind 29 and by every other unmatched kind.
                    TextKt.Text("宽", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
