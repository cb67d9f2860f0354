package app.ui

import androidx.compose.runtime.MutableState

/**
 * StateUpdater over a typed holder (ElementPanelContent's list panel place, an Offset holder, and
 * its add menu's Boolean one): the same setter, the holder taken as it is.
 */
@Suppress("UNCHECKED_CAST")
fun StateUpdater(stateSetter: MutableState<out Any?>, lambdaIndex: Int): StateUpdater =
    StateUpdater(stateSetter as MutableState<Any?>, lambdaIndex)
