/*
 * Composables that draw content either directly or, while a MorphController is running, as a tree
 * of animated boxes built from its nodes. renderPanel keeps one MorphController across values and
 * a fresh StateHolder per value, starts LogPollTask for each value, and passes both to
 * renderLayout. renderLayout always composes renderCell and then either the plain content or
 * renderGroups with renderSelection. Three static composition locals carry the current scope,
 * nesting depth and key path down to renderNode, which acts on whichever scope it finds.
 * renderGroups buckets active nodes by render parent, and renderTree recurses through those
 * buckets, nesting each child box inside its parent.
 */
package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Defaults to EmptyScope, so a renderNode outside renderCell or renderTree takes the plain Box
 * branch.
 */
val indexLocal = staticCompositionLocalOf<MorphEvent> { EmptyScope }
/**
 * renderCell and renderTree reset this to 0, and each renderNode level provides one more to its
 * children.
 */
val depthLocal = staticCompositionLocalOf { 0 }
/**
 * Key path from the outermost renderNode down; renderCell and renderTree reset it to empty so
 * paths start fresh.
 */
val rowsLocal = staticCompositionLocalOf<List<Any>> { emptyList() }

@Composable
fun renderCell(
    state: StateHolder,
    content: @Composable () -> Unit
) {
    // Keyed on state, so a new StateHolder gets a new callback instead of reporting into the old
    // one.
    val onPlaced = remember(state) { PositionTrackingCallback(state, 1) }

    Box(
        modifier = Modifier
            .onPlaced(onPlaced)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    ) {
        // Under Capture, every renderNode inside content registers its body into this holder
        // instead of only drawing it.
        CompositionLocalProvider(
            indexLocal provides Capture(state),
            depthLocal provides 0,
            rowsLocal provides emptyList()
        ) {
            content()
        }
    }
}

@Composable
fun renderItem(
    kv: Any?,
    modifier: Modifier,
    onBounds: (LayoutCoordinates) -> Unit,
    content: @Composable () -> Unit
) {
    // The measure policy is rebuilt only when kv changes, not on every recomposition.
    val measurePolicy = remember(kv) { PathProvider(0, kv) }

    Layout(
        content = content,
        modifier = modifier.onPlaced(onBounds),
        measurePolicy = measurePolicy
    )
}

@Composable
fun renderNode(
    node: Any?,
    modifier: Modifier,
    depth: Int? = null,
    content: @Composable () -> Unit
) {
    val cellScope = indexLocal.current
    val parentIndex = cellScope as? Capture
    // Nodes without an explicit key get a stable fallback key per holder.
    val fallbackKey = remember(parentIndex?.capture) { ColumnSource() }
    // A null node uses the remembered fallback, so its key stays the same across recompositions
    // until the capturing holder changes.
    val cell: Any = node ?: fallbackKey
    val resolvedDepth = depthLocal.current
    val inheritedRows = rowsLocal.current
    // For example, inherited rows [a] and cell b give [a, b], which the children receive as their
    // inherited rows.
    val path = remember(inheritedRows, cell) { inheritedRows + cell }
    // Wrapping in key(cell) ties the content's composition identity to cell, so a moved node keeps
    // its remembered state.
    val body: @Composable () -> Unit = {
        key(cell) {
            content()
        }
    }

    when (cellScope) {
        is Capture -> {
            // Register the node's content with the capturing holder.
            val holder = cellScope.capture
            val previous = holder.contents[cell]
            holder.contentHashes[cell]
            val previousLabel = holder.labels[cell]
            // Map assignment overwrites, so when two nodes share a key, the last one composed owns
            // the entry; its label is cleared each time.
            holder.contents[cell] = body
            holder.contentHashes[cell] = body.hashCode()
            holder.labels[cell] = null
            if (previous != null && previous === body) {
                previousLabel == null
            }

            // The reporter is rebuilt whenever the scope, key, path or either depth changes, and
            // it runs as renderItem's onPlaced callback.
            val onBounds = remember(cellScope, cell, inheritedRows, resolvedDepth, depth) {
                PlacementReporter(resolvedDepth, 0, cellScope, cell, inheritedRows, depth)
            }
            renderItem(cell, modifier, onBounds) {
                CompositionLocalProvider(
                    depthLocal provides resolvedDepth + 1,
                    rowsLocal provides path,
                    content = body
                )
            }
        }

        is SelectionScope -> {
            // propagateMinConstraints passes the incoming minimum size on to the body, and the
            // layer block lets the scope style this cell by key.
            Box(
                modifier = modifier.graphicsLayer { cellScope.applyLayer(this, cell) },
                propagateMinConstraints = true
            ) {
                CompositionLocalProvider(
                    depthLocal provides resolvedDepth + 1,
                    rowsLocal provides path
                ) {
                    body()
                }
            }
        }

        EmptyScope -> {
            Box(
                modifier = modifier
            ) {
                CompositionLocalProvider(
                    depthLocal provides resolvedDepth + 1,
                    rowsLocal provides path
                ) {
                    body()
                }
            }
        }
    }
}

@Composable
fun renderSelection(
    selection: MorphController,
    selectedKeys: Set<Any?>,
    onKeyClick: (Any?) -> Unit
) {
    // rememberUpdatedState lets the running effect call the newest lambda without restarting the
    // observation.
    val currentOnKeyClick = rememberUpdatedState(onKeyClick)

    // The effect restarts, cancelling the previous observation, whenever the controller or the
    // selected key set changes.
    LaunchedEffect(selection, selectedKeys) {
        selection.observeSelection(selectedKeys) { currentOnKeyClick.value(it) }
    }
}

@Composable
fun renderGroups(
    node: MorphController,
    modifier: Modifier
) {
    // Only active nodes take part; roots holds their keys and is passed down the whole tree.
    val activeRoots = node.nodes.values.filter { it.isActive() }
    val roots = activeRoots.map { it.key }.toSet()

    // Nodes are grouped by their render parent key, so the null bucket holds the top-level nodes.
    // LinkedHashMap keeps first-seen order within each list.
    val childrenByParent =
        activeRoots.groupByTo(LinkedHashMap<Any?, MutableList<MorphNodeAnimationState>>()) { it.renderParentKey.value }

    // Pairing each key with its render parent makes arrange rerun when any node changes its parent, not
    // only when the set of nodes changes.
    val targets = activeRoots.map { it.key to it.renderParentKey.value }

    // Keyed on key and parent pairs, so a change of parent alone also reruns arrange.
    LaunchedEffect(targets, roots) {
        node.arrange(activeRoots, roots, childrenByParent)
    }

    Box(
        modifier = modifier
    ) {
        // sortedBy on the key string fixes sibling order; it is stable, so equal strings keep
        // their first-seen order.
        for (root in (childrenByParent[null] ?: emptyList()).sortedBy { it.key.toString() }) {
            key(root.key) {
                renderTree(root, childrenByParent, null, roots)
            }
        }
    }
}

@Composable
fun renderTree(
    nodeState: MorphNodeAnimationState,
    childrenByParent: LinkedHashMap<Any?, MutableList<MorphNodeAnimationState>>,
    predecessorState: MorphNodeAnimationState?,
    roots: Set<Any?>
) {
    val density = LocalDensity.current
    val anchor = nodeState.key
    // Child boxes are nested inside the parent box, so offsets are relative: left 120 under a
    // predecessor at 100 gives an offset of 20, and a root without a predecessor subtracts 0.
    val deltaX = nodeState.leftAnimator.value - (predecessorState?.leftAnimator?.value ?: 0f)
    val deltaY = nodeState.topAnimator.value - (predecessorState?.topAnimator?.value ?: 0f)

    LaunchedEffect(anchor, nodeState.renderParentKey.value, nodeState.rect, predecessorState?.key) {
        FabAnimationTask(nodeState, predecessorState, deltaX, deltaY, roots)(this)
    }

    // The right and bottom animators are used directly as width and height in pixels.
    val width = nodeState.rightAnimator.value
    val height = nodeState.bottomAnimator.value

    Box(
        modifier = Modifier
            .offset { IntOffset(deltaX.roundToInt(), deltaY.roundToInt()) }
            .size(
                with(density) { width.coerceAtLeast(0f).toDp() },
                with(density) { height.coerceAtLeast(0f).toDp() }
            )
            .graphicsLayer { nodeState.applyLayer(this) }
            .clipToBounds()
    ) {
        // Under SelectionScope, renderNode calls in the node's content take the layer branch
        // instead of registering.
        CompositionLocalProvider(
            indexLocal provides SelectionScope(roots),
            depthLocal provides 0,
            rowsLocal provides emptyList()
        ) {
            nodeState.Content()
        }

        // Children are composed inside this clipped box, so anything drawn outside the parent
        // bounds is cut off.
        for (child in (childrenByParent[anchor] ?: emptyList()).sortedBy { it.key.toString() }) {
            key(child.key) {
                renderTree(child, childrenByParent, nodeState, roots)
            }
        }
    }
}

@Composable
fun <T> renderPanel(
    value: T,
    modifier: Modifier,
    maxActiveTransitions: Int,
    selectedKeys: Set<Any?>,
    onKeyClick: (Any?) -> Unit,
    content: @Composable (T) -> Unit
) {
    // Remembered with no key, so one controller lives across every value change.
    val morphController = remember {
        MorphController()
    }

    val positions = remember(value) {
        StateHolder()
    }

    val coroutineScope = rememberCoroutineScope()

    // A new task starts whenever any key changes; the effect cancels the previous one.
    LaunchedEffect(value, positions, maxActiveTransitions, coroutineScope) {
        LogPollTask(positions, morphController, maxActiveTransitions, coroutineScope, value).run()
    }

    renderLayout(
        morphController = morphController,
        positions = positions,
        modifier = modifier,
        selectedKeys = selectedKeys,
        onKeyClick = onKeyClick,
        content = { content(value) }
    )
}

@Composable
fun renderLayout(
    morphController: MorphController,
    positions: StateHolder,
    modifier: Modifier,
    selectedKeys: Set<Any?>,
    onKeyClick: (Any?) -> Unit,
    content: @Composable () -> Unit
) {
    val onPlaced = remember(positions) { PositionTrackingCallback(positions, 0) }
    val measurePolicy = remember(morphController) { PathProvider(1, morphController) }

    Layout(
        content = {
            renderCell(positions, content)

            if (!morphController.isRunning) {
                content()
            }

            if (morphController.isRunning) {
                renderGroups(morphController, Modifier.fillMaxSize())

                renderSelection(morphController, selectedKeys, onKeyClick)
            }
        },
        modifier = modifier.onPlaced(onPlaced),
        measurePolicy = measurePolicy
    )
}

/**
 * For example, left 10, top 20, width 30 and height 40 give "(10,20 30x40)".
 */
fun PxRect.describeBounds(): String =
    "($left,$top ${width}x$height)"

/**
 * Null gives "<root>", an empty string gives two double quotes, any other string is wrapped in
 * single quotes, and everything else uses toString.
 */
fun Any?.quoteValue(): String = when (this) {
    null -> "<root>"
    is String -> if (isEmpty()) "\"\"" else "\'" + this + "\'"
    else -> toString()
}
