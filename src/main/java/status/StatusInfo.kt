package status

/**
 * The value app/ui/ComposeLambda4.kt's default kind reads from its state and hands to
 * panels.StatusPanelKt.StatusPanel; named only by that cast: no file or caller reads a member of it.
 */
interface StatusInfo
