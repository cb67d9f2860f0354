/*
 * A no-argument callback over three caller-owned state holders, whose behaviour is fixed by mode
 * at construction. Mode 0 resets the holders. Any other mode counts quick taps and writes TRUE to
 * the third holder on the fifth tap. PointerActivationHandler builds it in mode 0 over its drag
 * state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ActivationCounterAction implements Function0 {

    public final int mode;
    public final MutableState tapCount;
    public final MutableState lastTapTime;
    public final MutableState activated;

    public ActivationCounterAction(MutableState tapCount, MutableState lastTapTime, MutableState activated, int mode) {
        this.mode = mode;
        this.tapCount = tapCount;
        this.lastTapTime = lastTapTime;
        this.activated = activated;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sets both tap holders to -1 and clears activated with Offset(0L). Any other
        // mode counts taps.
        if (mode == 0) {
            tapCount.setValue(-1);
            lastTapTime.setValue(-1);
            MutableState m = this.activated;
            Object retreat = compose.Offset.box(0L);
            m.setValue(retreat);
            return kotlin.Unit.INSTANCE;
        } else {
            // 2 秒内连续点击计数，满 5 次后重置并置为 TRUE
            long now = System.currentTimeMillis();
            int current = ((Number) this.tapCount.getValue()).intValue();
            int next;
            // The 2000 ms window runs from the first tap of a streak, because lastTapTime is
            // written only when a streak starts. Taps at 0, 800, 1500, 1900 and 1990 ms reach
            // five, but a tap 2100 ms after the first restarts the count at 1.
            if (current == 0 || now - ((Number) lastTapTime.getValue()).longValue() > 2000) {
                this.lastTapTime.setValue(now);
                next = 1;
            } else {
                next = ((Number) this.tapCount.getValue()).intValue() + 1;
            }
            this.tapCount.setValue(Integer.valueOf(next));
            if (next >= 5) {
                this.tapCount.setValue(0);
                this.lastTapTime.setValue(0L);
                this.activated.setValue(Boolean.TRUE);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
