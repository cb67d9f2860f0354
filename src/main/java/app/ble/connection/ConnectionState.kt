package app.ble.connection

/**
 * The state half of a [DeviceKey] (a device address with the connection state a caller waits
 * for; [WaiterKey] pairs such a key with the waiting continuation). DeviceKey matches it by
 * identity and hashes it with its own hashCode, so it has no equals of its own: each state object
 * keys its own waiters. No first-commit file reads a member of it, so it holds none. GUESS: an open
 * class with no members. (DeferredComposable kind 1 and MultiLambda kind 4 name a library type so,
 * the decompiler's one name for two: material3's Typography and TextFieldColors, by the calls they
 * hand it to.)
 */
open class ConnectionState
