package app.activation

/**
 * The activation code panel's load state (ProvisionContent shows its footer button by kind): Idle, Ready and
 * Failed (Java singletons), LoadError and ActivateError with their message, and ActivationResult
 * with the code. Open rather than sealed because some of the kinds are Java classes in this
 * package's other files. DismissCallback kind 8 skips its callback while the state is Idle.
 */
abstract class LoadState
