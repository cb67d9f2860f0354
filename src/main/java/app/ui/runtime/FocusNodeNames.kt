package app.ui.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

/** LifecycleNode's ComputedState: the State derivedStateOf gives. */
typealias ComputedState = androidx.compose.runtime.State<Any?>

/** LifecycleNode's ComposerUtils.lazy: runtime's derivedStateOf (its derivedData delegate). */
object ComposerUtils {
    fun lazy(calculation: () -> Any?): ComputedState = derivedStateOf(calculation)
}

/** Node2's ComposerDefaults.policy: runtime's neverEqualPolicy() (its localCoordinates state's). */
object ComposerDefaults {
    val policy: SnapshotMutationPolicy<Any?> get() = neverEqualPolicy()
}

/** Node2's State(value, policy): runtime's mutableStateOf(value, policy). */
fun State(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
