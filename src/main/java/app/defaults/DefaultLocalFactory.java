/*
 * Returns a default value for a Compose composition local or a piece of remembered state, with the
 * branch picked by kind, which is fixed when the object is built. Each call to invoke builds a
 * fresh object, so two calls with the same kind give separate state holders. Some kinds have no
 * default and throw instead of returning.
 */
package app.defaults;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import java.util.UUID;
import app.navigation2.DragTip;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class DefaultLocalFactory implements Function0<Object> {
    /**
     * Decides alone which branch invoke runs, so one class serves as many different default
     * providers.
     */
    public final int kind;

    public DefaultLocalFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 24 and 28 throw IllegalStateException, and kind 23 also never returns normally.
        // Every other kind returns a value.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                // Kinds 1 and 19 both give a new false boolean state. Under structural equality,
                // writing a value that equals the current one does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // An int state starting at 0 that holds its value without boxing, unlike the
                // Integer state that kind 5 builds.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 3:
                // Kinds 3, 4, 7, 11, 12 and 20 all build this empty-string state, but each call
                // still yields a separate state object.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                // Starts at first visible item 0 with a scroll offset of 0.
                return new LazyListState(0, 0);
            case 7:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // Kinds 8 and 9 give a state that holds null until something is written to it.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                // Single-element arrays put the grid at item index 0 with offset 0.
                return new LazyStaggeredGridState(new int[]{0}, new int[]{0}, null);
            case 11:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                // A new random UUID string on every call, so no two calls share an id.
                return UUID.randomUUID().toString();
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15: {
                // Kinds 15, 16 and 22 return null. Kinds 15 and 16 first read their owner object's
                // INSTANCE.
                Object local = LocalActivityResultRegistryOwner.INSTANCE;
                return null;
            }
            case 16: {
                Object local = LocalOnBackPressedDispatcherOwner.INSTANCE;
                return null;
            }
            case 17:
                // PullToRefreshStateImpl() is PullToRefreshStateImpl(Animatable(0f, Float.VectorConverter)).
                return new PullToRefreshStateImpl();
            case 18:
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return DragTip.IconAndText;
            case 22: {
                // An owner object's compositionLocalOf { null } default, as kinds 15 and 16. The
                // first commit read the object's local field (app.navigation2.DefaultProvider.provider)
                // for its class initialisation only; in the served owner objects of that shape
                // (LocalViewModelStoreOwner, LocalNavigationEventDispatcherOwner) the field is private.
                return null;
            }
            case 23: {
                // composeRuntimeError is given the message. The KotlinNothingValueException after
                // it means this case has no normal exit even if that call returns.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 24:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 25:
                // A new IdleState on every call.
                return new app.state.IdleState();
            case 26:
                return RectangleShapeKt.getRectangleShape();
            case 27: {
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives at least 65536
                // and at most 2147483647, without overflowing int.
                kotlin.random.Random defaultRandom = kotlin.random.Random.Default;
                // random value in [65536, Integer.MAX_VALUE]
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            }
            case 28:
                // Kind 28 has no default value and throws IllegalStateException with this escaped
                // message.
                throw new IllegalStateException("\u672a\u63d0\u4f9b FontTool\uff0c\u8bf7\u5728 App \u6839\u8282\u70b9\u5305\u88f9 LocalFontTool provides FontTool(context)");
            // Any kind not listed above, such as 29 or a negative number, lands here and gets the
            // solid colour.
            default:
                // SolidColor(Color(0x4DFFEB3B)), the autofill highlight (DefaultInsetsProvider returns the same colour).
                return compose.SolidColor.create(ColorKt.Color(1308617531));
        }
    }
}
