/*
 * Exception built only from a message string, with no cause attached.
 */
package app.events

class SessionException : Exception {
    constructor(message: String) : super(message)
}
