package tags

/**
 * The device app/ui/ComposeLambda4.kt kind 0 heads a row with: a scanned device of the batch list
 * (its name the label; the surface beside it, R8's ContentLambda kind 4, is app.ui.ContentLambda2
 * kind 4 over a SuotaScannedDevice, its signal), as the first commit's c9.DeviceInfoRowContent
 * heads the connect sheet's rows (the name in a colour state, then a small rounded surface).
 */
typealias Tag = app.ble.coroutine.SuotaScannedDevice
