package app.defaults;

import app.functions.Action;
import app.navigation2.DefaultProvider;
import app.navigation2.DragTip;
import app.state.IdleState;
import app.grid.a0_2;
import b2.d1_2;
import b2.h0_2;
import b3.e_2;
import c.k_2;
import c.l_2;
import c1.v_2;
import e1.b3_2;
import e1.o_2;
import e1.q1_2;
import e1.t_2;
import e1.y_2;
import java.util.UUID;
import app.ui2.c_2;
import app.ui2.d_2;

/**
 * Each kind picks one default value. Any kind outside 0 to 28 falls through to the last branch.
 */
public final class DefaultLocalFactory implements Action {
    public final int kind;

    public DefaultLocalFactory(int i) {
        this.kind = i;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        // Kinds 0, 23, 24 and 28 never return; they throw, so those values must be provided before
        // anything reads them.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                return t_2.n(Boolean.FALSE);
            case 2:
                return new q1_2(0);
            case 3:
                return t_2.n("");
            case 4:
                return t_2.n("");
            case 5:
                return t_2.n(0);
            case 6:
                return new y.t_2(0, 0);
            case 7:
                return t_2.n("");
            case 8:
                return t_2.n(null);
            case 9:
                return t_2.n(null);
            case 10:
                return new a0_2(new int[]{0}, new int[]{0});
            case 11:
                return t_2.n("");
            case 12:
                return t_2.n("");
            case 13:
                // A new random UUID string is made on every call, so callers never share one.
                return UUID.randomUUID().toString();
            case 14:
                return p6.a0_2.a;
            case 15: {
                // The static field is read but not used. This kind returns null, and so do 16 and
                // 22.
                y_2 local = k_2.a;
                return null;
            }
            case 16: {
                y_2 local = l_2.a;
                return null;
            }
            case 17:
                return new v_2(new c_2(Float.valueOf(0.0F), d_2.j, null, 12));
            case 18:
                return t_2.n(Boolean.TRUE);
            case 19:
                return t_2.n(Boolean.FALSE);
            case 20:
                return t_2.n("");
            case 21:
                return DragTip.IconAndText;
            case 22: {
                b3_2 local = DefaultProvider.provider;
                return null;
            }
            case 23: {
                o_2.b("Unexpected call to default provider");
                throw new e_2();
            }
            case 24:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 25:
                return new IdleState();
            case 26:
                return h0_2.b;
            case 27: {
                // 2147418112 + 65536 is exactly 2^31, so the largest sum is 2147483647 and cannot
                // overflow.
                d7.a_2 defaultRandom = d7.e_2.c;
                // random value in [65536, Integer.MAX_VALUE]
                return d7.e_2.c.a().nextInt(2147418112) + 65536;
            }
            case 28:
                throw new IllegalStateException("\u672a\u63d0\u4f9b FontTool\uff0c\u8bf7\u5728 App \u6839\u8282\u70b9\u5305\u88f9 LocalFontTool provides FontTool(context)");
            default:
                return new d1_2(h0_2.c(1308617531));
        }
    }
}
