package app.ui.presenter

import app.ui.graphics.ColorValue
import app.ui.layout.LayoutDirection
import app.ui.state.LazyState

/**
 * LifecycleNode's Presenter: foundation's TextContextMenuDataProvider under the copy's names
 * (javap foundation 1.11.1: data(), contentBounds(LayoutCoordinates), position(LayoutCoordinates)
 * = getLazyState(), resolve(u), getPackedSize(u), the position as a packed Offset).
 */
interface Presenter {
    fun getLazyState(): LazyState

    fun resolve(u: LayoutDirection): ColorValue

    fun getPackedSize(u: LayoutDirection): Long
}
