/*
 * Draws one of three Compose option rows that edit the ImageConfig held in state through the view
 * model: a scale-mode segmented row, a two-button row keyed on isThreeColor, or a FilterChip for
 * each DitherAlgorithm. Every branch first fills in the change bits for its scope and skips its
 * body when shouldExecute says so. Each click action is kept in a remembered slot and rebuilt only
 * when the view model, the state or the option changes. Selection is read from state.value on
 * every run, so a click that updates state moves the highlight on the next recomposition.
 */
package app.ble.ui

import app.ui.ComposeLambda3
import app.ui.ContentLambda2
import app.components.LabelContent
import app.ui.DispatchAction
import app.fetch.ImageHistoryViewModel
import app.firmware2.DitherAlgorithm
import app.firmware2.ImageConfig
import app.firmware2.ScaleMode
import app.i18n.StringResources
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer

/**
 * Segmented options lambda: kind selects which row of options is produced.
 */
class SegmentedOptionsLambda(
    val viewModel: ImageHistoryViewModel,
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 gives three scale-mode options, kind 1 gives two mode options, and any other kind
     * gives one chip per DitherAlgorithm. Every kind returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val done = Unit
        val empty = Composer.Empty
        // Kinds 0 and 2 use this as the no-change value for the scope bits; kind 1 writes 2
        // directly.
        val notChanged = 2
        when (kind) {
            0 -> {
                val rowScope = first as SingleChoiceSegmentedButtonRowScope
                val composer = second as Composer
                val changed = third as Int
                // When bits 0x6 of changed are empty, the scope bits are filled in: 4 if rowScope
                // changed, else 2. For changed = 0 and an unchanged scope, dirty = 2, and 2 and
                // 0x13 = 2, not 18, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else notChanged) else changed
                // The body is skipped only when dirty and 0x13 is exactly 18. For example, a
                // caller passing changed = 18 keeps its scope bits untouched and gets a skip.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The order FIT, STRETCH, CENTER_CROP fixes each index, and index and
                    // list.size (3) go to itemShape for the shape, so reordering changes which shape
                    // each option gets.
                    val options = arrayOfNulls<Pair<ScaleMode, String>>(3)
                    val fit = ScaleMode.FIT
                    val fitLabel = StringResources.localized("\u9002\u5e94\u5c3a\u5bf8", arrayOf<Any>(), composer)
                    options[0] = Pair(fit, fitLabel)
                    val stretch = ScaleMode.STRETCH
                    val stretchLabel = StringResources.localized("\u62c9\u4f38\u586b\u6ee1", arrayOf<Any>(), composer)
                    options[1] = Pair(stretch, stretchLabel)
                    val centerCrop = ScaleMode.CENTER_CROP
                    val centerCropLabel = StringResources.localized("\u5c45\u4e2d\u88c1\u526a", arrayOf<Any>(), composer)
                    options[2] = Pair(centerCrop, centerCropLabel)
                    val list = listOf(*options)
                    val iterator = list.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        val option = item as Pair<*, *>
                        val mode = option.first as ScaleMode
                        val label = option.second as String
                        val shape = compose.SegmentedButtonDefaults.itemShape(index, list.size, composer)
                        val selected = (state.value as ImageConfig).scaleMode == mode
                        // The stored click action is reused unless one of these checks is true or
                        // the slot holds Composer.Empty. mode.ordinal is checked so that each option
                        // keeps its own action.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(state) or composer.changed(mode.ordinal)
                        // rememberedValue reads slots in call order, and the loop always runs
                        // three times, so each option keeps its own remembered slot across
                        // recompositions.
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = DispatchAction(viewModel, mode, state, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        // Only the scope bits of dirty (and 0xe) go to SegmentedButton. The label
                        // is a remembered LabelContent built from the option's label.
                        compose.SegmentedButtonKt.SegmentedButton(rowScope, selected, onClick as () -> Any?, shape, null, false, null, null, null, null,
                            compose.ComposableLambdaKt.rememberComposableLambda(64442096, true, LabelContent(label, 12), composer, 54), composer, dirty and 0xe, 48, 1016)
                        index = nextIndex
                    }
                } else {
                    // When skipped, the whole group is left as it was, including the remembered
                    // click actions.
                    composer.skipToGroupEnd()
                }
                return done
            }
            1 -> {
                val rowScope = first as SingleChoiceSegmentedButtonRowScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // This uses the same dirty-bit test as kind 0, but changed itself is updated in
                // place.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The shapes are fixed for a two-item row: index 0 here and index 1 for the
                    // second button.
                    val firstShape = compose.SegmentedButtonDefaults.itemShape(0, 2, composer)
                    // Exactly one of the two options is selected: the first when isThreeColor is
                    // false, the second when it is true.
                    val firstSelected = !(state.value as ImageConfig).isThreeColor
                    val firstInvalid = composer.changedInstance(viewModel) or composer.changed(state)
                    var firstClick = composer.rememberedValue()
                    if (firstInvalid || firstClick === empty) {
                        // StateUpdateAction kind 1 serves the first option and kind 4 the second.
                        // Both are rebuilt under the same checks.
                        firstClick = StateUpdateAction(viewModel, state, 1)
                        composer.updateRememberedValue(firstClick)
                    }
                    val onFirst = firstClick as () -> Any?
                    val firstLabel = firstModeLabel
                    // Both buttons get only the scope bits of changed.
                    val rowChanged = changed and 0xe
                    compose.SegmentedButtonKt.SegmentedButton(rowScope, firstSelected, onFirst, firstShape, null, false, null, null, null, null,
                        firstLabel, composer, rowChanged, 48, 1016)
                    val secondShape = compose.SegmentedButtonDefaults.itemShape(1, 2, composer)
                    val secondSelected = (state.value as ImageConfig).isThreeColor
                    val secondInvalid = composer.changedInstance(viewModel) or composer.changed(state)
                    // This reads the slot after firstClick, so the two actions never share a slot.
                    var secondClick = composer.rememberedValue()
                    if (secondInvalid || secondClick === empty) {
                        secondClick = StateUpdateAction(viewModel, state, 4)
                        composer.updateRememberedValue(secondClick)
                    }
                    compose.SegmentedButtonKt.SegmentedButton(rowScope, secondSelected, secondClick as () -> Any?, secondShape, null, false, null, null,
                        null, null, secondModeLabel, composer, rowChanged, 48, 1016)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            else -> {
                val flowScope = first as FlowRowScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(flowScope)) 4 else notChanged)
                }
                // The skip rule matches the other kinds, but here the scope bits are not passed on
                // to FilterChip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Chips follow DitherAlgorithm.entries order, so a new entry gets a chip with no
                    // change here.
                    for (target in DitherAlgorithm.entries) {
                        // A chip is selected when its algorithm equals the config's
                        // ditherAlgorithm, so at most one chip is selected.
                        val selected = (state.value as ImageConfig).ditherAlgorithm == target
                        val invalid = composer.changedInstance(viewModel) or composer.changed(target.ordinal) or composer.changed(state)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // The action is rebuilt for each chip when the view model, the state
                            // or that chip's ordinal changed, or when the slot is still empty.
                            onClick = DispatchAction(viewModel, target, state, 6)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each chip gets a label lambda from ContentLambda2 holding the algorithm,
                        // and a second lambda from ComposeLambda3 that also sees the flow scope
                        // and the state.
                        compose.ChipKt.FilterChip(selected, onClick as () -> Unit,
                            compose.ComposableLambdaKt.rememberComposableLambda(666062279, true, ContentLambda2(13, target), composer, 54), null, false,
                            compose.ComposableLambdaKt.rememberComposableLambda(1683911178, true, ComposeLambda3(flowScope, target, state, 7), composer, 54), null, null,
                            null, null, null, null, composer, 196992, 16344)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
        }
    }
}
