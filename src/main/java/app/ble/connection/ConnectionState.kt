package app.ble.connection

/**
 * The state half of a [DeviceKey] (a device address with the connection state a caller waits
 * for; [WaiterKey] pairs such a key with the waiting continuation). DeviceKey matches it by
 * identity and hashes it with its own hashCode, so it has no equals of its own: each state object
 * keys its own waiters. No first-commit file reads a member of it (DeferredComposable kind 1 and
 * MultiLambda kind 4 only hand it on), so it holds none. GUESS: an open class with no members.
 */
open class ConnectionState
