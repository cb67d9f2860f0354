package app.ui;


import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import app.ble.connection.KeyEventsKt;
import app.functions.Function1;
import app.input.KeyEventWrapper;
import kotlin.jvm.functions.Function0;

/**
 * Function1 whose behaviour is chosen by kind. $lambda and $list change type with kind, so each
 * case casts them as its caller supplied them.
 */
public final class MultiHandler implements Function1 {
   public final int kind;
   public final Object $lambda;
   public final Object $list;

   public MultiHandler(int kind, Object lambda, Object list) {
      this.kind = kind;
   		this.$lambda = lambda;
   		this.$list = list;
   }

   @Override
   public Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // Index lookup: arg must be a Number within the list's range, or get throws
            // IndexOutOfBoundsException. Kinds 0 to 8, 12 and 15 upward follow the same pattern.
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 1: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 2: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 3: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 4: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 5: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 6: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 7: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 8: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 9: {
            // Library code: compose-runtime's internal Latch.await cancellation handler (the continuation
            // removed from the Latch's private `awaiters` under its private `lock`, javap; Latch is internal,
            // Kotlin compile: `it is internal`); no caller in the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 9 is not written");
         }
         case 10: {
            // Library code: foundation's CoreTextField previewKeyEventToDeselectOnBack handler
            // (CoreTextFieldKt$previewKeyEventToDeselectOnBack$1): it reads LegacyTextFieldState's handle
            // state, and LegacyTextFieldState is internal to foundation (Kotlin compile: `it is internal`);
            // no caller in the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 10 is not written");
         }
         case 11: {
            // Library code: foundation's interceptDPadAndMoveFocus key handler
            // (TextFieldFocusModifier_androidKt, over the private isKeyCode): it reads LegacyTextFieldState's
            // keyboard controller, and LegacyTextFieldState is internal to foundation (Kotlin compile: `it is
            // internal`); no caller in the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 11 is not written");
         }
         case 12: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 13: {
            // Library code: compose-runtime's GlobalSnapshot.takeNestedMutableSnapshot block, `{ invalid ->
            // MutableSnapshot(sync { nextSnapshotId++ }, invalid, readObserver, writeObserver) }`:
            // SnapshotKt's `lock` and `nextSnapshotId` are private (javap) and SnapshotIdSet internal (Kotlin
            // compile: `it is internal`); no caller in the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 13 is not written");
         }
         case 14: {
            KeyEvent it = ((KeyEventWrapper) arg).getEvent();
            Boolean result;
            // A down key runs the first action and an up key the second. Any other event returns
            // false so other handlers can see it.
            if (KeyEventsKt.isDownKey(it)) {
               ((Function0) this.$lambda).invoke();
               result = Boolean.TRUE;
            } else if (KeyEventsKt.isUpKey(it)) {
               ((Function0) this.$list).invoke();
               result = Boolean.TRUE;
            } else {
               result = Boolean.FALSE;
            }
            return result;
         }
         case 15: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 16: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         default: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
      }
   }
}
