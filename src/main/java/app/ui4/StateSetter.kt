package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A state's setter by kind, under the name jc kind 2 (app/ble/connection/ContentLambda.kt: kind 13,
 * its positioned callback, stores the box's LayoutCoordinates) and ContentLambda3 kind 12 (kind 18,
 * the 新建模板 name field's onValueChange: the typed text) give the first commit's [PreviewContent],
 * whose kinds these are.
 */
class StateSetter(val state: MutableState<*>, val kind: Int) :
    Function1<Any?, Any?> by @Suppress("UNCHECKED_CAST") PreviewContent(state as MutableState<Any?>, kind)
