package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// What app/ui/FilterBarContent.kt names in this package: the Composer's members under its names,
// the callback types it takes (plain Kotlin function types: its callers hand it Function0 and
// Function1 lambdas) and SectionTitle.

/** A click callback (FilterBarContent's Action). */
typealias FilterBarAction = () -> Any?

/** A one-argument callback (FilterBarContent's Function1: the picked command). */
typealias FilterBarCallback = (Any?) -> Any?

/** shouldRender(bit, run) = shouldExecute(run, bit) (names.md: composer R). */
internal fun Composer.shouldRender(bit: Int, run: Boolean): Boolean = shouldExecute(run, bit)

/** The compound key hash (names.md: composer T). */
internal val Composer.groupKeyHash: Int get() = compoundKeyHash

/** currentCompositionLocalMap (names.md: composer m()). */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** end(true) after startReusableNode = endNode(); end(false) after startReplaceGroup = endReplaceGroup(). */
internal fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** changed(value) for an object. */
internal fun Composer.changedValue(value: Any?): Boolean = changed(value)

/**
 * A titled section of the batch editor's 添加指令 menu (FilterBarContent kind 0): its title over
 * its entries (a compiled composable lambda). GUESS: the look (the title in the theme's medium
 * label style and primary colour); no file holds SectionTitle's body.
 */
object SectionTitle {
    @JvmStatic
    fun render(title: String, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column {
                Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                compose.asComposable<@Composable () -> Unit>(content)()
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
