package z0

import androidx.compose.runtime.MutableFloatState

/**
 * material3's internal BaseCircularWavyProgressNode and BaseLinearWavyProgressNode (R8's z0.o_2 / z0.q_2, by
 * their order; javap of 1.5.0-alpha18: package-private abstract classes, their `waveOffsetState` /
 * `waveOffset` getters protected): app.device.actions.LambdaDispatcher kinds 16 and 17, which throw. Stand-ins
 * no caller can make.
 */
abstract class o_2 private constructor() {
    abstract val B: MutableFloatState
}

abstract class q_2 private constructor() {
    abstract val z: MutableFloatState
}
