package app.textinput

/** ActionThunk kind 20: a holder whose callback takes a text event. */
class TextHolder(val callback: (TextEvent) -> Unit)

/** ActionThunk kind 20's event (no file holds its fields). */
abstract class TextEvent
