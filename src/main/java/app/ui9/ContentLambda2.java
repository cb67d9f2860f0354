package app.ui9;

import java.util.List;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.feed.TemplateCommunityUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content keyed by page index. Page 1 shows ProjectsList with an aligned button over it. Every
 * other page, including 0 and negatives, shows templateCommunityContent.
 */
public final class ContentLambda2 implements Function3 {
    public final TemplateCommunityUiState painter;
    public final boolean tint;
    public final Function0 alpha;
    public final Function1 onClick;
    public final Function1 iconTint;
    public final Function1 onLoginClick;
    public final Function1 onLogoutClick;
    public final Function1 onPhoneLogin;
    public final Function1 onOtpSendRequest;
    public final float onOtpVerify;
    public final List onOtpDismiss;
    public final Function1 onNavigateToEntry;
    public final Function1 onNavigateToBots;
    public final Function0 phoneOtpState;
    public final MutableState onPhoneLogin2;
    public final MutableState onOtpSendRequest2;

    public ContentLambda2(TemplateCommunityUiState templateCommunityUiState, boolean z, Function0 action, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, float f, List list, Function1 function17, Function1 function18, Function0 action2, MutableState mutableState, MutableState mutableState2) {
        this.painter = templateCommunityUiState;
        this.tint = z;
        this.alpha = action;
        this.onClick = function1;
        this.iconTint = function12;
        this.onLoginClick = function13;
        this.onLogoutClick = function14;
        this.onPhoneLogin = function15;
        this.onOtpSendRequest = function16;
        this.onOtpVerify = f;
        this.onOtpDismiss = list;
        this.onNavigateToEntry = function17;
        this.onNavigateToBots = function18;
        this.phoneOtpState = action2;
        this.onPhoneLogin2 = mutableState;
        this.onOtpSendRequest2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is the page index and the third the caller's change flags. Both are
        // unboxed, so null throws NullPointerException.
        int page = (Integer) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // Bits under mask 6 are filled in only when the caller left them zero: 4 if
        // composer.changed(page) is true, else 2. So 0 becomes 4 or 2, while 6 stays 6.
        if ((changed & 6) == 0) {
            changed |= composer.changed(page) ? 4 : 2;
        }
        // The first argument is false only when changed masked with 0x13 equals 18, as for 18 or
        // 22, while 20 gives true. When shouldExecute returns false, only skipToGroupEnd runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // inset is used by both branches. It goes to ProjectsList and the button's bottom
            // padding, or to templateCommunityContent.
            float inset = this.onOtpVerify;
            if (page == 1) {
                composer.startReplaceGroup(1564407449);
                // Box layout node holding the project list and the action button
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                // Long.hashCode folds the 64-bit value into an int by XOR of its high and low
                // halves. For example, 0x100000002 gives 3.
                int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer keyHash = compositeKeyHash;
                compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                Object rememberedFirst = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Each StateSetter is built only when the read value equals Composer.Empty, and is
                // then passed to updateRememberedValue. Otherwise the object that was read is cast
                // to Function1 and reused. (app.ui4.StateSetter kinds 16 and 17 are missing: each
                // is written out as a setter of its state's value.)
                if (rememberedFirst == empty) {
                    MutableState firstState = this.onPhoneLogin2;
                    rememberedFirst = (Function1<Object, Unit>) v -> {
                        firstState.setValue(v);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedFirst);
                }
                Function1 firstSetter = (Function1) rememberedFirst;
                Object rememberedSecond = composer.rememberedValue();
                if (rememberedSecond == empty) {
                    MutableState secondState = this.onOtpSendRequest2;
                    rememberedSecond = (Function1<Object, Unit>) v -> {
                        secondState.setValue(v);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedSecond);
                }
                Function1 secondSetter = (Function1) rememberedSecond;
                // firstSetter wraps onPhoneLogin2 with 16 and secondSetter wraps onOtpSendRequest2
                // with 17. ProjectsList receives them after the list and its two Function1
                // arguments.
                ScreenComposablesKt.ProjectsList(this.onOtpDismiss, this.onNavigateToEntry, this.onNavigateToBots, firstSetter, secondSetter, inset, composer, 27648);
                Alignment alignment = Alignment.Companion.getBottomEnd();
                Modifier alignedModifier = BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
                float padding = 16;
                // the bottom padding also clears the inset passed in
                Modifier paddedModifier = compose.PaddingKt.padding(alignedModifier, 0.0F, 0.0F, padding, padding + inset, 3);
                // expanded is the default (true): false was the placeholder of a defaulted argument.
                compose.FloatingActionButtonKt.ExtendedFloatingActionButton(ScreenComposablesKt.getActionButtonText(), ScreenComposablesKt.getActionButtonIcon(), this.phoneOtpState, paddedModifier, true, null, 0L, 0L, null, composer, 54);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1565544095);
                ScreenComposablesKt.templateCommunityContent(this.painter, this.tint, this.alpha, this.onClick, this.iconTint, this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, inset, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
