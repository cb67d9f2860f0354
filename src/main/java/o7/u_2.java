package o7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.jetbrains.compose.resources.ResourceReader;
import org.jetbrains.compose.resources.ResourceReaderKt;
import org.jetbrains.compose.resources.ResourceReader_androidKt;
import org.jetbrains.compose.resources.ResourceState_blockingKt;

/**
 * compose-resources' ResourceReaderKt as R8 named it: a = LocalResourceReader; with the two
 * composable calls painterResource makes on it (k3.n_2.q = currentOrPreview, k3.t_2.S =
 * rememberResourceState of three keys), internal to Kotlin, public to Java.
 */
public final class u_2 {
    public static final ProvidableCompositionLocal<ResourceReader> a = ResourceReaderKt.getLocalResourceReader();

    private u_2() {
    }

    public static ResourceReader currentOrPreview(ProvidableCompositionLocal<ResourceReader> local, Composer composer) {
        return ResourceReader_androidKt.getCurrentOrPreview(local, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> rememberResourceState(Object key1, Object key2, Object key3, Function0 getDefault, Function2 block, Composer composer) {
        return ResourceState_blockingKt.rememberResourceState(key1, key2, key3, getDefault, block, composer, 0);
    }
}
