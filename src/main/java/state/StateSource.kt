package state

/**
 * What StateHolder kind 4 is created from (handed to its StateLambda). No caller reads a member
 * through this type.
 */
interface StateSource
