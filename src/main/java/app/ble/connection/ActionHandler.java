/*
 * Draws a captured GraphicsLayer into whatever ContentDrawScope it is given, for use as a draw
 * callback.
 */
package app.ble.connection;

import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {

    /**
     * Chooses the branch in invoke, but both branches make the same drawLayer call, so every value
     * of kind gives the same drawing.
     */
    public final int kind;
    public final GraphicsLayer action;

    public ActionHandler(GraphicsLayer action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to ContentDrawScope without a check, so any other type throws
        // ClassCastException; the callback always returns Unit.
        switch (kind) {
            case 0: {
                GraphicsLayer action = this.action;
                GraphicsLayerKt.drawLayer((ContentDrawScope) obj, action);
                break;
            }
            default: {
                GraphicsLayer action = this.action;
                GraphicsLayerKt.drawLayer((ContentDrawScope) obj, action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
