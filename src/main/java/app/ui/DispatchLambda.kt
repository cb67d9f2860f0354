@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.modifiers.StylePhase
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Ref

/**
 * One callback type for several layout and state jobs. kind picks the branch, and first, second
 * and value are read differently in each branch. Any kind other than 0 to 4 uses the last branch.
 */
class DispatchLambda : Function1<Any?, Any?> {
    val kind: Int
    val value: Int
    val first: Any?
    val second: Any?

    constructor(value: Int, first: MutableState<Any?>, second: MutableState<Any?>) {
        kind = 0
        this.value = value
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Placeable, value: Int) {
        kind = 2
        this.first = first
        this.second = second
        this.value = value
    }

    constructor(first: Any?, value: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.value = value
        this.second = second
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val valueState = first as MutableState<Any?>
                val positionState = second as MutableState<Any?>
                valueState.value = value
                // Storing the new value also resets the position state to Offset.Zero.
                positionState.value = Offset.Zero
                return Unit
            }
            1 -> {
                // runtime 1.11.1's RecomposeScopeImpl holds currentToken / trackedInstances /
                // trackedDependencies private, CompositionImpl observations / derivedStates private (javap:
                // only synthetic $p bridges); the public end(token) builds its own lambda.
                throw IllegalStateException("DispatchLambda kind 1 is not written")
                val scope = first as RecomposeScopeImpl
                val instances = second as MutableObjectIntMap<Any>
                // The input must be a Composition, or this cast throws.
                val owner = input as Composition
                // Runs only while the scope still has this value and this exact instance set, and
                // only for a CompositionImpl owner; otherwise nothing changes.
                if (scope.currentToken == value && instances == scope.trackedInstances && owner is CompositionImpl) {
                    val metadata = instances.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Visit every occupied slot, eight metadata bytes per group.
                        while (true) {
                            var word = metadata[group]
                            // A group whose word makes this test equal the mask is skipped whole,
                            // without reading its slots.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Scans 8 slots in every group but the last, which scans 7. With
                                // lastGroup 2, group 0 gives (0 - 2).inv() = 1, ushr 31 = 0, so 8
                                // slots; group 2 gives 0.inv() = -1, ushr 31 = 1, so 7.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // Only a slot whose current low byte is below 128 is handled;
                                    // the word is shifted right by 8 after each slot so the next
                                    // slot's byte comes to the bottom.
                                    if ((0xffL and word) < 128L) {
                                        // Eight slots per group, so group 2, slot 3 maps to index
                                        // 19 in instances.keys and instances.values.
                                        val index = (group shl 3) + slot
                                        val instance = instances.keys[index]
                                        // An entry is stale when the value recorded for it differs
                                        // from the current value.
                                        val stale = if (instances.values[index] != value) 1 else 0
                                        if (stale != 0) {
                                            val composition = owner as CompositionImpl
                                            val observations = composition.observations
                                            observations.remove(instance as Any, scope)
                                            if (instance is DerivedState<*>) {
                                                val derived = instance
                                                // The derived state is removed from
                                                // composition.derivedStates only when
                                                // observations no longer contain it.
                                                if (!observations.contains(derived)) {
                                                    composition.derivedStates.removeScope(derived)
                                                }
                                                val derivedStates = scope.trackedDependencies
                                                derivedStates?.remove(instance)
                                            }
                                        }
                                        // The entry is removed only after its observation is
                                        // dropped and any derived-state bookkeeping is done, since
                                        // both use instance and index.
                                        if (stale != 0) {
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than 8 slots, so finishing it ends
                                // the scan.
                                if (slots != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastGroup) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            2 -> {
                // Library code: foundation TextFieldScroll.kt's VerticalScrollLayoutModifier.measure
                // placement: it calls the private getCursorRectInScroller and
                // TextFieldScrollerPosition.update over the private data class's fields (javap; Kotlin
                // compile: VerticalScrollLayoutModifier `it is private`, TextFieldScrollerPosition internal);
                // no caller in the program constructs this kind.
                throw IllegalStateException("DispatchLambda kind 2 is not written")
            }
            3 -> {
                val node = first as ScrollNode
                val placeable = second as Placeable
                val scope = input as Placeable.PlacementScope
                var scroll = node.state.value
                if (scroll < 0) {
                    scroll = 0
                }
                // Scroll is clamped to the range 0 to value and then negated. With value 100, a
                // scroll of 150 gives -100 and a scroll of -5 gives 0.
                val offset = -(if (scroll <= value) scroll else value)
                val reversed = node.isVertical
                // When node.isVertical is set, the offset moves the child along y instead of x.
                val x = if (reversed) 0 else offset
                val y = if (reversed) offset else 0
                // The scope's motionFrameOfReferencePlacement is true only around this placement and
                // is reset right after it.
                scope.withMotionFrameOfReferencePlacement {
                    placeable.placeRelativeWithLayer(x, y)
                }
                return Unit
            }
            4 -> {
                // Library code: foundation 1.11.1's TextStyleProviderNodeKt.inheritedTextStyle_Bh5OqGs$lambda$0
                // (javap), the traverseAncestors step under the key "StyleOuterNode": the first style node met
                // gives the inherited style through its public computeInheritedTextStyle (R8 had inlined it
                // and the private ResolvedStyle merge behind it, g0.t_2 = StyleOuterNode), and the walk stops.
                // value is the internal StylePhase's int (1 Layout, 2 Draw, any other All). No caller in the
                // program constructs this kind.
                val resultRef = first as Ref.ObjectRef<Any?>
                val style = second as TextStyle
                val node = input as TraversableNode
                val keepGoing: Boolean
                if (node is StyleOuterNode) {
                    val phase = if (value == 1) StylePhase.Layout else if (value == 2) StylePhase.Draw else StylePhase.All
                    resultRef.element = node.computeInheritedTextStyle(phase, style)
                    keepGoing = false
                } else {
                    keepGoing = true
                }
                return keepGoing
            }
            else -> {
                val leading = first as Placeable
                val trailing = second as Placeable
                val scope = input as Placeable.PlacementScope
                // Both children are centred within value. With value 48 and a leading height of
                // 20, leading goes at y 14, and trailing starts at x leading.width.
                val leadingOffset = (value - leading.height) / 2.0f
                val factor = 1 + 0.0f
                with(scope) {
                    leading.placeRelative(0, Math.round(leadingOffset * factor))
                    trailing.placeRelative(leading.width, Math.round((value - trailing.height) / 2.0f * factor))
                }
                return Unit
            }
        }
    }
}
