package app.editor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sections.SectionItemContent

/**
 * The behaviour depends on kind. 0 registers all items, 1 maps an index to its section key, and
 * any other value picks a pair by move direction.
 */
@Suppress("UNCHECKED_CAST")
class ListRenderLambda(val kind: Int, val items: List<Any?>) : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = when (kind) {
            0 -> {
                val scope = value as LazyListScope
                // The content type is left at its default.
                scope.items(
                    items.size, ListRenderLambda(1, items) as (Int) -> Any,
                    itemContent = composableLambdaInstance(145707397, true, SectionItemContent(1, items))
                        .let { compose.asComposable<@Composable LazyItemScope.(Int) -> Unit>(it) },
                )
                Unit
            }
            // value must be an Int index within items, and the item must be an EditorSection.
            1 -> (items[value as Int] as EditorSection).key
            else -> {
                val scope = value as AnimatedContentTransitionScope<Any?>
                // indexOf gives -1 for an item that is not in the list, so a missing item takes
                // part in the comparison as -1.
                val from = items.indexOf(scope.initialState)
                val to = items.indexOf(scope.targetState)
                // Only a strictly forward move uses the first pair. Equal indices take the second
                // pair.
                // The offsets are the code's merged lambdas okio.internal.b_2 13, 14 and 15 (no file
                // holds them): 13 the full width, 14 and 15 its negation (GUESS from their use: the
                // new content comes in from the side the move goes to, the old one leaves to the
                // other).
                if (to > from) {
                    ContentTransform(
                        slideInHorizontally { it },
                        slideOutHorizontally { -it }
                    )
                } else {
                    ContentTransform(
                        slideInHorizontally { -it },
                        slideOutHorizontally { it }
                    )
                }
            }
        }
    }
