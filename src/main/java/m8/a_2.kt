package m8

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Composable singletons: [b] is the label of the button that discards the unclosed projects (LambdaDispatcher kind 2). */
object a_2 {
    private val discardLabel: @Composable RowScope.() -> Unit = { Text("丢弃") }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val b: Function3<RowScope, Composer, Int, Unit> = compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(discardLabel)
}
