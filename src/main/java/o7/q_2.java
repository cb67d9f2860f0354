package o7;

import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.ComposeEnvironment;
import org.jetbrains.compose.resources.ResourceEnvironment;

/** ComposeEnvironment.rememberEnvironment (q_2.a) on the current LocalComposeEnvironment. */
public final class q_2 {
    private q_2() {
    }

    public static ResourceEnvironment a(Composer composer) {
        return ((ComposeEnvironment) composer.consume(s_2.b)).rememberEnvironment(composer, 0);
    }
}
