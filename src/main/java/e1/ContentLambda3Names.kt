// createCompositionCoroutineScope is @PublishedApi internal in compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e1

import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Names from app/ble/connection/ContentLambda3.kt: h0_2.g = the scope rememberCoroutineScope
 * remembers (createCompositionCoroutineScope); [MutableStateAny] is the MutableState the file
 * reads raw (e1.j1_2 with no type argument).
 */
object h0_2 {
    fun g(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
}

typealias MutableStateAny = androidx.compose.runtime.MutableState<Any?>
