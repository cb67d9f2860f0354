/*
 * Holds captured nodes, their composable contents, content hashes and debug strings, each keyed by
 * Any, plus an overall IntSize.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

data class MorphSnapshot(
    val nodes: Map<Any, CapturedMorphNode>,
    val contents: Map<Any, @Composable () -> Unit>,
    val contentHashes: Map<Any, Int>,
    val debugInfos: Map<Any, String?>,
    val size: IntSize,
)
