package media

/**
 * The state app/ui/ComposeLambda4.kt kind 17 hands to MediaScreen (and to the optional action
 * factory); it is named only by that cast: no file or caller reads a member of it.
 */
interface MediaState
