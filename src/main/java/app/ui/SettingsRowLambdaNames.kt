package app.ui

import androidx.compose.runtime.MutableState

/**
 * SettingsRowLambda over two states of any type (app/settings/ui/SettingsGroupContent.kt hands
 * it `j1_2<*>` states, the JVM's raw MutableState): each case casts what it reads.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsRowLambda(caseIndex: Int, configState: MutableState<*>, indexState: MutableState<*>): SettingsRowLambda =
    SettingsRowLambda(caseIndex, configState as MutableState<Any?>, indexState as MutableState<Any?>)
