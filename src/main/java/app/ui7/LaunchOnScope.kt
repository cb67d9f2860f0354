package app.ui7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.TooltipState

class LaunchOnScope(
    val scope: CoroutineScope,
    val animation: TooltipState,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Both variants launch animation.show() without waiting for it; variant 0 returns Unit, any
        // other value returns true.
        return when (variant) {
            0 -> {
                scope.launch {
                    animation.show()
                }
                Unit
            }

            else -> {
                scope.launch {
                    animation.show()
                }
                true
            }
        }
    }
}
