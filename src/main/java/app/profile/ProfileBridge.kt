// LongList's content / _size and compose-ui's SortedSet are Kotlin-internal (public in the jars).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.profile

import app.action.DragState
import app.action.LayoutGeometry
import app.access.ProfileAccess
import app.profile.ScanController
import app.ble.connection.ThreadLocalHolder
import app.ble.ui.DepthSortedSet
import app.ble.ui.LayoutNode
import app.ble.ui.LayoutNodeUtils
import app.checks.StateChecks
import app.collect.ArrayUtils
import app.compat.AppContext
import app.action.TypedHolder
import app.coroutines.LayoutMeasurer
import app.errors.Preconditions
import app.functions.Function1
import app.geometry.Constraints
import app.geometry.IntOffset
import app.geometry.LayoutDirection
import app.geometry.PackedSize
import app.ble.ui.MultiStateLambda
import app.lazy.FailedState
import app.lazy.LazyValue
import app.logging.ProfileLogger
import app.measure.MeasureScope
import app.navigation.DeviceType
import app.navigation.MatrixMapper
import app.nodes.NodeState
import app.operations.ProfileOperations
import app.primitives.FloatPairPacker
import app.primitives.ProfileData
import app.profile.SettingsSource
import app.restore2.SizeHolder
import app.snapshot.Snapshots
import lazy.Pair
import app.ui.runtime.LayoutUtils
import app.ui8.LoadState
import app.ui8.WorkMode
import android.os.Build
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import kotlin.jvm.internal.Ref.IntRef
import kotlin.math.max

// Multi-purpose holder: [kind] selects the role, [target] is the object that role delegates to.
open class ProfileBridge(val kind: Int, var target: Any?) : ProfileOperations, ProfileAccess, AppContext,
        MeasureScope, ScanController, DeviceType, ProfileLogger, LayoutMeasurer {

    /**
     * Picks a default target from kind. Kind 8 gets a depth-ordered set of layout nodes, 9 gets a
     * retained-values store, 15 leaves target null, and every other kind gets a ThreadLocalHolder.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            8 -> target = DepthSortedSet(LayoutNodeUtils.depthComparator)
            9 -> {
                val store = ManagedRetainedValuesStore()
                target = store
                // The store is switched into its entered-composition state here, once, before any
                // caller can reach it through target.
                store.onContentEnteredComposition()
            }

            15 -> Unit
            else -> {
                ThreadLocal<Any?>()
                target = ThreadLocalHolder()
            }
        }
    }

    /**
     * Always uses kind 3 and stores a ProfileData as target. A null array gives an empty list;
     * otherwise the values are appended to a list created with capacity for them.
     */
    constructor(values: LongArray?) : this(3, null) {
        val list: ProfileData
        if (values != null) {
            // The caller's array is copied first, so later writes to it do not reach the list.
            val copy = values.copyOf(values.size)
            list = ProfileData(copy.size)
            val index = list.size
            if (index < 0)
                Preconditions.fail("")
            if (copy.size != 0) {
                val required = copy.size + index
                val content = list.content
                if (content.size < required) {
                    // Capacity grows to the larger of the exact need and 1.5 times the current
                    // size. With content 4 and required 10 it is max(10, 6) = 10; with content 8
                    // it is max(10, 12) = 12.
                    val grown = content.copyOf(max(required, content.size * 3 / 2))
                    list.content = grown
                }
                val storage = list.content
                val oldSize = list.size
                // index and oldSize are both read from list.size, so normally the tail shift is
                // skipped and the values are simply appended.
                if (index != oldSize) {
                    ArrayUtils.copyInto(storage, storage, copy.size + index, index, oldSize)
                }
                ArrayUtils.copyInto(copy, storage, index, 0, copy.size)
                // The logical size is raised only after the values are in storage, by exactly the
                // number written.
                list._size += copy.size
            }
        } else {
            list = ProfileData()
        }
        target = list
    }

    companion object {
        @JvmStatic
        fun composeItem(bridge: ProfileBridge, i: Int): DragState {
            // Reads the state's current lazy value with snapshot read tracking suspended. It then
            // asks the state's item factory for item i, passing that value's constraints, the
            // lookahead flag and a NodeState holding i and the value.
            val state = bridge.target as FailedState
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            val previous = Snapshots.enterUnobserved(snapshot)
            // The value is read without registering a snapshot read observation.
            val value = try {
                state.currentValue.value as LazyValue
            } finally {
                // Runs in finally, so the previous observer is restored even if the cast to
                // LazyValue throws.
                Snapshots.exitUnobserved(snapshot, previous, observer)
            }
            return state.itemFactory.create(i, value.constraints, state.lookahead, NodeState(i, value))
        }
    }

    fun addToDepthSet(node: LayoutNode) {
        // Only attached nodes may enter the set; for any other node StateChecks.fail is called
        // with a message naming the operation.
        if (!node.isAttached())
            StateChecks.fail("DepthSortedSet.add called on an unattached node")
        (target as DepthSortedSet).add(node)
    }

    override fun storeMap(map: Map<String, Any?>) {
        // The map is copied before it is stored, so later edits to the caller's map do not show
        // through the thread-local.
        val copy = HashMap(map)
        (target as ThreadLocalHolder).set(copy)
    }

    override fun getSize(): Long {
        return (target as SizeHolder).size
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")

    }

    override fun clear() {
        val holder = (target as ThreadLocalHolder)
        // Empties the stored map and then removes this thread's entry. If nothing is stored, both
        // steps are skipped.
        val map = holder.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            holder.remove()
        }
    }

    override fun reportResult(code: Int, data: Any?) {
        // Maps the installer result code to its name. Code 9 and any code outside 1..11 get an
        // empty message.
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (code) {
            // Codes 6, 7 and 8 are logged as errors together with data as the throwable; every
            // other code is logged at debug level.
            6, 7, 8 -> Log.e("ProfileInstaller", message, data as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }

        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getValuesCopy(): Map<String, Any?>? {
        // Returns a copy of this thread's stored map, so callers cannot change the stored one, or
        // null when nothing is stored.
        val map = (target as ThreadLocalHolder).get() as Map<String, Any?>?
        map?.let { return HashMap(it) }
        return null
    }

    override fun measureOffset(anchor: IntOffset, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        // Invoking target yields a packed offset with x in the high 32 bits and y in the low 32
        // bits. Each half is added to the matching anchor coordinate.
        val offset = ((target as PositionBlock).invoke() as PackedSize).packedValue
        // Horizontal position in the high 32 bits, vertical in the low 32 bits.
        val transitionState = LayoutUtils.computeScrollOffset(anchor.x.toInt() + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(), (windowSize shr 32).toInt(), direction == LayoutDirection.Ltr)
        // The vertical axis always passes true, while the horizontal axis passes true only for
        // left-to-right layouts.
        val y = LayoutUtils.computeScrollOffset(anchor.y.toInt() + (offset and 0xFFFFFFFFL).toInt(),
            (contentSize and 0xFFFFFFFFL).toInt(), (windowSize and 0xFFFFFFFFL).toInt(), true).toLong()
        // y is masked to 32 bits before the OR, so a negative y cannot fill the high half. An x of
        // 3 and a y of 7 give (3 shl 32) or 7.
        return y and 0xFFFFFFFFL or (transitionState.toLong() shl 32)
    }

    override fun measureWidth(x: Float, y: Float): Float {
        // Always returns 0, whatever the arguments.
        return 0.0f
    }

    /**
     * Packs the raw bits of x and y into one Long and maps the point through the matrix held in
     * target. The result is unpacked into floats and repacked with FloatPairPacker.
     */
    override fun scaleVector(x: Float, y: Float): Long {
        val matrix = target as FloatArray
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val yBits = java.lang.Float.floatToRawIntBits(y)
        val high = xBits shl 32
        val low = yBits.toLong()
        // The mask is needed because yBits.toLong() sign-extends. For y = -1.0f it would otherwise
        // set every high bit and overwrite x.
        val packed = high or (low and 0xFFFFFFFFL)
        val mapped = MatrixMapper.mapPoint(packed, matrix)
        val mappedX = java.lang.Float.intBitsToFloat((mapped shr 32).toInt())
        val mappedY = java.lang.Float.intBitsToFloat((mapped and 0xFFFFFFFFL).toInt())
        return FloatPairPacker.pack(mappedX, mappedY)
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // Forwarded only on API 27 and above; on older platforms the call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    fun removeFromDepthSet(node: LayoutNode): Boolean {
        if (!node.isAttached())
            StateChecks.fail("DepthSortedSet.remove called on an unattached node")
        // Returns the set's answer on whether the node was present and removed.
        return (target as DepthSortedSet).remove(node)
    }

    override fun toPixels(value: Float): Float {
        return (target as LayoutGeometry).toPixels(value)
    }

    override fun toString(): String {
        // Only kind 8 prints the set's contents; every other kind uses the inherited
        // representation.
        return when (kind) {
            8 -> (target as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    fun createItems(i: Int): ArrayList<Any?> {
        // Builds one item for each (index, constraints) pair that the mode gives for line i, with
        // snapshot read tracking suspended. With no mode the list is empty.
        val list = ArrayList<Any?>()
        val state = target as LoadState
        val snapshot = Snapshots.current()
        val observer = snapshot?.readObserver()
        val previous = Snapshots.enterUnobserved(snapshot)
        try {
            // When isCached is true the cached mode wins, even if modeState holds a different
            // value.
            val mode = if (state.isCached) state.cachedMode else state.modeState.value as WorkMode?
            if (mode != null) {
                // A single counter, starting at 1, is shared by every MultiStateLambda built in
                // this call.
                val counter = IntRef()
                counter.element = 1
                val pairs = mode.itemsForLine.invoke(i) as List<Pair>
                val size = pairs.size
                for (index in 0 until size) {
                    val pair = pairs.get(index)
                    val geometry = LoadState.defaultGeometry
                    list.add(
                        state.itemFactory.create(
                            (pair.first as Number).toInt(), (pair.second as Constraints).value, false,
                            MultiStateLambda(
                                null, counter, pairs, i, mode
                            )
                        )
                    )
                }
            }
        } finally {
            // Restores the earlier observer even when a cast inside the loop throws.
            Snapshots.exitUnobserved(snapshot, previous, observer)
        }
        return list
    }

    // Drops the one or two inserted delimiters; offsets past the end clamp to maxLength.
    override fun toOriginalIndex(i: Int): Int {
        // With firstDelimiter 3, secondDelimiter 6 and maxLength 8: 2 maps to 2, 4 maps to 3, 9
        // maps to 7, and 12 clamps to 8.
        val source = target as SettingsSource
        if (i <= source.firstDelimiter - 1) return i
        if (i <= source.secondDelimiter - 1) return i - 1
        if (i <= source.maxLength + 1) return i - 2
        val maxLength = source.maxLength
        return maxLength
    }

    // Adds the one or two inserted delimiters; offsets past the end clamp to maxLength + 2.
    override fun toNewIndex(i: Int): Int {
        // With the same settings (3, 6, 8): 2 maps to 2, 4 maps to 5, 8 maps to 10, and 9 clamps
        // to 10.
        val source = target as SettingsSource
        if (i < source.firstDelimiter) return i
        if (i < source.secondDelimiter) return i + 1
        if (i <= source.maxLength) return i + 2
        val maxLength = source.maxLength
        return maxLength + 2
    }
}
