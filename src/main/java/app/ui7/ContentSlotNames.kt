package app.ui7

import androidx.compose.runtime.Composer

// Composer members app/ui7/ContentSlot.kt calls under the first commit's names (shared/names.md).

internal fun Composer.R(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

internal fun Composer.U() = skipToGroupEnd()

internal fun Composer.h(value: Boolean): Boolean = changed(value)

internal fun Composer.a0(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

/**
 * `hc.c(content, composer, 0)`, ContentSlot's default kind: by its call, material3 1.5.0-alpha18's
 * `TabKt.Tab_wqdebIU$lambda$1` (`{ TabBaselineLayout(text, icon) }`, R8 folding one slot), whose
 * TabBaselineLayout is private in TabKt with no access bridge (javap); not written.
 */
internal fun app.ble.connection.hc.c(@Suppress("UNUSED_PARAMETER") content: Any?, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Nothing =
    throw IllegalStateException("ContentSlot's default kind is not written: material3 1.5.0-alpha18's TabKt.TabBaselineLayout, private (javap)")
