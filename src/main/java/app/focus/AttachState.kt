package app.focus

/**
 * The attach state a LifecycleNode writes into its owner holder's second slot (TypedHolder kind
 * 13): Uninitialized until a node first attaches, then Attached or Detached.
 */
enum class AttachState {
    Uninitialized,
    Attached,
    Detached,
}
