package panels

import tasks.TaskInfo

/**
 * The content of app/ui/ComposeLambda4.kt kind 18's surface, R8's PanelContentLambda(task, onFetch,
 * kind, marker): app.ui9.SettingsPageLambda's state-first constructor (the trailing byte separates
 * it from the one that forces kind 3); kind 0 is the OTA result's full-width finish button.
 */
@Suppress("UNCHECKED_CAST")
fun PanelContentLambda(task: TaskInfo, onFetch: () -> Any?, kind: Int, marker: Byte): app.ui9.SettingsPageLambda =
    app.ui9.SettingsPageLambda(task, onFetch as () -> Unit, kind, marker)
