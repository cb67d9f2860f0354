package app.restore

/** LambdaDispatcher kind 2: LazySaveableStateHolder's parent registry and wrapped holder (foundation internal). */
abstract class RestoreScope private constructor()

abstract class RestoreRegistry private constructor()
