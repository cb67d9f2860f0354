package items

/**
 * The entry ContentLambda3 kind 11's button acts on (compared by instance there); no file shows
 * its members.
 */
interface Entry
