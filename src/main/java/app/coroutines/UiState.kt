package app.coroutines

import app.core.AppHelpers
import app.core.AppUtils
import app.theme.DensityUtils

/**
 * The style types of focusStyle, status and display choose state-layer alpha and focus animation.
 */
data class UiState(
    val baseStyle:        AppHelpers,
    val focusStyle:       DensityUtils,
    val status:           AppUtils,
    val display:          AppHelpers,
)
