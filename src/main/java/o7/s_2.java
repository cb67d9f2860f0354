package o7;

import androidx.compose.runtime.ProvidableCompositionLocal;
import org.jetbrains.compose.resources.ComposeEnvironment;
import org.jetbrains.compose.resources.Resource;
import org.jetbrains.compose.resources.ResourceEnvironment;
import org.jetbrains.compose.resources.ResourceEnvironmentKt;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * compose-resources' ResourceEnvironmentKt as R8 named it: b = LocalComposeEnvironment, a =
 * getResourceItemByEnvironment (both internal to Kotlin, public to Java).
 */
public final class s_2 {
    public static final ProvidableCompositionLocal<ComposeEnvironment> b = ResourceEnvironmentKt.getLocalComposeEnvironment();

    private s_2() {
    }

    public static ResourceItem a(Resource resource, ResourceEnvironment environment) {
        return ResourceEnvironmentKt.getResourceItemByEnvironment(resource, environment);
    }
}
