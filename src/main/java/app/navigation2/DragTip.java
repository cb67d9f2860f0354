package app.navigation2;

/**
 * The default of app.defaults.DefaultLocalFactory kind 21, DragTip.IconAndText: a singleton no
 * file holds and no served class is identified as; it holds nothing.
 */
public final class DragTip {
    public static final DragTip IconAndText = new DragTip();

    private DragTip() {
    }
}
