/*
 * Turns a click into a callback: invoke passes the item's name to onAction and returns Unit, and
 * every value of kind, including ones with no case of their own, takes this same path.
 */
package app.ui;

import app.firmware.FirmwareLocalState;

public final class FileItemClick implements kotlin.jvm.functions.Function0 {
   /**
    * Set from the constructor's type argument; it picks a switch case, but every case makes the
    * same call.
    */
   public final int kind;
   public final kotlin.jvm.functions.Function1 onAction;
   public final FirmwareLocalState item;

   public FileItemClick(kotlin.jvm.functions.Function1 onAction, FirmwareLocalState item, int type) {
      this.kind = type;
      this.onAction = onAction;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // The name is read from item at call time, so onAction gets whatever getName returns when
      // the click fires.
      switch (this.kind) {
         case 0: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
         case 4: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            String name = item.getName();
            onAction.invoke(name);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
