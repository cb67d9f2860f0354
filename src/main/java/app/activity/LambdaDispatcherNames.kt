package app.activity

import app.navigation.NavigationController

/*
 * LambdaDispatcher kinds 7 and 8: the back handlers activity-compose's BackHandler and
 * PredictiveBackHandler register (activity-compose 1.12.0's ComposeBackHandler and
 * ComposePredictiveBackHandler, both private classes, javap: package-private final class). Their
 * base class is BackHandlerCompat, whose copy the first commit holds as app.navigation's
 * NavigationController; the library's own effects cast to that base class before addHandler.
 */
internal typealias ResultCallback = NavigationController

internal typealias RequestCallback = NavigationController
