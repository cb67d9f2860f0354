/*
 * Tags an item key, so it never equals a HeadKey or IconKey.
 */
package app.ui3

data class BoxKey(val itemKey: Any)
