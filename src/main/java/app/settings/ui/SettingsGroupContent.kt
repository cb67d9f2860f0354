/*
 * Holds seven untyped fields that each constructor fills with differently typed values and a fixed
 * kind, and invoke casts them back by that kind. A field's meaning therefore depends on which
 * constructor built the instance. The argument passed to invoke must match the kind: a
 * DeviceActionGroupBuilder for kind 0, an a0_2 receiver for kind 1 and a SettingsGroupBuilder for
 * kind 2. Each call only appends to its receiver, so invoking twice on one receiver adds every
 * entry twice.
 */
package app.settings.ui

import app.action.TokenProvider
import app.activation.ProvisionController
import app.ble.ui.DelegatingAction
import app.device.actions.DeviceActionGroupBuilder
import app.device.actions.DeviceActionLambda
import app.editor.SwitchLambda
import settings.NavigationBarStyle
import app.ui.ConditionalRowLambda
import app.ui.SettingsRowLambda
import app.ui9.SettingsGroupBuilder
import app.ui9.SettingsGroupItemData
import app.ui9.SettingsItemsLambda
import d3.a0_2
import d3.a_2
import d3.n_2
import e1.j1_2
import kotlinx.coroutines.CoroutineScope
import app.ble.connection.f0_2
import app.ble.connection.jc
import app.ble.connection.ka
import app.ble.connection.la
import app.ble.connection.m1_2

/**
 * Shared body for three builders, selected by [kind]:
 * 0 adds device actions to a group, 1 adds the sheet's semantics actions,
 * any other kind fills a settings group with its rows.
 */
class SettingsGroupContent : (Any?) -> Unit {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1 like
     * 2.
     */
    val kind: Int
    val title: Any?
    val subtitle: Any?
    val colors: Any?
    val hasSecondary: Boolean
    val secondaryTitle: Any?
    val secondarySubtitle: Any?
    val onClick: Any?

    constructor(
        title: String,
        subtitle: String,
        colors: m1_2,
        hasSecondary: Boolean,
        secondaryTitle: String,
        secondarySubtitle: String,
        onClick: ProvisionController,
    ) {
        kind = 0
        this.title = title
        this.subtitle = subtitle
        this.colors = colors
        this.hasSecondary = hasSecondary
        this.secondaryTitle = secondaryTitle
        this.secondarySubtitle = secondarySubtitle
        this.onClick = onClick
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val colorScheme = colors as m1_2
                val controller = onClick as ProvisionController
                val group = p1 as DeviceActionGroupBuilder
                // The primary action is added unconditionally, colored from the m1_2 fields a and
                // b and wired to DeviceActionLambda with code 10. The second action uses fields f
                // and g with code 11.
                group.addAction(
                    title as String,
                    subtitle as String,
                    u2.b_2.o(),
                    colorScheme.a,
                    colorScheme.b,
                    DeviceActionLambda(controller, 10),
                )
                if (hasSecondary) {
                    group.addAction(
                        secondaryTitle as String,
                        secondarySubtitle as String,
                        u2.b_2.l(),
                        colorScheme.f,
                        colorScheme.g,
                        DeviceActionLambda(controller, 11),
                    )
                }
            }
            1 -> {
                // In kind 1 the fields are repurposed: secondarySubtitle is the sheet state,
                // colors is the dismiss callback and onClick is the scope.
                val sheetState = secondarySubtitle as ka
                val dismiss = colors as () -> Unit
                val scope = onClick as CoroutineScope
                val receiver = p1 as a0_2
                // With hasSecondary false no action is added. Otherwise dismiss is added first,
                // then at most one of the two sheet entries.
                if (hasSecondary) {
                    val delegating = DelegatingAction(9, dismiss)
                    receiver.a(n_2.v, a_2(title as String, delegating))
                    // The expand entry is chosen when c() equals la.PartiallyExpanded. Only
                    // otherwise is d() consulted for the collapse entry, so the two are never both
                    // added.
                    if (sheetState.c() == la.PartiallyExpanded) {
                        val expand = f0_2(sheetState, scope, sheetState, 0)
                        receiver.a(n_2.t, a_2(subtitle as String, expand))
                    } else if (sheetState.d()) {
                        val collapse = SwitchLambda(20, sheetState, scope)
                        receiver.a(n_2.u, a_2(secondaryTitle as String, collapse))
                    }
                }
            }
            else -> {
                // In kind 2 every field except hasSecondary holds a state object, a TokenProvider
                // or a NavigationBarStyle. The subtitle state is shared by four of the rows.
                val firstState = title as j1_2<*>
                val sharedState = subtitle as j1_2<*>
                val tokenProvider = secondaryTitle as TokenProvider
                val style = secondarySubtitle as NavigationBarStyle
                val styleState = colors as j1_2<*>
                val lastState = onClick as j1_2<*>
                val builder = p1 as SettingsGroupBuilder
                val firstRow = SettingsRowLambda(3, firstState, sharedState)
                SettingsGroupBuilder.addItem(builder, o1.f_2(-955200566, true, firstRow))
                // Rows go in a fixed order: first row, optional items row, conditional block,
                // style row, last row. The conditional block is added even when hasSecondary is
                // false and receives that flag itself.
                if (hasSecondary) {
                    val itemsRow = SettingsItemsLambda(tokenProvider, sharedState, 0)
                    SettingsGroupBuilder.addItem(builder, o1.f_2(449426661, true, itemsRow))
                }
                val conditionalRow = ConditionalRowLambda(hasSecondary, sharedState, tokenProvider, 5)
                val conditionalBlock = o1.f_2(-403363848, true, conditionalRow)
                // Added directly, keyed by its position in the list.
                val items = builder.items
                // Its key is the list size read before the add, so it equals the number of entries
                // already present.
                items.add(SettingsGroupItemData(items.size, true, conditionalBlock))
                val styleRow = jc(6, style, styleState)
                SettingsGroupBuilder.addItem(builder, o1.f_2(-1463056959, true, styleRow))
                val lastRow = SettingsRowLambda(4, lastState, sharedState)
                SettingsGroupBuilder.addItem(builder, o1.f_2(-934816510, true, lastRow))
            }
        }
    }

    constructor(
        hasSecondary: Boolean,
        title: j1_2<*>,
        subtitle: j1_2<*>,
        secondaryTitle: TokenProvider,
        secondarySubtitle: NavigationBarStyle,
        colors: j1_2<*>,
        onClick: j1_2<*>,
    ) {
        kind = 2
        this.hasSecondary = hasSecondary
        this.title = title
        this.subtitle = subtitle
        this.secondaryTitle = secondaryTitle
        this.secondarySubtitle = secondarySubtitle
        this.colors = colors
        this.onClick = onClick
    }

    constructor(
        hasSecondary: Boolean,
        secondarySubtitle: ka,
        title: String,
        subtitle: String,
        secondaryTitle: String,
        colors: () -> Unit,
        onClick: CoroutineScope,
    ) {
        kind = 1
        this.hasSecondary = hasSecondary
        this.secondarySubtitle = secondarySubtitle
        this.title = title
        this.subtitle = subtitle
        this.secondaryTitle = secondaryTitle
        this.colors = colors
        this.onClick = onClick
    }
}
