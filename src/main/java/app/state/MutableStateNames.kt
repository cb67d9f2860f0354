package app.state

/**
 * Compose's MutableState under the name app.activation.FirmwareTask gives it (loadFirmwareTasks'
 * load state, selection and list; animateDropLock's lock and counter): it reads and writes
 * `value`, and the activation dialog hands it its `mutableStateOf` holders.
 */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The placed flag MultiLambda kind 11 sets: a MutableState of a Boolean. */
typealias ObservableState = androidx.compose.runtime.MutableState<Boolean>
