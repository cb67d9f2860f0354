package k3

import androidx.compose.material.icons.filled.RotateLeft

/** R8's merged collection helpers (k3.t_2): K = listOf(element). */
object t_2 {
    fun <T> K(element: T): List<T> = listOf(element)

    /** Filled.RotateLeft (app.ui.ComposableSingletons kind 14, 左转90°; material-icons' getters merged here by R8). */
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.RotateLeft

    /** compose-resources' rememberResourceState of three keys (painterResource's loads; o7.u_2). */
    fun S(key1: Any, key2: Any, key3: Any, getDefault: () -> Any?, block: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer) =
        o7.u_2.rememberResourceState(key1, key2, key3, getDefault, block, composer)
}
