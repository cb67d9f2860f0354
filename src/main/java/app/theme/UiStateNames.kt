// RippleNodeConfig and its style classes are internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.theme

/**
 * app.coroutines.UiState's focus style and app.coroutines.LabelStyle's base: material3
 * 1.5.0-alpha18's sealed `internal.ripple.RippleNodeConfig.Focus`.
 */
typealias DensityUtils = androidx.compose.material3.internal.ripple.RippleNodeConfig.Focus
