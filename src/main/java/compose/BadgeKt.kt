package compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 Badge and BadgedBox (androidx.compose.material3.BadgeKt), @Composables
 * (Badge's JVM name is mangled for its Color parameters). Parameters are the compiled form callers
 * pass: Colors as packed Long, then composer, changed and the `default` bits.
 */
object BadgeKt {
    /** Badge(modifier, containerColor, contentColor, content); default bits: modifier 1, containerColor 2, contentColor 4, content 8. */
    @JvmStatic
    fun Badge(
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        content: Function3<RowScope, Composer, Int, Unit>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            val container = if (default and 2 != 0) BadgeDefaults.containerColor else Color(containerColor.toULong())
            // The compiled-form content is the JVM form of a @Composable RowScope.() -> Unit.
            @Suppress("UNCHECKED_CAST")
            val rowContent = if (default and 8 != 0) null else asComposable<(@Composable RowScope.() -> Unit)?>(content)
            androidx.compose.material3.Badge(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                containerColor = container,
                contentColor = if (default and 4 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** BadgedBox(badge, modifier, content); default bits: modifier 2. Both slots are compiled-form BoxScope content. */
    @JvmStatic
    fun BadgedBox(
        badge: Function3<BoxScope, Composer, Int, Unit>,
        modifier: Modifier?,
        content: Function3<BoxScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val badgeContent = asComposable<@Composable BoxScope.() -> Unit>(badge)
        @Suppress("UNCHECKED_CAST")
        val boxContent = asComposable<@Composable BoxScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.BadgedBox(
                badge = badgeContent,
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                content = boxContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
