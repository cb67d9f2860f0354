package app.state

/**
 * The default value of app.defaults.DefaultLocalFactory kind 25: an idle state that holds nothing.
 */
class IdleState
