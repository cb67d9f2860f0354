package app.core

/** A JSON array read from its text (`JsonList(body).length()`, `.getObject(i)`): TypedHolder's array kind. */
typealias JsonList = app.action.TypedHolder
