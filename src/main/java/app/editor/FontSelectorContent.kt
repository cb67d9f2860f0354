/*
 * Draws one row of image option controls, with the branch picked by kind. Kind 0 puts a filter
 * chip per dither mode in a flow row, kind 1 puts a segmented button per fit mode, and any other
 * value puts a colour chip per text colour. Each branch reads the current choice from state and
 * derives a changed mask from p3. It then either draws its controls or skips the whole group.
 * Click handlers are kept in the composer's remembered slots, each built from onSelect together
 * with its option.
 */
package app.editor

import app.ui.ActivationLambda
import app.ble.ui.ComposableBlock
import app.compose.lambda.LambdaDispatcher
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer

// Row content for image options, chosen by kind: dither chips, fit-mode segments, colour chips.
class FontSelectorContent(
    val state: ImageElement,
    val onSelect: (Any?) -> Unit,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * p1 is the row scope, p2 the Composer and p3 the changed mask; each branch casts them, so a
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val row = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1-2 (mask 6) are clear they are filled in: 4 if composer.changed(row) is
                // true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(row)) 2 else 4
                }
                // The first argument is false only when (changed and 0x13) equals 18; e.g. changed
                // = 0 is raised to 2 above, and 2 and 0x13 = 2, so it is true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    EditorComponents.ditherModes.forEach { option ->
                        val selected = state.dithering == option.value
                        // Click handler is remembered and rebuilt only when its inputs change
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        // Remembered slots are read in call order, so each pass of the loop reuses
                        // the handler stored at its own position.
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // Built with 2, onSelect and the option; the fit-mode branch passes 0
                            // in the same place.
                            onClick = SwitchLambda(2, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // Two composable lambdas are passed: one built from the option, the other
                        // from the row and the selected flag.
                        compose.ChipKt.FilterChip(
                            selected,
                            onClick as () -> Unit,
                            compose.ComposableLambdaKt.rememberComposableLambda(-317547619, LambdaDispatcher(7, option), composer),
                            null,
                            false,
                            compose.ComposableLambdaKt.rememberComposableLambda(-1513685920, ComposableBlock(row, selected, 3), composer),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            196992,
                            16344
                        )
                    }
                } else {
                    // Nothing relevant changed, so the chips drawn last time are kept.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val segmentedRow = p1 as SingleChoiceSegmentedButtonRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The list is read once so that itemShape can be given its size.
                val options = EditorComponents.fitModes
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(segmentedRow)) 2 else 4
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    options.forEachIndexed { index, option ->
                        val shape = compose.SegmentedButtonDefaults.itemShape(index, options.size, composer)
                        // Selected when the option value equals state.scaleMode.
                        val selected = state.scaleMode == option.value
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        // Same rebuild rule as the dither chips: a new SwitchLambda is stored with
                        // k0 only on a changed input or when the slot is Composer.Empty.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SwitchLambda(0, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // changed and 0xe passes on bits 1 to 3 of the mask, which include the row
                        // flags filled in above.
                        compose.SegmentedButtonKt.SegmentedButton(
                            segmentedRow,
                            selected,
                            onClick as () -> Unit,
                            shape,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            compose.ComposableLambdaKt.rememberComposableLambda(-148950258, LambdaDispatcher(6, option), composer),
                            composer,
                            changed and 0xe,
                            48,
                            1016
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This test uses mask 0x11 against 16, and bits 1-2 are never filled in this
                // branch; e.g. changed = 0 gives 0, not 16, so the chips are drawn.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    EditorComponents.textColors.forEach { option ->
                        val checked = state.includedColors.contains(option.value)
                        // The handler also captures checked and state, so it is rebuilt when the
                        // check flips or state is a different instance, because changedInstance
                        // compares by reference.
                        val invalid = composer.changed(checked) or composer.changedInstance(state) or composer.changed(option) or
                            composer.changed(onSelect)
                        var onCheckedChange = composer.rememberedValue()
                        if (invalid || onCheckedChange === Composer.Empty) {
                            onCheckedChange = ActivationLambda(checked, state, option, onSelect)
                            composer.updateRememberedValue(onCheckedChange)
                        }
                        EditorComponents.ColorChipBox(
                            option,
                            checked,
                            onCheckedChange as () -> Unit,
                            composer,
                            0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
