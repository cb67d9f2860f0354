/*
 * Composable lambda that takes a Composer and a flags integer and calls one of two IconCatalog
 * layouts. Both layouts get the same captured tabs, tab count, content factory, backdrop and
 * modifier. The value field picks the layout: 0 calls LargeContainerIcon and anything else calls
 * CompactContainerIcon. The result is always Unit.
 */
package app.backdrop;

import kotlin.jvm.functions.Function1;
import app.functions.Function2;

import com.kyant.backdrop.backdrops.LayerBackdrop;

import icons.IconCatalog;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutLambda implements Function2 {
    /**
     * Layout selector, taken from the constructor's last argument: 0 for the large layout,
     * anything else for the compact one.
     */
    public final int value;
    public final List tabs;
    public final int tabCount;
    public final Function1 contentFactory;
    public final LayerBackdrop tint;
    public final Modifier configState;
    @Override
    public final Object invoke(Object composer, Object additionalInfo) {
        Composer composerImpl;
        int intValue;
        switch (this.value) {
            case 0: {
                composerImpl = (Composer) composer;
                ((Integer) additionalInfo).getClass();
                // The flags passed on are always built from 1, whatever integer the caller
                // supplied.
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                IconCatalog.LargeContainerIcon(this.tabs, this.tabCount, this.contentFactory, this.tint, this.configState, composerImpl, intValue);
                break;
            }
            default: {
                composerImpl = (Composer) composer;
                ((Integer) additionalInfo).getClass();
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                IconCatalog.CompactContainerIcon(this.tabs, this.tabCount, this.contentFactory, this.tint, this.configState, composerImpl, intValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * i3 becomes the layout selector.
     */
    public LayoutLambda(List list, int i, Function1 function1, LayerBackdrop backdropLayer, Modifier modifier, int i2, int i3) {
        super();
        this.value = i3;
        this.tabs = list;
        this.tabCount = i;
        this.contentFactory = function1;
        this.tint = backdropLayer;
        this.configState = modifier;
    }
}
