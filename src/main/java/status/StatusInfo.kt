package status

/**
 * The value app/ui/ComposeLambda4.kt's default kind reads from its state and hands to
 * panels.StatusPanelKt.StatusPanel: the app's settings (the first commit's ComposableBlockLambda
 * mode 5, which builds that kind, reads the same state as AppSettings).
 */
typealias StatusInfo = settings.AppSettings
