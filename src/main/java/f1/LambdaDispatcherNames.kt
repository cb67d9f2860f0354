package f1

/** runtime's MutableVector (R8's f1.e_2; app.device.actions.LambdaDispatcher kind 1's collected measure results). */
typealias e_2<T> = androidx.compose.runtime.collection.MutableVector<T>
