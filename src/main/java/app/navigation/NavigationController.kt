package app.navigation

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.navigationevent.NavigationEventInfo
import app.action.StateHolder
import app.compat.ControllerBackCallback
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitArray

/**
 * Base class shared by several kinds of subclasses; what [state] and [backHandler]
 * hold depends on the constructor that was used.
 */
internal
/**
 * The constructor used decides which methods work: the casts in makeRange, getText, isEnabled and
 * setEnabled throw ClassCastException for the other kinds.
 */
abstract class NavigationController {
    val backHandler: Any
    var state: Any? = null

    constructor(bits: BitArray) : super() {
        this.state = bits
        this.backHandler = StateHolder(bits)
    }

    constructor(streamVersion: NavigationEventInfo) : super() {
        this.state = ControllerBackCallback(this)
        this.backHandler = BackCallbackAdapter(this, streamVersion)
    }

    constructor() : super() {
        // state stays null here. The array is the one makeRange fills and returns on every call.
        this.backHandler = IntArray(2)
    }

    // Reuses the shared two-element array; returns null for negative or empty ranges.
    open fun makeRange(start: Int, end: Int): IntArray? {
        // The order is not checked, so makeRange(5, 2) returns [5, 2] and makeRange(3, 3) returns
        // null. Callers share the array, and the next call overwrites it.
        if (start >= 0 && end >= 0 && start != end) {
            val range = backHandler as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun getText(): String {
        return state as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun isEnabled(): Boolean {
        return (state as OnBackPressedCallback).isEnabled && (backHandler as BackCallbackAdapter).isBackEnabled
    }

    open fun handleStart() {}

    open fun handleProgress(event: BackEventCompat) {}

    open fun handleCancel() {}

    open fun setEnabled(enabled: Boolean) {
        val callback = state as OnBackPressedCallback
        // The recovered body is the setter of the activity version the app was built with, inlined:
        // each navigation-event handler of the callback stays enabled only while its own flag is
        // also true. The served activity's setter does that job for its dispatcher.
        callback.isEnabled = enabled

        (backHandler as BackCallbackAdapter).isBackEnabled = enabled
    }

    abstract fun forwardRange(index: Int): IntArray?

    abstract fun handleBack()

    @Throws(FormatException::class, NotFoundException::class)
    abstract fun readText(): String

    abstract fun backwardRange(index: Int): IntArray?
}
