package app.activation

/** A firmware model of the activation dialog's model menu (app.ui.ComposeLambda kind 2). */
typealias FirmwareEntry = FwOption
