/*
 * Holds the coroutine main dispatcher, read once when the class initializes.
 */
package app.render2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher {
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
}
