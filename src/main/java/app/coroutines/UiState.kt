// RippleNodeConfig and its style classes are internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.coroutines

import androidx.compose.material3.internal.ripple.RippleNodeConfig.Press as AppHelpers
import androidx.compose.material3.internal.ripple.RippleNodeConfig.Hover as AppUtils
import androidx.compose.material3.internal.ripple.RippleNodeConfig.Drag
import app.theme.DensityUtils

// material3 1.5.0-alpha18's internal.ripple.RippleNodeConfig(press, focus, hover, drag); R8 gave
// Press and Drag one type (app.core.AppHelpers), Hover app.core.AppUtils, Focus app.theme.DensityUtils.

/**
 * The style types of focusStyle, status and display choose state-layer alpha and focus animation.
 */
data class UiState(
    val baseStyle:        AppHelpers,
    val focusStyle:       DensityUtils,
    val status:           AppUtils,
    val display:          Drag,
)
