/*
 * Composable lambda that takes a Composer and a flags integer and calls either NavigationBar or
 * NavigationItems with the same captured arguments. The value field chooses: 0 calls NavigationBar
 * and anything else calls NavigationItems. The flags come from the captured focusState with bit 1
 * forced on, not from the integer passed at call time. The result is always Unit.
 */
package app.backdrop;

import kotlin.jvm.functions.Function1;
import app.functions.Function2;

import com.kyant.backdrop.backdrops.LayerBackdrop;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShadowContentLambda implements Function2 {
    public final Function1 contentFactory;
    /**
     * Captured flags that are combined with 1 before the call; for example 6 becomes 7 and 7 stays
     * 7.
     */
    public final int focusState;
    public final List tabs;
    public final int tabCount;
    public final LayerBackdrop tint;
    public final int value;
    /**
     * Boolean passed as the fifth argument of both navigation calls.
     */
    public final boolean selectedTabIndex;
    public final Modifier configState;
    @Override
    public final Object invoke(Object composer, Object additionalInfo) {
        Composer composerImpl;
        int trackingCallback;
        switch (this.value) {
            case 0: {
                composerImpl = (Composer) composer;
                ((Integer) additionalInfo).getClass();
                trackingCallback = RecomposeScopeImplKt.updateChangedFlags(this.focusState | 1);
                NavigationBarKt.NavigationBar(this.tabs, this.tabCount, this.contentFactory, this.tint, this.selectedTabIndex, this.configState, composerImpl, trackingCallback);
                break;
            }
            default: {
                composerImpl = (Composer) composer;
                ((Integer) additionalInfo).getClass();
                trackingCallback = RecomposeScopeImplKt.updateChangedFlags(this.focusState | 1);
                NavigationBarKt.NavigationItems(this.tabs, this.tabCount, this.contentFactory, this.tint, this.selectedTabIndex, this.configState, composerImpl, trackingCallback);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * i3 chooses the call, i2 becomes focusState, and z becomes the boolean passed on.
     */
    public ShadowContentLambda(List list, int i, Function1 function1, LayerBackdrop backdropLayer, boolean z, Modifier modifier2, int i2, int i3) {
        super();
        this.value = i3;
        this.tabs = list;
        this.tabCount = i;
        this.contentFactory = function1;
        this.tint = backdropLayer;
        this.selectedTabIndex = z;
        this.configState = modifier2;
        this.focusState = i2;
    }
}
