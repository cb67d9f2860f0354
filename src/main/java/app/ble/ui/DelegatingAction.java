/*
 * Wraps one Function0, and caseId decides what to do with its result. Many cases just run it and
 * return Unit, and cases 9 and 15 return Boolean.TRUE instead. The other cases turn the result
 * into a value: the result itself, with SSLPeerUnverifiedException mapped to an empty list; a
 * float passed through the app bar's title alpha easing; one minus a float; a below-half test; or
 * a clamp into 0..1.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.AppBarKt;
import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.collections.CollectionsKt;

public final class DelegatingAction implements Function0 {
    /**
     * Any value outside 0..15 falls to the default case, which behaves like case 0.
     */
    public final int caseId;
    public final Function0 action;

    public DelegatingAction(int i5, Function0 action) {
        this.caseId = i5;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId){
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;}
            // okhttp3.Handshake's peerCertificates lazy (private peerCertificates_delegate$lambda$0),
            // inlined.
            case 7: {
                try {
                    return this.action.invoke();
                } catch (Exception e) {
                    // Kotlin code throws the checked SSLPeerUnverifiedException undeclared.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        // Every other exception reaches the caller unchanged.
                        throw e;
                    }
                    // A failed peer check yields an empty list in place of an error.
                    return CollectionsKt.emptyList();
                }}
            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;}
            case 9: {
                this.action.invoke();
                // Runs the action like the plain cases but reports Boolean.TRUE, for callers that
                // need a boolean result.
                return Boolean.TRUE;}
            case 10: {
                // The result must be a Number, otherwise the cast throws ClassCastException; its
                // float goes through the easing's transform.
                return AppBarKt.getTopTitleAlphaEasing().transform(((Number) this.action.invoke()).floatValue());
            }
            case 11: {
                // Example: an action yielding 0.25 gives 0.75.
                return Float.valueOf(1.0f - ((Number) this.action.invoke()).floatValue());
            }
            case 12: {
                // Example: 0.49 gives true, while 0.5 gives false.
                return Boolean.valueOf(((Number) this.action.invoke()).floatValue() < 0.5f);
            }
            case 13: {
                float floatValue = ((Number) this.action.invoke()).floatValue();
                // Clamps into 0..1: -0.2 becomes 0, 1.3 becomes 1 and 0.6 stays 0.6. NaN fails
                // both tests and comes back as NaN.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                return Float.valueOf(floatValue > 1.0f ? 1.0f : floatValue);
            }
            case 14: {
                // Same clamp as case 13.
                float floatValue2 = ((Number) this.action.invoke()).floatValue();
                if (floatValue2 < 0.0f) {
                    floatValue2 = 0.0f;
                }
                return Float.valueOf(floatValue2 > 1.0f ? 1.0f : floatValue2);
            }
            case 15: {
                this.action.invoke();
                return Boolean.TRUE;}
            default: {
                this.action.invoke();
                return Unit.INSTANCE;}
        }
    }
}
