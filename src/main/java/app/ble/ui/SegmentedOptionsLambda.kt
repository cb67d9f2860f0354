package app.ble.ui

import app.components.ChipLabelContent
import app.components.ChipLeadingIcon
import app.components.LabelContent
import app.ui.DispatchAction
import app.fetch.ImageHistoryViewModel
import app.firmware2.DitherAlgorithm
import app.firmware2.ImageConfig
import app.firmware2.ScaleMode
import app.i18n.StringResources

/**
 * Segmented options lambda: kind selects which row of options is produced.
 */
class SegmentedOptionsLambda(
    val viewModel: ImageHistoryViewModel,
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int,
) : a7.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 gives three scale-mode options, kind 1 gives two mode options, and any other kind
     * gives one chip per DitherAlgorithm. Every kind returns p6.a0_2.a.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val done = p6.a0_2.a
        val empty = e1.n_2.a
        val notChanged = 2
        when (kind) {
            0 -> {
                val rowScope = first as y0.na
                val composer = second as e1.n0_2
                val changed = third as Int
                // Bits 1-2 (mask 6) describe rowScope. When both are zero, g(rowScope) chooses 4
                // or 2 (notChanged) and that is merged in.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(rowScope)) 4 else notChanged) else changed
                // 0x13 keeps bits 0, 1 and 4, and the second argument is false only when they
                // equal 18 (0x12). For example, changed 0x12 gives false and 0x14 gives true.
                if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
                    // The order FIT, STRETCH, CENTER_CROP fixes each index, and index and
                    // list.size (3) go to v9.c for the shape, so reordering changes which shape
                    // each option gets.
                    val options = arrayOfNulls<p6.g_2>(3)
                    val fit = ScaleMode.FIT
                    val fitLabel = StringResources.localized("\u9002\u5e94\u5c3a\u5bf8", arrayOf<Any>(), composer)
                    options[0] = p6.g_2(fit, fitLabel)
                    val stretch = ScaleMode.STRETCH
                    val stretchLabel = StringResources.localized("\u62c9\u4f38\u586b\u6ee1", arrayOf<Any>(), composer)
                    options[1] = p6.g_2(stretch, stretchLabel)
                    val centerCrop = ScaleMode.CENTER_CROP
                    val centerCropLabel = StringResources.localized("\u5c45\u4e2d\u88c1\u526a", arrayOf<Any>(), composer)
                    options[2] = p6.g_2(centerCrop, centerCropLabel)
                    val list = q6.n_2.Y(options)
                    val iterator = list.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        val option = item as p6.g_2
                        val mode = option.c as ScaleMode
                        val label = option.d as String
                        val shape = y0.v9.c(index, list.size, composer)
                        // At most one option is selected, since scaleMode equals only one mode.
                        val selected = (state.getValue() as ImageConfig).scaleMode == mode
                        // The stored click action is reused unless one of these checks is true or
                        // the slot holds e1.n_2.a. mode.ordinal is checked so that each option
                        // keeps its own action.
                        val invalid = composer.i(viewModel) or composer.g(state) or composer.e(mode.ordinal)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = DispatchAction(viewModel, mode, state, 5)
                            composer.k0(onClick)
                        }
                        y0.z9.a(rowScope, selected, onClick as a7.a_2<*>, shape, null, false, null, null, null, null,
                            o1.l_2.d(64442096, LabelContent(label, 12), composer), composer, dirty and 0xe, 48, 1016)
                        index = nextIndex
                    }
                } else {
                    composer.U()
                }
                return done
            }
            1 -> {
                val rowScope = first as y0.na
                val composer = second as e1.n0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val firstShape = y0.v9.c(0, 2, composer)
                    // Exactly one of the two options is selected: the first when isThreeColor is
                    // false, the second when it is true.
                    val firstSelected = !(state.getValue() as ImageConfig).isThreeColor
                    val firstInvalid = composer.i(viewModel) or composer.g(state)
                    var firstClick = composer.O()
                    if (firstInvalid || firstClick === empty) {
                        // StateUpdateAction kind 1 serves the first option and kind 4 the second.
                        // Both are rebuilt under the same checks.
                        firstClick = StateUpdateAction(viewModel, state, 1)
                        composer.k0(firstClick)
                    }
                    val onFirst = firstClick as a7.a_2<*>
                    val firstLabel = ScreenComponents.firstModeLabel
                    val rowChanged = changed and 0xe
                    y0.z9.a(rowScope, firstSelected, onFirst, firstShape, null, false, null, null, null, null,
                        firstLabel, composer, rowChanged, 48, 1016)
                    val secondShape = y0.v9.c(1, 2, composer)
                    val secondSelected = (state.getValue() as ImageConfig).isThreeColor
                    val secondInvalid = composer.i(viewModel) or composer.g(state)
                    var secondClick = composer.O()
                    if (secondInvalid || secondClick === empty) {
                        secondClick = StateUpdateAction(viewModel, state, 4)
                        composer.k0(secondClick)
                    }
                    y0.z9.a(rowScope, secondSelected, secondClick as a7.a_2<*>, secondShape, null, false, null, null,
                        null, null, ScreenComponents.secondModeLabel, composer, rowChanged, 48, 1016)
                } else {
                    composer.U()
                }
                return done
            }
            else -> {
                val flowScope = first as w.n0_2
                val composer = second as e1.n0_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(flowScope)) 4 else notChanged)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // Chips follow DitherAlgorithm.entries order, so a new entry gets a chip with no
                    // change here.
                    for (target in DitherAlgorithm.entries) {
                        val selected = (state.getValue() as ImageConfig).ditherAlgorithm == target
                        val invalid = composer.i(viewModel) or composer.e(target.ordinal) or composer.g(state)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = DispatchAction(viewModel, target, state, 6)
                            composer.k0(onClick)
                        }
                        y0.l1_2.b(selected, onClick as a7.a_2<*>,
                            o1.l_2.d(666062279, ChipLabelContent(13, target), composer), null, false,
                            o1.l_2.d(1683911178, ChipLeadingIcon(flowScope, target, state, 7), composer), null, null,
                            null, null, null, null, composer, 196992, 16344)
                    }
                } else {
                    composer.U()
                }
                return done
            }
        }
    }
}
