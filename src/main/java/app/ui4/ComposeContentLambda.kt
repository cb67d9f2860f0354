/*
 * Renders one small piece of Compose content chosen by the integer kind, always built from the
 * single integer value: a formatted progress label, a plain number, a number with a plus suffix, a
 * badge or a tab indicator. The caller passes its layout scope as Any, and invoke casts it to the
 * receiver the chosen helper needs, so a scope that does not match the kind throws
 * ClassCastException.
 */
package app.ui4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.i18n.StringResources

internal class ComposeContentLambda(
    private val value: Int,
    private val kind: Int
) {
    /** Renders the content selected by [kind] inside the given layout scope. */
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds 1 and 2 render the same plain number; any other kind outside 0–4 falls to the
        // suffix label, so a value of 99 shows as 99+.
        when (kind) {
            0 -> (scope as RowScope).downloadLabel()
            1 -> (scope as RowScope).valueLabel()
            2 -> (scope as RowScope).valueLabel()
            3 -> (scope as BoxScope).badgedValue()
            4 -> (scope as TabIndicatorScope).tabIndicator()
            else -> (scope as RowScope).suffixLabel()
        }
    }

    @Composable
    fun BoxScope.badgedValue() {
        // The badge is only shown for a positive count
        if (value > 0) {
            // Badge supplies a RowScope receiver to its content, which is what lets the RowScope
            // helper valueLabel be called inside it.
            Badge(containerColor = MaterialTheme.colorScheme.primary) { valueLabel() }
        }
    }

    @Composable
    fun RowScope.downloadLabel() {
        Text(text = StringResources.localized("下载中 %s%%", arrayOf<Any>(value)))
    }

    @Composable
    fun RowScope.suffixLabel() {
        Text(text = "$value+")
    }

    @Composable
    fun RowScope.valueLabel() {
        Text(text = value.toString())
    }

    @Composable
    fun TabIndicatorScope.tabIndicator() {
        // Here value is the selected tab index given to tabIndicatorOffset, and Dp.Unspecified
        // leaves the indicator without a fixed width.
        TabRowDefaults.PrimaryIndicator(
            modifier = Modifier.tabIndicatorOffset(value),
            width = Dp.Unspecified
        )
    }
}
