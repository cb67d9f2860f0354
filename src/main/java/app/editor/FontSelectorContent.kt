package app.editor

import app.ui.ActivationLambda
import app.ble.ui.ComposableBlock
import app.compose.lambda.LambdaDispatcher

// Row content for image options, chosen by kind: dither chips, fit-mode segments, colour chips.
class FontSelectorContent(
    val state: ImageElement,
    val onSelect: (Any?) -> Unit,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * p1 is cast differently per kind, p2 is always cast to e1.n0_2 and p3 to Int; the else branch
     * never reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any kind other than 0 or 1 renders the colour chips.
        when (kind) {
            0 -> {
                val row = p1 as w.n0_2
                val composer = p2 as e1.n0_2
                var changed = p3 as Int
                // When bits 1-2 (mask 6) are clear they are filled in: 4 if composer.g(row) is
                // true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(row)) 2 else 4
                }
                // Mask 0x13 keeps bits 0, 1 and 4, so the test is false only when that leaves 18:
                // changed 18 gives false, changed 20 gives true.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    EditorComponents.ditherModes.forEach { option ->
                        val selected = state.dithering == option.value
                        // Click handler is remembered and rebuilt only when its inputs change
                        val invalid = composer.g(onSelect) or composer.g(option)
                        var onClick = composer.O()
                        if (invalid || onClick === e1.n_2.a) {
                            onClick = SwitchLambda(2, onSelect, option)
                            composer.k0(onClick)
                        }
                        y0.l1_2.b(
                            selected,
                            onClick as () -> Unit,
                            o1.l_2.d(-317547619, LambdaDispatcher(7, option), composer),
                            null,
                            false,
                            o1.l_2.d(-1513685920, ComposableBlock(row, selected, 3), composer),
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
                    composer.U()
                }
            }

            1 -> {
                val segmentedRow = p1 as y0.na
                val composer = p2 as e1.n0_2
                var changed = p3 as Int
                val options = EditorComponents.fitModes
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(segmentedRow)) 2 else 4
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    options.forEachIndexed { index, option ->
                        val shape = y0.v9.c(index, options.size, composer)
                        val selected = state.scaleMode == option.value
                        val invalid = composer.g(onSelect) or composer.g(option)
                        var onClick = composer.O()
                        // Same rebuild rule as the dither chips: a new SwitchLambda is stored with
                        // k0 only on a changed input or when the slot is e1.n_2.a.
                        if (invalid || onClick === e1.n_2.a) {
                            onClick = SwitchLambda(0, onSelect, option)
                            composer.k0(onClick)
                        }
                        // Only bits 1-3 of changed (mask 0xe) are passed on.
                        y0.z9.a(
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
                            o1.l_2.d(-148950258, LambdaDispatcher(6, option), composer),
                            composer,
                            changed and 0xe,
                            48,
                            1016
                        )
                    }
                } else {
                    composer.U()
                }
            }

            else -> {
                val composer = p2 as e1.n0_2
                val changed = p3 as Int
                // Mask 0x11 keeps bits 0 and 4; the test is false only when that leaves 16.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    EditorComponents.textColors.forEach { option ->
                        val checked = state.includedColors.contains(option.value)
                        // checked is part of the key because ActivationLambda captures it, so
                        // without it the handler would keep an outdated checked value.
                        val invalid = composer.h(checked) or composer.i(state) or composer.g(option) or
                            composer.g(onSelect)
                        var onCheckedChange = composer.O()
                        if (invalid || onCheckedChange === e1.n_2.a) {
                            onCheckedChange = ActivationLambda(checked, state, option, onSelect)
                            composer.k0(onCheckedChange)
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
                    composer.U()
                }
            }
        }
    }
}
