/*
 * Two-mode composable callback whose eight Object-typed fields hold different types depending on
 * which constructor ran. For kind 0, invoke resolves an AppSession, from the captured value or
 * else from sessionState. It maps that session through RequestUtils' switch table, then either
 * runs the launcher with a remembered StateSetter or shows BleScreens.OtaExecutionPanel for the
 * current ExecutionState. Kind 1 forwards its fields directly to material3's DateInputContent.
 * Every branch opens and closes its own replace group, so the composer's group structure stays
 * balanced.
 */
package app.ui;

import app.action.ActionThunk;
import app.action.StateSetter;
import app.ble.coroutine.ExecutionState;
import app.ui4.MainScreenKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class MultiModeContent implements Function2 {
    public final int kind;
    /**
     * owner through fifth are cast in invoke according to kind. Kind 0 expects AppSession
     * (nullable), ComposableLambda, three MutableStates and three Function0s. Kind 1 expects the
     * date-input arguments, so a mismatched constructor throws ClassCastException.
     */
    public final Object owner;
    public final Function binder;
    public final Object state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 0 constructor. session may be null; in that case invoke reads sessionState on every
     * pass.
     */
    public MultiModeContent(AppSession session, ComposableLambda launcher, MutableState launchState, MutableState sessionState, MutableState executionState, Function0 onStart, Function0 onCancel, Function0 onClose) {
        this.kind = 0;
        this.owner = session;
        this.binder = launcher;
        this.state = launchState;
        this.first = sessionState;
        this.second = executionState;
        this.third = onStart;
        this.fourth = onCancel;
        this.fifth = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                AppSession session = (AppSession) this.owner;
                ComposableLambda launcher = (ComposableLambda) this.binder;
                MutableState launchState = (MutableState) this.state;
                // Stored as MutableState but only read through getValue here.
                State sessionState = (MutableState) this.first;
                State executionState = (MutableState) this.second;
                Function0 onStart = (Function0) this.third;
                Function0 onCancel = (Function0) this.fourth;
                Function0 onClose = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // -1 stands for no session. It stays -1 only when both the captured session
                    // and sessionState's current value are null.
                    int i = -1;
                    if (session == null) {
                        session = (AppSession) sessionState.getValue();
                    }
                    if (session != null) {
                        // The table is indexed by ordinal. A result of 1 selects the OTA panel and
                        // 2 selects the launcher. Any other value, 0 included, reaches the
                        // throwing branch.
                        i = RequestUtils.$SwitchMap$app$ui$AppSession[session.ordinal()];
                    }
                    if (i != -1) {
                        // The Composer.Empty sentinel is fetched once and compared in both
                        // remember checks below.
                        Object empty = Composer.Companion.getEmpty();
                        if (i != 1) {
                            if (i == 2) {
                                composer.startReplaceGroup(-1701306671);
                                boolean changed = composer.changed(launchState);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == empty) {
                                    // StateSetter kind 1 over launchState is rebuilt only when
                                    // launchState changed or the stored value is Composer.Empty.
                                    remembered = new StateSetter(launchState, 1);
                                    composer.updateRememberedValue(remembered);
                                }
                                // The launcher gets the remembered setter and 0 as its changed
                                // flags.
                                launcher.invoke((Function0) remembered, composer, Integer.valueOf(0));
                                composer.endReplaceGroup();
                            } else {
                                // An unexpected table value still opens and closes an empty group,
                                // then throws NoWhenBranchMatchedException.
                                composer.startReplaceGroup(1469118393); composer.endReplaceGroup(); throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            composer.startReplaceGroup(-1701837081);
                            // execution is read from the state on every pass. When it is null,
                            // nothing is drawn, but an empty group keyed -1701837082 is still
                            // emitted.
                            ExecutionState execution = (ExecutionState) executionState.getValue();
                            if (execution == null) {
                                composer.startReplaceGroup(-1701837082);
                                composer.endReplaceGroup();
                            } else {
                                // This inner group reuses the outer group's key -1701837081.
                                composer.startReplaceGroup(-1701837081);
                                // This uses | rather than ||, so both checks run on every pass.
                                // Each changed call reads a remembered slot, and skipping one
                                // would shift the slots read after it.
                                boolean changed = composer.changedInstance(execution) | composer.changed(onStart);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == empty) {
                                    // A new ActionThunk over execution and onStart is built when
                                    // either one changes or the slot is empty; otherwise the
                                    // stored thunk is reused.
                                    remembered = new ActionThunk(1, execution, onStart);
                                    composer.updateRememberedValue(remembered);
                                }
                                // onCancel and onClose are passed through without remembering. The
                                // icon set comes from MainScreenKt.rememberIconSet.
                                BleScreens.OtaExecutionPanel(execution, (Function0) remembered, onCancel, onClose, MainScreenKt.rememberIconSet(composer), composer, 0);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                    } else {
                        // With no session at all, only an empty group keyed 1469143857 is emitted.
                        composer.startReplaceGroup(1469143857);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // These casts match the order in which the kind 1 constructor stores its
                // parameters.
                Long date = (Long) this.owner;
                Function1 onChange = (Function1) this.binder;
                CalendarModel source = (CalendarModel) this.state;
                IntRange range = (IntRange) this.first;
                DatePickerFormatter config = (DatePickerFormatter) this.second;
                SelectableDates formatter = (SelectableDates) this.third;
                DatePickerColors style = (DatePickerColors) this.fourth;
                FocusRequester timeline_title = (FocusRequester) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // y0.t1_2.a is material3's DateInputKt.DateInputContent (the date picker's input
                // mode: date, onChange, CalendarModel, year range, DatePickerFormatter,
                // SelectableDates, DatePickerColors, FocusRequester): internal in Kotlin, a public
                // static method of the served jar (javap of 1.5.0-alpha13), which Java calls as it
                // reads the internal CalendarModel; no caller in the program makes this kind.
                androidx.compose.material3.DateInputKt.DateInputContent(date, onChange, source, range, config, formatter, style, timeline_title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                // Kind 1 returns Unit, just as kind 0 does.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor. The trailing int i is not stored.
     */
    public MultiModeContent(Long date, Function1 onChange, CalendarModel source, IntRange range, DatePickerFormatter config, SelectableDates formatter, DatePickerColors style, FocusRequester timeline_title, int i) {
        this.kind = 1;
        this.owner = date;
        this.binder = onChange;
        this.state = source;
        this.first = range;
        this.second = config;
        this.third = formatter;
        this.fourth = style;
        this.fifth = timeline_title;
    }
}
