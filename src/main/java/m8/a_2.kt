package m8

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * A composable-singletons holder (R8 name). [b] is the content of the red (error-coloured)
 * TextButton of LambdaDispatcher kind 2, onClick app.action.m0_2(22, store). Its label is not in
 * the code, so it draws nothing here.
 */
object a_2 {
    @JvmField
    val b: Function3<RowScope, Composer, Int, Unit> = { _, composer, changed ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The label is not recovered.
        } else {
            composer.skipToGroupEnd()
        }
    }
}
