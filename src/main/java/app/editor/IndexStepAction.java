/*
 * Turns a stored index into a deferred callback: invoke passes a value derived from the index to
 * onIndex and returns kotlin.Unit.
 */
package app.editor;

public final class IndexStepAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kotlin.jvm.functions.Function1 onIndex;

    public final int index;

    public IndexStepAction(int index, int kind, kotlin.jvm.functions.Function1 onIndex) {
        this.kind = kind;
        this.onIndex = onIndex;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int value;
        // Kind 1 passes index minus one and kind 2 passes index plus one; every other kind passes
        // the index unchanged. For index 3, kind 1 gives 2 and kind 2 gives 4. There is no bounds
        // check, so index 0 with kind 1 yields -1.
        switch (this.kind) {
            case 0:
                value = this.index;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
            case 1:
                value = this.index - 1;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
            case 2:
                value = this.index + 1;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
            case 3:
                value = this.index;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
            case 4:
                value = this.index;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
            default:
                value = this.index;
                this.onIndex.invoke(Integer.valueOf(value));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
