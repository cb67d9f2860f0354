package app.state

/**
 * Compose's MutableState under the name app.activation.FirmwareTask gives it (loadFirmwareTasks'
 * load state, selection and list; animateDropLock's lock and counter): it reads and writes
 * `value`, and the activation dialog hands it its `mutableStateOf` holders.
 */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
