package app.ui7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ble.connection.sd

class LaunchOnScope(
    val scope: CoroutineScope,
    val animation: sd,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Both variants launch animation.d() without waiting for it; variant 0 returns Unit, any
        // other value returns true.
        return when (variant) {
            0 -> {
                scope.launch {
                    animation.d()
                }
                Unit
            }

            else -> {
                scope.launch {
                    animation.d()
                }
                true
            }
        }
    }
}
