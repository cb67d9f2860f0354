package app.stream

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

/**
 * The nested-scroll dispatcher a [ProgressElement] joins (compose-ui's NestedScrollDispatcher, a
 * final class, so it is held here): the node that carries the element can send its own scroll
 * deltas and flings to its nested-scroll parents through it.
 */
class AppContext(val dispatcher: NestedScrollDispatcher = NestedScrollDispatcher())

/**
 * FlowCollectors.attachProgressSource's element: compose-ui's nested-scroll element
 * (NestedScrollElement, internal to the library) over a [ProgressSource], whose four hooks are a
 * NestedScrollConnection's (beforeDelta = onPreScroll, afterDelta = onPostScroll, beforeSettle =
 * onPreFling, afterSettle = onPostFling; offsets and velocities packed as Longs), and the
 * [AppContext]'s dispatcher. It is the library's `Modifier.nestedScroll(connection, dispatcher)`.
 */
class ProgressElement(val progressSource: ProgressSource, val appContext: AppContext?) :
    Modifier by Modifier.nestedScroll(SourceConnection(progressSource), appContext?.dispatcher)

/** A [ProgressSource] as the library's NestedScrollConnection. */
private class SourceConnection(val progressSource: ProgressSource) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(progressSource.beforeDelta(sourceValue(source), available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(progressSource.afterDelta(consumed.packedValue, available.packedValue, sourceValue(source)))

    override suspend fun onPreFling(available: Velocity): Velocity =
        progressSource.beforeSettle(packed(available)) as Velocity

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        progressSource.afterSettle(packed(consumed), packed(available)) as Velocity
}

/** The source's Int (1 UserInput, 2 SideEffect, ...): a value class's hashCode is its Int's. */
private fun sourceValue(source: NestedScrollSource): Int = source.hashCode()

/** Velocity's packed form (x in the high 32 bits, y in the low), as compose.Velocity.box reads it. */
private fun packed(velocity: Velocity): Long =
    (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xffffffffL)
