package compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for RowScope.AnimatedVisibility (androidx.compose.animation.AnimatedVisibilityKt), a
 * @Composable that compiled-form code cannot call. The callers' form (m.f0_2.b) passes the
 * RowScope receiver, visible, modifier, enter, exit, label and content; a null slot takes the
 * library default (modifier Modifier, enter fadeIn() + expandHorizontally(), exit fadeOut() +
 * shrinkHorizontally(), label "AnimatedVisibility"). content is a compiled composable lambda
 * (Function3<AnimatedVisibilityScope, Composer, Int, Unit>).
 */
object AnimatedVisibilityKt {
    @JvmStatic
    fun AnimatedVisibility(
        scope: RowScope,
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            with(scope) {
                AnimatedVisibility(
                    visible = visible,
                    modifier = modifier ?: Modifier,
                    enter = enter ?: (fadeIn() + expandHorizontally()),
                    exit = exit ?: (fadeOut() + shrinkHorizontally()),
                    label = label ?: "AnimatedVisibility",
                    content = compose.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(content),
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The plain AnimatedVisibility(visible, modifier, enter, exit, label, content) (callers' form
     * m.f0_2.c: the same values, then composer, changed and default); `default` bits: modifier 1,
     * enter 2, exit 3, label 4; a defaulted or null slot takes the library default (enter fadeIn() +
     * expandIn(), exit shrinkOut() + fadeOut(), label "AnimatedVisibility").
     */
    @JvmStatic
    fun AnimatedVisibility(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = visible,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enter = if (default and (1 shl 2) != 0 || enter == null) (fadeIn() + androidx.compose.animation.expandIn()) else enter,
                exit = if (default and (1 shl 3) != 0 || exit == null) (androidx.compose.animation.shrinkOut() + fadeOut()) else exit,
                label = if (default and (1 shl 4) != 0 || label == null) "AnimatedVisibility" else label,
                content = compose.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(content),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) (callers' form
     * ui.widgets.ActionSwitchLambda kind 1: the build dropped the receiver, which the library body
     * does not use, so callers pass ColumnScopeInstance; then composer, changed and default);
     * `default` bits: modifier 1, enter 2, exit 3, label 4; a defaulted or null slot takes the
     * library default (enter fadeIn() + expandVertically(), exit fadeOut() + shrinkVertically(),
     * label "AnimatedVisibility").
     */
    @JvmStatic
    fun AnimatedVisibility(
        scope: ColumnScope,
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            with(scope) {
                AnimatedVisibility(
                    visible = visible,
                    modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                    enter = if (default and (1 shl 2) != 0 || enter == null) (fadeIn() + expandVertically()) else enter,
                    exit = if (default and (1 shl 3) != 0 || exit == null) (fadeOut() + shrinkVertically()) else exit,
                    label = if (default and (1 shl 4) != 0 || label == null) "AnimatedVisibility" else label,
                    content = compose.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(content),
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Transition<T>.AnimatedVisibility's body AnimatedVisibilityImpl(transition, visible, modifier,
     * enter, exit, content) (callers' form ui.widgets.DragMetrics.stateContent: those values, then
     * composer and changed; no default bits). It is reached through the public
     * Transition.AnimatedVisibility, which passes the same values to it. visible is a (T) -> Boolean;
     * a null slot takes the public function's default.
     */
    @JvmStatic
    fun AnimatedVisibilityImpl(
        transition: Transition<*>,
        visible: Any,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            (transition as Transition<Any?>).AnimatedVisibility(
                visible = visible as (Any?) -> Boolean,
                modifier = modifier ?: Modifier,
                enter = enter ?: (fadeIn() + androidx.compose.animation.expandIn()),
                exit = exit ?: (androidx.compose.animation.shrinkOut() + fadeOut()),
                content = compose.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(content),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
