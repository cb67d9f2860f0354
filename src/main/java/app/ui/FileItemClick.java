package app.ui;

import app.firmware.FirmwareLocalState;

/**
 * Every kind, including any value outside 0 to 4, passes item.name to onAction. The type argument
 * therefore has no effect on behaviour.
 */
public final class FileItemClick implements a7.a_2 {
   public final int kind;
   public final a7.c_2 onAction;
   public final FirmwareLocalState item;

   public FileItemClick(a7.c_2 onAction, FirmwareLocalState item, int type) {
      this.kind = type;
      this.onAction = onAction;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Each branch reads item.name when it is invoked, so a null item throws
      // NullPointerException.
      switch (this.kind) {
         case 0: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
         case 1: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
         case 2: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
         case 3: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
         case 4: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
         default: {
            String name = item.name;
            onAction.invoke(name);
            return p6.a0_2.a;
         }
      }
   }
}
