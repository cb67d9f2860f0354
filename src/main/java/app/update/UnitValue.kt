package app.update

/**
 * The overlay screen Content (HomeScreenKt) picks over the tabbed home, in its priority order;
 * null (no overlay) shows the tabs.
 */
enum class UnitValue {
    BaseOtaExecution,
    TemplateEditor,
    TemplateMyProjects,
    Account,
    Advanced,
    BaseFirmwarePicker
}
