package app.position

/** ActionThunk kind 19: a position the resolver takes (foundation internal). */
abstract class PositionSource private constructor()
