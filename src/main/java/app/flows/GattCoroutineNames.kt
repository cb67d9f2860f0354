package app.flows

/**
 * GattCoroutine kind 2's second slot, handed on to app.style.LatestCollector kind 15: no file
 * holds the type or a call that shows what it is, and no caller makes kind 2.
 */
abstract class ValueTarget private constructor()
