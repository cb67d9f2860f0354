package app.handles

/**
 * The label app.ble.ui.PreviewSlot kind 1 draws beside its colour swatch (the payload's .label).
 * No file of the first commit builds one.
 */
class ButtonText(@JvmField val label: String)
