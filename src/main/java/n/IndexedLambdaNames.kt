package n

/** KeyframesSpec.KeyframesSpecConfig (n.j0_2), as app.ble.connection.IndexedLambda kind 16 builds one. */
typealias j0_2 = androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<Float>
