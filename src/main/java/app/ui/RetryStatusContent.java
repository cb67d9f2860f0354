package app.ui;

import app.action.RetryClickAction;
import app.ble.coroutine.TaskState;
import app.i18n.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.fe;

// ---------------------------------------------------------------------------
//  内容布局
// ---------------------------------------------------------------------------
public final class RetryStatusContent implements Function2 {
    // Selects which status card is drawn for the task.
    public final int kind;
    /**
     * Read on every call: kind 0 uses name, detail, progress and retryCount, kind 1 uses name and
     * errorMessage, and other kinds use name and detail.
     */
    public final TaskState model;

    /**
     * Both fields are final, so showing another card or another task needs a new instance.
     */
    public RetryStatusContent(TaskState taskState, int kind) {
        this.kind = kind;
        this.model = taskState;
    }

    /**
     * p1 must be an e1.n0_2 and p2 an Integer, or the casts throw. A null p2 throws on unboxing.
     * Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 $this$Composable = (e1.n0_2) p1;
                int changed = (Integer) p2;
                // Only the low two bits count. For example, 2 and 6 give false, while 0, 1 and 3
                // give true.
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                // When R returns false the whole card is skipped and U() runs instead.
                if ($this$Composable.R(forceFlag, notSkippable)) {
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    // Column: 16/14 padding, 10 spacing, start aligned
                    u1.q_2 columnModifier = w.c_2.A(modifierCompanion, 16, 14);
                    // Reused as the column spacing, the title row spacing and the f0.h_2.b
                    // argument of the icon circle, so changing it moves all three.
                    float spacing = 10;
                    w.g_2 verticalArrangement = w.i_2.g(spacing);
                    u1.g_2 horizontalAlignment = u1.b_2.m;
                    w.u_2 measurePolicy = w.t_2.a(verticalArrangement, horizontalAlignment, $this$Composable, 6);
                    // Long.hashCode folds the high word into the low one: a T of 0x1_0000_0002
                    // gives 1 ^ 2 = 3.
                    int hash = Long.hashCode($this$Composable.T);
                    e1.y1_2 currentLocals = $this$Composable.m();
                    u1.q_2 finalModifier = u1.a_2.c($this$Composable, columnModifier);

                    v2.f_2 node = v2.g_2.b;
                    // Every d0 in this case is matched by one later q(true), closed innermost
                    // first: icon box, title column, title row, then this column. Adding or
                    // removing a child block means keeping that pairing.
                    $this$Composable.d0();
                    // S picks between l(node) and n0(), and the same setters run afterwards either
                    // way.
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    v2.e_2 setMeasurePolicy = v2.g_2.f;
                    e1.t_2.v(setMeasurePolicy, $this$Composable, measurePolicy);
                    v2.e_2 setLocals = v2.g_2.e;
                    e1.t_2.v(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    v2.e_2 setCompositeKeyHash = v2.g_2.g;
                    e1.t_2.v(setCompositeKeyHash, $this$Composable, hashKey);
                    v2.d_2 nodeUpdater = v2.g_2.h;
                    e1.t_2.r(nodeUpdater, $this$Composable);
                    v2.e_2 setModifier = v2.g_2.d;
                    e1.t_2.v(setModifier, $this$Composable, finalModifier);

                    // Title Row
                    w.u1_2 rowMeasurePolicy = w.t1_2.a(w.i_2.g(spacing), u1.b_2.k, $this$Composable, 54);
                    int rowHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 rowLocals = $this$Composable.m();
                    u1.q_2 rowFinalModifier = u1.a_2.c($this$Composable, modifierCompanion);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, rowMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, rowLocals);
                    // Takes the same key-hash setter and node updater that the column above
                    // applied with separate calls.
                    p.p1_2.v(rowHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, rowFinalModifier);

                    // Icon Circle
                    u1.q_2 iconModifier = p.n_2.h(y1.g_2.c(w.y1_2.m(modifierCompanion, 36), f0.h_2.b(spacing)),
                            b2.x_2.c(0.18F, y0.o1_2.H($this$Composable).a), b2.h0_2.b);
                    t2.p0_2 boxMeasurePolicy = w.o_2.d(u1.b_2.e, false);
                    int boxHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 boxLocals = $this$Composable.m();
                    u1.q_2 boxModifier = u1.a_2.c($this$Composable, iconModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, boxLocals);
                    p.p1_2.v(boxHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, boxModifier);

                    // Icon
                    e5_2.b(u0.a_2.c(), null, w.y1_2.m(modifierCompanion, 20), y0.o1_2.H($this$Composable).a,
                            $this$Composable, 432, 0);
                    // This matches the icon box's d0, so the title column below is a sibling of
                    // the box inside the row.
                    $this$Composable.q(true);

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    w.e1_2 weightModifier = new w.e1_2(1.0F, true);
                    w.u_2 weightMeasurePolicy = w.t_2.a(w.i_2.c, horizontalAlignment, $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 weightLocals = $this$Composable.m();
                    u1.q_2 weightFinalModifier = u1.a_2.c($this$Composable, weightModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, weightLocals);
                    p.p1_2.v(weightHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, weightFinalModifier);

                    // Progress may be null. retryCount is a primitive, so it is always present.
                    TaskState task = model;
                    String title = task.name;
                    Integer progress = task.progress;
                    int retryCount = task.retryCount;
                    g3.p0_2 titleStyle = y0.o1_2.J($this$Composable).j;
                    bd.b(title, null, y0.o1_2.H($this$Composable).d, 0L, null, k3.y_2.i, null, 0L, null, 0L, 2, false,
                            1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    String detail = task.detail;
                    g3.p0_2 detailStyle = y0.o1_2.J($this$Composable).l;
                    bd.b(detail, null, b2.x_2.c(0.75F, y0.o1_2.H($this$Composable).d), 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, detailStyle, $this$Composable, 0, 0, 131066);

                    // Only a positive count adds the retry line, and zero or a negative count
                    // shows nothing. Each branch passes its own constant to a0 and ends with
                    // q(false), so the calls after it stay balanced on both outcomes.
                    if (retryCount > 0) {
                        $this$Composable.a0(-1066139442);
                        // The count fills the %s. For example, 3 puts 3 in that place.
                        String retryLabel = StringResources.getString("第 %s 次重试", new Object[]{retryCount},
                                $this$Composable);
                        g3.p0_2 retryStyle = y0.o1_2.J($this$Composable).o;
                        bd.b(retryLabel, null, b2.x_2.c(0.85F, y0.o1_2.H($this$Composable).a), 0L, null, k3.y_2.h,
                                null, 0L, null, 0L, 0, false, 0, 0, retryStyle, $this$Composable, 1572864, 0, 131002);
                        $this$Composable.q(false);
                    } else {
                        $this$Composable.a0(-1065810098);
                        $this$Composable.q(false);
                    }
                    // Closes the title column, so the progress text that follows sits beside it in
                    // the row.
                    $this$Composable.q(true);

                    // Progress text
                    String progressText = String.valueOf(progress == null ? "-" : (Object) progress) + "%";
                    g3.p0_2 progressStyle = y0.o1_2.J($this$Composable).m;
                    bd.b(progressText, null, y0.o1_2.H($this$Composable).a, 0L, null, k3.y_2.j, null, 0L, null, 0L, 0,
                            false, 0, 0, progressStyle, $this$Composable, 1572864, 0, 131002);
                    // Closes the title row, so the bar below spans the whole outer column.
                    $this$Composable.q(true);

                    // Progress Bar
                    if (progress != null) {
                        $this$Composable.a0(-1463897228);
                        boolean changedTask = $this$Composable.g(task);
                        Object progressProvider = $this$Composable.O();
                        // A new RetryClickAction bound to this task is built and passed to k0 only
                        // when g(task) is true or O() yields the e1.n_2.a sentinel. Otherwise the
                        // object from O() is reused as it is.
                        if (changedTask || progressProvider == e1.n_2.a) {
                            progressProvider = new RetryClickAction(1, task);
                            $this$Composable.k0(progressProvider);
                        }
                        // The cast requires RetryClickAction to be a Function0, or it throws
                        // ClassCastException.
                        fe.b((Function0) progressProvider,
                                y1.g_2.c(w.y1_2.d(w.y1_2.c(modifierCompanion, 1.0F), 8), f0.h_2.a(50)), 0L, 0L, null,
                                null, 0.0F, 0.0F, null, 0.0F, 0.0F, $this$Composable, 0, 2044);
                        $this$Composable.q(false);
                    } else {
                        $this$Composable.a0(-1463587507);
                        fe.c(y1.g_2.c(w.y1_2.d(w.y1_2.c(modifierCompanion, 1.0F), 8), f0.h_2.a(50)), 0L, 0L, null,
                                null, 0.0F, 0.0F, 0.0F, 0.0F, $this$Composable, 0, 510);
                        $this$Composable.q(false);
                    }
                    // Closes the outer column opened at the top of this case.
                    $this$Composable.q(true);
                } else {
                    $this$Composable.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e1.n0_2 $this$Composable = (e1.n0_2) p1;
                int changed = (Integer) p2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if ($this$Composable.R(forceFlag, notSkippable)) {
                    // 12 is both the row spacing and the vertical padding, so changing it changes
                    // both.
                    float spacing = 12;
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    // Row: 16/12 padding, 12 spacing
                    u1.q_2 rowModifier = w.c_2.A(modifierCompanion, 16, spacing);
                    w.u1_2 measurePolicy = w.t1_2.a(w.i_2.g(spacing), u1.b_2.k, $this$Composable, 54);
                    int hash = Long.hashCode($this$Composable.T);
                    e1.y1_2 currentLocals = $this$Composable.m();
                    u1.q_2 finalModifier = u1.a_2.c($this$Composable, rowModifier);

                    v2.f_2 node = v2.g_2.b;
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    v2.e_2 setMeasurePolicy = v2.g_2.f;
                    e1.t_2.v(setMeasurePolicy, $this$Composable, measurePolicy);
                    v2.e_2 setLocals = v2.g_2.e;
                    e1.t_2.v(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    v2.e_2 setCompositeKeyHash = v2.g_2.g;
                    e1.t_2.v(setCompositeKeyHash, $this$Composable, hashKey);
                    v2.d_2 nodeUpdater = v2.g_2.h;
                    e1.t_2.r(nodeUpdater, $this$Composable);
                    v2.e_2 setModifier = v2.g_2.d;
                    e1.t_2.v(setModifier, $this$Composable, finalModifier);

                    // Icon Circle
                    u1.q_2 iconModifier = p.n_2.h(y1.g_2.c(w.y1_2.m(modifierCompanion, 36), f0.h_2.b(10)),
                            b2.x_2.c(0.18F, y0.o1_2.H($this$Composable).w), b2.h0_2.b);
                    t2.p0_2 boxMeasurePolicy = w.o_2.d(u1.b_2.e, false);
                    int boxHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 boxLocals = $this$Composable.m();
                    u1.q_2 boxModifier = u1.a_2.c($this$Composable, iconModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, boxLocals);
                    p.p1_2.v(boxHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, boxModifier);

                    // Icon
                    e5_2.b(u2.b_2.g(), null, w.y1_2.m(modifierCompanion, 20), y0.o1_2.H($this$Composable).w,
                            $this$Composable, 432, 0);
                    // This matches the icon box's d0, so the title column that follows sits beside
                    // the box in the row.
                    $this$Composable.q(true);

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    w.e1_2 weightModifier = new w.e1_2(1.0F, true);
                    w.u_2 weightMeasurePolicy = w.t_2.a(w.i_2.c, u1.b_2.m, $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 weightLocals = $this$Composable.m();
                    u1.q_2 weightFinalModifier = u1.a_2.c($this$Composable, weightModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, weightLocals);
                    p.p1_2.v(weightHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, weightFinalModifier);

                    TaskState task = model;
                    String title = task.name;
                    g3.p0_2 titleStyle = y0.o1_2.J($this$Composable).j;
                    k3.y_2 titleWeight = k3.y_2.i;
                    bd.b(title, null, y0.o1_2.H($this$Composable).z, 0L, null, titleWeight, null, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    // Falls back to a generic message when the error text is blank
                    $this$Composable.a0(-1462574432);
                    String errorMessage = task.errorMessage;
                    String message = i7.i_2.x0(errorMessage)
                            ? StringResources.getString("未知错误", new Object[0], $this$Composable)
                            : errorMessage;
                    $this$Composable.q(false);
                    g3.p0_2 messageStyle = y0.o1_2.J($this$Composable).l;
                    bd.b(message, null, b2.x_2.c(0.75F, y0.o1_2.H($this$Composable).z), 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, messageStyle, $this$Composable, 0, 0, 131066);
                    // The first call closes the title column and the second closes the row.
                    $this$Composable.q(true);
                    $this$Composable.q(true);
                } else {
                    $this$Composable.U();
                }
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 and 1, negative values included. It draws name
            // and detail like case 0, but with no retry line and no progress.
            default: {
                e1.n0_2 $this$Composable = (e1.n0_2) p1;
                int changed = (Integer) p2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if ($this$Composable.R(forceFlag, notSkippable)) {
                    // As in kind 1, 12 sets both the spacing and the vertical padding.
                    float spacing = 12;
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    // Row: 16/12 padding, 12 spacing
                    u1.q_2 rowModifier = w.c_2.A(modifierCompanion, 16, spacing);
                    w.u1_2 measurePolicy = w.t1_2.a(w.i_2.g(spacing), u1.b_2.k, $this$Composable, 54);
                    int hash = Long.hashCode($this$Composable.T);
                    e1.y1_2 currentLocals = $this$Composable.m();
                    u1.q_2 finalModifier = u1.a_2.c($this$Composable, rowModifier);

                    v2.f_2 node = v2.g_2.b;
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    v2.e_2 setMeasurePolicy = v2.g_2.f;
                    e1.t_2.v(setMeasurePolicy, $this$Composable, measurePolicy);
                    v2.e_2 setLocals = v2.g_2.e;
                    e1.t_2.v(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    v2.e_2 setCompositeKeyHash = v2.g_2.g;
                    e1.t_2.v(setCompositeKeyHash, $this$Composable, hashKey);
                    v2.d_2 nodeUpdater = v2.g_2.h;
                    e1.t_2.r(nodeUpdater, $this$Composable);
                    v2.e_2 setModifier = v2.g_2.d;
                    e1.t_2.v(setModifier, $this$Composable, finalModifier);

                    // Icon Circle
                    u1.q_2 iconModifier = p.n_2.h(y1.g_2.c(w.y1_2.m(modifierCompanion, 36), f0.h_2.b(10)),
                            b2.x_2.c(0.18F, y0.o1_2.H($this$Composable).j), b2.h0_2.b);
                    t2.p0_2 boxMeasurePolicy = w.o_2.d(u1.b_2.e, false);
                    int boxHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 boxLocals = $this$Composable.m();
                    u1.q_2 boxModifier = u1.a_2.c($this$Composable, iconModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, boxLocals);
                    p.p1_2.v(boxHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, boxModifier);

                    // Icon
                    e5_2.b(u2.b_2.d(), null, w.y1_2.m(modifierCompanion, 20), y0.o1_2.H($this$Composable).j,
                            $this$Composable, 432, 0);
                    $this$Composable.q(true);

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    w.e1_2 weightModifier = new w.e1_2(1.0F, true);
                    w.u_2 weightMeasurePolicy = w.t_2.a(w.i_2.c, u1.b_2.m, $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.T);
                    e1.y1_2 weightLocals = $this$Composable.m();
                    u1.q_2 weightFinalModifier = u1.a_2.c($this$Composable, weightModifier);
                    $this$Composable.d0();
                    if ($this$Composable.S) {
                        $this$Composable.l(node);
                    } else {
                        $this$Composable.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    e1.t_2.v(setLocals, $this$Composable, weightLocals);
                    p.p1_2.v(weightHash, $this$Composable, setCompositeKeyHash, $this$Composable, nodeUpdater);
                    e1.t_2.v(setModifier, $this$Composable, weightFinalModifier);

                    TaskState task = model;
                    String title = task.name;
                    g3.p0_2 titleStyle = y0.o1_2.J($this$Composable).j;
                    k3.y_2 titleWeight = k3.y_2.i;
                    bd.b(title, null, y0.o1_2.H($this$Composable).m, 0L, null, titleWeight, null, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    String detail = task.detail;
                    g3.p0_2 detailStyle = y0.o1_2.J($this$Composable).l;
                    bd.b(detail, null, b2.x_2.c(0.75F, y0.o1_2.H($this$Composable).m), 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, detailStyle, $this$Composable, 0, 0, 131066);
                    // The first call closes the title column and the second closes the row.
                    $this$Composable.q(true);
                    $this$Composable.q(true);
                } else {
                    $this$Composable.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
