/*
 * Renders the filter bar as a composable body with two variants chosen by kind. Kind 0 lays out a
 * padded column of three titled sections with dividers between them. Kind 1 emits four action
 * chips: search, select-all or deselect, filter, and refresh. Each constructor fixes kind together
 * with the meaning of selectedKeys and state, which are stored as Any? and cast back in invoke, so
 * each body reads only the values its own constructor set. In the toolbar variant, callbacks are
 * cached in the composer's remembered slots and rebuilt only when their inputs change. Two vector
 * icons are built once and kept in shared icon holders.
 */
package app.ui

import app.action.ActionThunk
import app.action.StateSetter
import app.ble.connection.ContentColor
import app.ble.connection.ContentColorLocals
import app.ble.connection.Separator
import app.ble.connection.ThemeValues
import app.ble.coroutine.AdvancedSetupState
import app.composable.LambdaFactory
import app.ui.FilterBarAction as Action
import app.ui.FilterBarCallback as Function1
import app.functions.Function3
import app.graphics.ColorValue
import app.graphics.SolidColorBrush
import app.icons.basic.ToolbarIcons
import app.icons.cloud.CloudIcons
import app.icons.filter.FilterIcons
import app.icons.main.MainIcons
import app.layout.ColumnPolicies
import app.layout.Paddings
import app.layout.Spacing
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.pathutil.PathSteps
import app.i18n.StringResources
import app.runtime.ComposerSentinel
import app.runtime.NodeUpdates
import app.runtime.StateHolder
import app.runtime.UiComposer
import app.vector.ImageVectorBuilder
import app.vector.PathCommands
import app.vector.PathDefaults
import app.widgets.ActionChip

// Composable body: kind 0 fills a dropdown menu, any other kind the top app bar actions.
internal class FilterBarContent : Function3 {
    /**
     * Only the first constructor sets 0 and only the second sets 1; invoke treats any value other
     * than 0 as the toolbar body.
     */
    val kind: Int
    val onSelectAll: Action
    val onSelect: Function1
    val onFilter: Action
    val onRefresh: Action
    val navController: StateHolder
    /**
     * Typed Any? because kind 0 stores an Action here and kind 1 stores an ArrayList of keys. The
     * state field below is split the same way: an Action for kind 0 and an AdvancedSetupState for
     * kind 1. The casts in invoke line up only because each constructor sets kind and both fields
     * together.
     */
    val selectedKeys: Any?
    val state: Any?

    constructor(
        onSelect: Function1,
        navController: StateHolder,
        onSelectAll: Action,
        onFilter: Action,
        onRefresh: Action,
        selectedKeys: Action,
        state: Action,
    ) {
        // Dropdown variant: selectedKeys and state arrive as plain actions and are passed on to
        // the third section as callbacks rather than read as data.
        kind = 0
        this.onSelect = onSelect
        this.navController = navController
        this.onSelectAll = onSelectAll
        this.onFilter = onFilter
        this.onRefresh = onRefresh
        this.selectedKeys = selectedKeys
        this.state = state
    }

    constructor(
        selectedKeys: ArrayList<*>,
        onSelectAll: Action,
        onSelect: Function1,
        state: AdvancedSetupState,
        onFilter: Action,
        onRefresh: Action,
        navController: StateHolder,
    ) {
        // Toolbar variant: selectedKeys is the key list checked against the scan state's selected
        // addresses, and state supplies the filter, scanning and selection values the chips read.
        kind = 1
        this.selectedKeys = selectedKeys
        this.onSelectAll = onSelectAll
        this.onSelect = onSelect
        this.state = state
        this.onFilter = onFilter
        this.onRefresh = onRefresh
        this.navController = navController
    }

    /**
     * p2 must be the UiComposer and p3 the Int change mask; both are cast, so calling invoke with
     * other types throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (kind) {
            0 -> {
                // Dropdown menu content
                val actionA = selectedKeys as Action
                val actionB = state as Action
                val composer = p2 as UiComposer
                val changed = p3 as Int

                // When shouldRender returns false, the else branch skips to the group end and the
                // content emitted earlier stays as it was. The second argument is false only when
                // bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16 and so
                // false, changed = 17 gives 17 and so true, and changed = 0 gives true.
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // The column is padded symmetrically, and its children are spaced by a gap of
                    // 16 and aligned to the start.
                    val modifier = Paddings.symmetric(BaseModifier.empty, 12, 8)
                    val measurePolicy =
                        ColumnPolicies.measurePolicy(Spacing.gap(16), Alignments.start, composer, 6)
                    // The key hash, current locals and materialized modifier are captured before
                    // the node is started, then written into it by the NodeUpdates calls below.
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // A node is created only while the composer is inserting; on later passes the
                    // existing node is reused. The setter updates below therefore run in both
                    // cases, against whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.update(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdates.update(NodeSetters.setLocals, composer, locals)
                    NodeUpdates.update(NodeSetters.setKeyHash, composer, keyHash)
                    NodeUpdates.applyOnce(NodeSetters.syncKeyHash, composer)
                    NodeUpdates.update(NodeSetters.setModifier, composer, materialized)

                    // First section: display modes, listed through DisplayModeListContent variant
                    // 0, which is fed onSelect and navController. Each section body is wrapped by
                    // LambdaFactory with its own fixed key.
                    SectionTitle.render(
                        StringResources.get("显示模式", arrayOf<Any>(), composer),
                        LambdaFactory.create(-1353850830, DisplayModeListContent(onSelect, navController, 0), composer),
                        composer,
                        48,
                    )
                    // Each divider takes the outline color from the ThemeValues consumed through
                    // this local; the local is consumed separately for each divider.
                    val themeLocal = ContentColorLocals.theme
                    Separator.draw(
                        null, 0.0f, (composer.consume(themeLocal) as ThemeValues).colors.outlineColor, composer, 0, 3,
                    )
                    // Second section: it gets the select-all, filter and refresh callbacks, the
                    // same three actions that kind 1 shows as chips.
                    SectionTitle.render(
                        StringResources.get("特殊功能", arrayOf<Any>(), composer),
                        LambdaFactory.create(
                            -1141047717,
                            ComposableBlock(onSelectAll, onFilter, onRefresh, navController),
                            composer,
                        ),
                        composer,
                        48,
                    )
                    Separator.draw(
                        null, 0.0f, (composer.consume(themeLocal) as ThemeValues).colors.outlineColor, composer, 0, 3,
                    )
                    // Third section: it receives onSelect plus the two actions carried in
                    // selectedKeys and state, and uses ComposableBlock variant 2 instead of the
                    // four-argument form used by the second section.
                    SectionTitle.render(
                        StringResources.get("设备管理", arrayOf<Any>(), composer),
                        LambdaFactory.create(
                            1411695738,
                            ComposableBlock(onSelect, actionA, actionB, navController, 2),
                            composer,
                        ),
                        composer,
                        48,
                    )
                    // Closes the column node opened by startReusableNode, so the titles and
                    // dividers emitted in between belong to it. This call must stay paired with
                    // that start on the rendering path.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Top app bar actions
                @Suppress("UNCHECKED_CAST")
                val selected = selectedKeys as ArrayList<String>
                val advancedState = state as AdvancedSetupState
                val composer = p2 as UiComposer
                val changed = p3 as Int

                // Same skip test as the dropdown body: a false result reuses the chips already
                // emitted.
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // True only when the list is non-empty and every key appears in
                    // advancedState.selectedAddresses. For example, keys A and B with selected
                    // addresses A, B and C give true. The same keys with only A selected give
                    // false. An empty list gives false, because the isNotEmpty check runs before
                    // all(), which would be true on its own.
                    val allSelected = selected.isNotEmpty() &&
                        selected.all { advancedState.selectedAddresses.contains(it) }

                    val searchIcon = ToolbarIcons.search()
                    val searchText = StringResources.get("搜索", arrayOf<Any>(), composer)
                    // The sentinel marks a slot that has never been filled. So
                    // StateSetter(navController, 28) is built only on the first pass and reused
                    // afterwards, and it is not rebuilt if navController later differs.
                    var searchAction = composer.rememberedValue()
                    val empty = ComposerSentinel.empty
                    if (searchAction === empty) {
                        searchAction = StateSetter(navController, 28)
                        composer.updateRememberedValue(searchAction)
                    }
                    ActionChip.show(
                        searchIcon, searchText, searchAction as Action, null, false, 0L, null, 0, null, null, null,
                        composer, 384, 0, 4088,
                    )

                    // The icon follows allSelected: deselect when every key is already selected,
                    // select-all otherwise. This matches the label and the action built below.
                    val selectIcon = if (allSelected) {
                        // Built on first use and stored in MainIcons.deselect, so later passes
                        // reuse the cached vector; the build runs only while that holder is null.
                        var icon = MainIcons.deselect
                        if (icon == null) {
                            // Size and viewport are both 24 by 24, so the path coordinates below
                            // run from 0 to 24.
                            val builder = ImageVectorBuilder(
                                "Filled.Deselect", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val fillType = PathDefaults.fillType
                            val brush = SolidColorBrush(ColorValue.defaultFill)
                            val path = PathCommands(0)
                            with(path) {
                                moveTo(3.0f, 13.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineTo(3.0f); verticalLineTo(13.0f); close()
                                moveTo(7.0f, 21.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineTo(7.0f); verticalLineTo(21.0f); close()
                                PathSteps.moveToWithLines(this, 13.0f, 3.0f, -2.0f, 2.0f); horizontalLineToRelative(2.0f); verticalLineTo(3.0f); close()
                                moveTo(19.0f, 3.0f); verticalLineToRelative(2.0f); horizontalLineToRelative(2.0f); curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f); close()
                                moveTo(5.0f, 21.0f); verticalLineToRelative(-2.0f); horizontalLineTo(3.0f); curveTo(3.0f, 20.1f, 3.9f, 21.0f, 5.0f, 21.0f); close()
                                moveTo(3.0f, 17.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineTo(3.0f); verticalLineTo(17.0f); close()
                                moveTo(11.0f, 21.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineToRelative(-2.0f); verticalLineTo(21.0f); close()
                                PathSteps.moveToWithLines(this, 19.0f, 13.0f, 2.0f, -2.0f); horizontalLineToRelative(-2.0f); verticalLineTo(13.0f); close()
                                moveTo(19.0f, 9.0f); horizontalLineToRelative(2.0f); verticalLineTo(7.0f); horizontalLineToRelative(-2.0f); verticalLineTo(9.0f); close()
                                moveTo(15.0f, 5.0f); horizontalLineToRelative(2.0f); verticalLineTo(3.0f); horizontalLineToRelative(-2.0f); verticalLineTo(5.0f); close()
                                moveTo(7.83f, 5.0f); lineTo(7.0f, 4.17f); verticalLineTo(3.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(2.0f); horizontalLineTo(7.83f); close()
                                moveTo(19.83f, 17.0f); lineTo(19.0f, 16.17f); verticalLineTo(15.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(2.0f); horizontalLineTo(19.83f); close()
                                moveTo(21.19f, 21.19f); lineTo(2.81f, 2.81f); lineTo(1.39f, 4.22f); lineTo(4.17f, 7.0f); horizontalLineTo(3.0f); verticalLineToRelative(2.0f); horizontalLineToRelative(2.0f); verticalLineTo(7.83f); lineToRelative(2.0f, 2.0f); verticalLineTo(17.0f); horizontalLineToRelative(7.17f); lineToRelative(2.0f, 2.0f); horizontalLineTo(15.0f); verticalLineToRelative(2.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-1.17f); lineToRelative(2.78f, 2.78f); lineTo(21.19f, 21.19f); close()
                                moveTo(9.0f, 15.0f); verticalLineToRelative(-3.17f); lineTo(12.17f, 15.0f); horizontalLineTo(9.0f); close()
                                moveTo(15.0f, 12.17f); verticalLineTo(9.0f); horizontalLineToRelative(-3.17f); lineToRelative(-2.0f, -2.0f); horizontalLineTo(17.0f); verticalLineToRelative(7.17f); lineTo(15.0f, 12.17f); close()
                            }
                            // The path is filled with a solid brush of ColorValue.defaultFill and
                            // added before build, so the cached icon carries the finished path.
                            ImageVectorBuilder.addPath(builder, path.nodes, brush, 14336)
                            icon = builder.build()
                            MainIcons.deselect = icon
                        }
                        icon
                    } else {
                        // Same lazy build-and-cache pattern as the deselect icon, stored in
                        // CloudIcons.selectAll, and built only while that holder is null.
                        var icon = CloudIcons.selectAll
                        if (icon == null) {
                            val builder = ImageVectorBuilder(
                                "Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val fillType = PathDefaults.fillType
                            val brush = SolidColorBrush(ColorValue.defaultFill)
                            val path = PathCommands(0)
                            with(path) {
                                moveTo(3.0f, 5.0f); horizontalLineToRelative(2.0f); lineTo(5.0f, 3.0f); curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f); close()
                                moveTo(3.0f, 13.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); PathSteps.lineToAndClose(this, 3.0f, 11.0f, 2.0f)
                                PathSteps.moveToWithLines(this, 7.0f, 21.0f, 2.0f, -2.0f)
                                PathSteps.lineToAndClose(this, 7.0f, 19.0f, 2.0f)
                                moveTo(3.0f, 9.0f); horizontalLineToRelative(2.0f); lineTo(5.0f, 7.0f); PathSteps.lineToAndClose(this, 3.0f, 7.0f, 2.0f)
                                PathSteps.moveToWithLines(this, 13.0f, 3.0f, -2.0f, 2.0f)
                                horizontalLineToRelative(2.0f); lineTo(13.0f, 3.0f); close()
                                moveTo(19.0f, 3.0f); verticalLineToRelative(2.0f); horizontalLineToRelative(2.0f); curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f); close()
                                moveTo(5.0f, 21.0f); verticalLineToRelative(-2.0f); lineTo(3.0f, 19.0f); curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f); close()
                                moveTo(3.0f, 17.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); PathSteps.lineToAndClose(this, 3.0f, 15.0f, 2.0f)
                                moveTo(9.0f, 3.0f); lineTo(7.0f, 3.0f); verticalLineToRelative(2.0f); horizontalLineToRelative(2.0f); PathSteps.closeAndMoveTo(this, 9.0f, 3.0f, 11.0f, 21.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                PathSteps.moveToWithLines(this, 19.0f, 13.0f, 2.0f, -2.0f)
                                horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                moveTo(19.0f, 21.0f); curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f); horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                moveTo(19.0f, 9.0f); horizontalLineToRelative(2.0f); lineTo(21.0f, 7.0f); horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                moveTo(19.0f, 17.0f); horizontalLineToRelative(2.0f); verticalLineToRelative(-2.0f); horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                PathSteps.moveToWithLines(this, 15.0f, 21.0f, 2.0f, -2.0f)
                                horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                moveTo(15.0f, 5.0f); horizontalLineToRelative(2.0f); lineTo(17.0f, 3.0f); horizontalLineToRelative(-2.0f); verticalLineToRelative(2.0f); close()
                                moveTo(7.0f, 17.0f); horizontalLineToRelative(10.0f); lineTo(17.0f, 7.0f)
                                PathSteps.lineToAndClose(this, 7.0f, 7.0f, 10.0f)
                                PathSteps.moveToWithLines(this, 9.0f, 9.0f, 6.0f, 6.0f)
                                PathSteps.finishPath(this, 9.0f, 15.0f, 9.0f, 9.0f)
                            }
                            ImageVectorBuilder.addPath(builder, path.nodes, brush, 14336)
                            icon = builder.build()
                            CloudIcons.selectAll = icon
                        }
                        icon
                    }

                    // Each label branch opens its own replace group with a distinct key, so
                    // flipping allSelected swaps groups instead of reusing the other branch's
                    // slots. The single endGroup(false) after the if closes whichever group was
                    // opened.
                    val selectLabel: String
                    if (allSelected) {
                        composer.startReplaceGroup(-115092576)
                        selectLabel = StringResources.get("取消全选", arrayOf<Any>(), composer)
                    } else {
                        composer.startReplaceGroup(-115091938)
                        selectLabel = StringResources.get("全选", arrayOf<Any>(), composer)
                    }
                    composer.endGroup(false)
                    // Uses the non-short-circuit or, so all four change checks are called on every
                    // pass. The number of composer calls then stays the same whichever input
                    // changed.
                    val selectChanged = composer.changed(allSelected) or composer.changedInstance(onSelectAll) or
                        composer.changedInstance(onSelect) or composer.changedValue(selected)
                    var selectAction = composer.rememberedValue()
                    // ActivationLambda captures allSelected when it is built, which is why
                    // allSelected is among the checked inputs. Without that check, the cached
                    // action would keep an old flag after the selection changed. It is also
                    // rebuilt for a new onSelectAll or onSelect instance, or a changed key list.
                    if (selectChanged || selectAction === empty) {
                        selectAction = ActivationLambda(allSelected, onSelectAll, onSelect, selected)
                        composer.updateRememberedValue(selectAction)
                    }
                    ActionChip.show(
                        selectIcon, selectLabel, selectAction as Action, null, false, 0L, null, 0, null, null, null,
                        composer, 0, 0, 4088,
                    )

                    // enabledFilter drives icon and tint together. On shows filterOn tinted with
                    // the theme's primary color; off shows filterOff with the current content
                    // color.
                    val filterIcon =
                        if (advancedState.enabledFilter) CloudIcons.filterOn() else FilterIcons.filterOff()
                    val filterText = StringResources.get("筛选NRF设备", arrayOf<Any>(), composer)
                    val filterTint: Long
                    if (advancedState.enabledFilter) {
                        // Each tint branch has its own replace-group key because each consumes a
                        // different composition local before closing its group.
                        composer.startReplaceGroup(727600975)
                        filterTint = (composer.consume(ContentColorLocals.theme) as ThemeValues).colors.primaryColor
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(727702903)
                        filterTint = (composer.consume(ContentColor.local) as ColorValue).value
                        composer.endGroup(false)
                    }
                    // onFilter is passed as is, with no remembered wrapper; the tint computed
                    // above is passed in the sixth argument.
                    ActionChip.show(
                        filterIcon, filterText, onFilter, null, false, filterTint, null, 0, null, null, null,
                        composer, 0, 0, 4056,
                    )

                    val refreshIcon = ToolbarIcons.refresh()
                    val refreshText = StringResources.get("刷新", arrayOf<Any>(), composer)
                    // A new ActionThunk is built when advancedState or onRefresh changes, or the
                    // slot is empty. So the cached refresh action never keeps a replaced state
                    // object or callback.
                    val refreshChanged = composer.changedValue(advancedState) or composer.changedInstance(onRefresh)
                    var refreshAction = composer.rememberedValue()
                    if (refreshChanged || refreshAction === empty) {
                        refreshAction = ActionThunk(3, advancedState, onRefresh)
                        composer.updateRememberedValue(refreshAction)
                    }
                    // The fifth argument is the negation of isScanning, so it flips while a scan
                    // runs; the other three chips pass false there.
                    ActionChip.show(
                        refreshIcon, refreshText, refreshAction as Action, null, !advancedState.isScanning, 0L, null,
                        0, null, null, null, composer, 0, 0, 4072,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
