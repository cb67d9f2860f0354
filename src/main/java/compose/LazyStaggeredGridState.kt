// placementScopeInvalidator and ObservableScopeInvalidator are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for foundation 1.11.1's LazyStaggeredGridState.placementScopeInvalidator, whose getter
 * (`getPlacementScopeInvalidator-zYiylxw$foundation`) Java cannot name: the read of it that ties the
 * placement scope to the state (ObservableScopeInvalidator.attachToScope), as
 * LazyStaggeredGridMeasureKt.measure$lambda$0$37 does after placing (app/grid/ResolveInfoAction.java).
 */
object LazyStaggeredGridState {
    @JvmStatic
    fun attachPlacementScopeInvalidator(state: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState) {
        state.placementScopeInvalidator.attachToScope()
    }
}
