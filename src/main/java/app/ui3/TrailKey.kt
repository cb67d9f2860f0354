/*
 * Wraps an item key so equality and hashing follow that key.
 */
package app.ui3

data class TrailKey(val itemKey: Any)
