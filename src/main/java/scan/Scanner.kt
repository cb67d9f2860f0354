package scan

/**
 * A scanner of the advanced (batch) mode that EpdSessionManager holds as its `controller`; its
 * scannerFactory makes one per start. The only kind is app.ble.coroutine.BleScanner, which
 * stopController casts to.
 */
interface Scanner
