/*
 * Mutable holder for one DragState reference, null until it is assigned.
 */
package app.backdrop;

public final class ShadowHolder {

    public DragState shadowState;
}
