package app.ui;

import java.util.List;

import app.firmware.FirmwareLocalState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.i18n.StringResources;
import icons.IconCatalog;
import app.ui7.ExpressiveMenuGroup;
import app.ui7.ExpressiveMenuItem;
import app.ble.connection.a9_2;
import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Renders one file entry in one of two layouts, picked by kind. Only the constructor overload sets
 * kind: callbacks-first gives 0, item-first gives 1. Any kind other than 0 takes the default
 * branch.
 */
public final class FileItemContent implements Function2 {
   public final int kind;
   public final FirmwareLocalState item;
   public final Function0 onDismiss;
   public final Function0 onShare;
   public final Function0 onDelete;

   /**
    * The argument order alone selects kind 0. Moving item to the front selects the other layout
    * with the same callbacks.
    */
   public FileItemContent(Function0 onDismiss, Function0 onShare, Function0 onDelete, FirmwareLocalState item) {
      this.kind = 0;
      this.onDismiss = onDismiss;
      this.onShare = onShare;
      this.onDelete = onDelete;
      this.item = item;
   }

   public FileItemContent(FirmwareLocalState item, Function0 onDismiss, Function0 onShare, Function0 onDelete) {
      this.kind = 1;
      this.item = item;
      this.onDismiss = onDismiss;
      this.onShare = onShare;
      this.onDelete = onDelete;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            e1.n0_2 composer = (e1.n0_2) composerArg;
            int changed = (Integer) changedArg;
            // Only the low two bits of changed count here. A value of 2 gives false, while 0, 1
            // and 3 give true. Bit 0 is also passed on by itself as forceFlag.
            boolean shouldRender = (changed & 3) != 2;
            int forceFlag = changed & 1;
            v2.d2_2 applier = composer.a_3;
            if (composer.R(forceFlag, shouldRender)) {
               u1.q_2 fillWidth = w.y1_2.c(u1.n_2.a, 1.0F);
               float spacing = 12;
               u1.q_2 rowModifier = w.c_2.z(fillWidth, spacing);
               w.u1_2 rowPolicy = w.t1_2.a(w.i_2.g(spacing), u1.b_2.k, composer, 54);
               // The key hash is read before the node is emitted and written into it through
               // setKeyHash below.
               int rowKeyHash = Long.hashCode(composer.T);
               e1.y1_2 rowLocals = composer.m();
               u1.q_2 rowMaterialized = u1.a_2.c(composer, rowModifier);
               v2.h_2.b.getClass();
               v2.f_2 nodeFactory = v2.g_2.b;
               // Emit the row layout node
               composer.d0();
               if (composer.S) {
                  composer.l(nodeFactory);
               } else {
                  composer.n0();
               }
               // Every node sets its measure policy, locals, key hash and modifier in this same
               // order.
               v2.e_2 setMeasurePolicy = v2.g_2.f;
               e1.t_2.v(setMeasurePolicy, composer, rowPolicy);
               v2.e_2 setLocals = v2.g_2.e;
               e1.t_2.v(setLocals, composer, rowLocals);
               Integer rowKey = rowKeyHash;
               v2.e_2 setKeyHash = v2.g_2.g;
               e1.t_2.v(setKeyHash, composer, rowKey);
               v2.d_2 keyHashUpdater = v2.g_2.h;
               e1.t_2.r(keyHashUpdater, composer);
               v2.e_2 setModifier = v2.g_2.d;
               e1.t_2.v(setModifier, composer, rowMaterialized);
               // The weight is the constant 1.0F, so this check never fires.
               if (!(1.0F > 0.0)) {
                  x.a_2.a("invalid weight; must be greater than zero");
               }
               w.e1_2 weight = new w.e1_2(1.0F, true);
               w.u_2 columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0);
               int columnKeyHash = Long.hashCode(composer.T);
               e1.y1_2 columnLocals = composer.m();
               u1.q_2 columnMaterialized = u1.a_2.c(composer, weight);
               // Emit the weighted column node
               composer.d0();
               if (composer.S) {
                  composer.l(nodeFactory);
               } else {
                  composer.n0();
               }
               e1.t_2.v(setMeasurePolicy, composer, columnPolicy);
               e1.t_2.v(setLocals, composer, columnLocals);
               // This reuses the row's key-hash setter and updater for the column.
               p.p1_2.v(columnKeyHash, composer, setKeyHash, composer, keyHashUpdater);
               e1.t_2.v(setModifier, composer, columnMaterialized);
               FirmwareLocalState state = item;
               String name = state.name;
               e1.b3_2 themeLocal = g6.a;
               g3.p0_2 titleStyle = ((e6_2) composer.k(themeLocal)).b.j;
               bd.b(name, null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                     131006);
               // This layout shows only the total size; downloadedBytes is not read.
               String sizeText = FileListKt.formatFileSize(state.size);
               g3.p0_2 captionStyle = ((e6_2) composer.k(themeLocal)).b.n;
               bd.b(sizeText, null, ((e6_2) composer.k(themeLocal)).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     captionStyle, composer, 0, 0, 131066);
               // The two q(true) calls match the two d0() calls, innermost first. The first closes
               // the column and the second closes the row.
               composer.q(true);
               // This builds one menu group holding share and then delete. Each item's callback
               // comes straight from the constructor.
               List menuGroups = k3.t_2.K(new ExpressiveMenuGroup(3,
                     q6.n_2.Y(new ExpressiveMenuItem[]{
                           new ExpressiveMenuItem(StringResources.getString("分享", new Object[0], composer),
                                 IconCatalog.shareIcon(), false, false, null, onShare, 60),
                           new ExpressiveMenuItem(StringResources.getString("删除", new Object[0], composer),
                                 IconCatalog.deleteIcon(), false, false, null, onDelete, 60)})));
               // onDismiss goes to the bar along with the menu.
               FileListKt.showFilterBar(onDismiss, menuGroups, null, composer, 0);
               composer.q(true);
            } else {
               composer.U();
            }
            return p6.a0_2.a;
         }
         default: {
            e1.n0_2 composer = (e1.n0_2) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRender = (changed & 3) != 2;
            int forceFlag = changed & 1;
            v2.d2_2 applier = composer.a_3;
            if (composer.R(forceFlag, shouldRender)) {
               u1.n_2 modifierCompanion = u1.n_2.a;
               u1.q_2 fillWidth = w.y1_2.c(modifierCompanion, 1.0F);
               float spacing = 12;
               u1.q_2 outerModifier = w.c_2.D(fillWidth, 0.0F, 0.0F, 0.0F, spacing, 7);
               // The outer column uses a gap of 8, while the inner row and the bar padding use
               // spacing (12).
               w.g_2 outerArrangement = w.i_2.g(8);
               u1.g_2 centerHorizontally = u1.b_2.m;
               w.u_2 outerPolicy = w.t_2.a(outerArrangement, centerHorizontally, composer, 6);
               int outerKeyHash = Long.hashCode(composer.T);
               e1.y1_2 outerLocals = composer.m();
               u1.q_2 outerMaterialized = u1.a_2.c(composer, outerModifier);
               v2.h_2.b.getClass();
               v2.f_2 nodeFactory = v2.g_2.b;
               // Emit the outer column node
               composer.d0();
               if (composer.S) {
                  composer.l(nodeFactory);
               } else {
                  composer.n0();
               }
               v2.e_2 setMeasurePolicy = v2.g_2.f;
               e1.t_2.v(setMeasurePolicy, composer, outerPolicy);
               v2.e_2 setLocals = v2.g_2.e;
               e1.t_2.v(setLocals, composer, outerLocals);
               Integer outerKey = outerKeyHash;
               v2.e_2 setKeyHash = v2.g_2.g;
               e1.t_2.v(setKeyHash, composer, outerKey);
               v2.d_2 keyHashUpdater = v2.g_2.h;
               e1.t_2.r(keyHashUpdater, composer);
               v2.e_2 setModifier = v2.g_2.d;
               e1.t_2.v(setModifier, composer, outerMaterialized);
               u1.q_2 rowModifier = w.c_2.A(w.y1_2.c(modifierCompanion, 1.0F), spacing, spacing);
               u1.h_2 centerVertically = u1.b_2.k;
               w.u1_2 rowPolicy = w.t1_2.a(w.i_2.g(spacing), centerVertically, composer, 54);
               int rowKeyHash = Long.hashCode(composer.T);
               e1.y1_2 rowLocals = composer.m();
               u1.q_2 rowMaterialized = u1.a_2.c(composer, rowModifier);
               // Emit the row layout node
               composer.d0();
               if (composer.S) {
                  composer.l(nodeFactory);
               } else {
                  composer.n0();
               }
               e1.t_2.v(setMeasurePolicy, composer, rowPolicy);
               e1.t_2.v(setLocals, composer, rowLocals);
               p.p1_2.v(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
               e1.t_2.v(setModifier, composer, rowMaterialized);
               if (!(1.0F > 0.0)) {
                  x.a_2.a("invalid weight; must be greater than zero");
               }
               w.e1_2 weight = new w.e1_2(1.0F, true);
               w.u_2 infoPolicy = w.t_2.a(w.i_2.c, centerHorizontally, composer, 0);
               int infoKeyHash = Long.hashCode(composer.T);
               e1.y1_2 infoLocals = composer.m();
               u1.q_2 infoMaterialized = u1.a_2.c(composer, weight);
               // Emit the weighted info column node
               composer.d0();
               if (composer.S) {
                  composer.l(nodeFactory);
               } else {
                  composer.n0();
               }
               e1.t_2.v(setMeasurePolicy, composer, infoPolicy);
               e1.t_2.v(setLocals, composer, infoLocals);
               p.p1_2.v(infoKeyHash, composer, setKeyHash, composer, keyHashUpdater);
               e1.t_2.v(setModifier, composer, infoMaterialized);
               FirmwareLocalState state = item;
               String name = state.name;
               long downloaded = state.downloadedBytes;
               long size = state.size;
               e1.b3_2 themeLocal = g6.a;
               g3.p0_2 titleStyle = ((e6_2) composer.k(themeLocal)).b.j;
               bd.b(name, null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                     131006);
               String progressText;
               // When size is 0 or negative, the total is unknown, so the text shows only the
               // downloaded amount.
               if (size > 0L) {
                  // Each branch passes its own a0 constant and ends with q(false), so every path
                  // stays balanced.
                  composer.a0(638301871);
                  // The percentage is truncated, not rounded: a progress() of 0.257 shows 25.
                  progressText = StringResources.getString("%s / %s (%s%%)", new Object[]{FileListKt.formatFileSize(downloaded),
                        FileListKt.formatFileSize(size), (int) (state.progress() * 100)}, composer);
                  composer.q(false);
               } else {
                  composer.a0(638311541);
                  progressText = StringResources.getString("%s / 未知大小", new Object[]{FileListKt.formatFileSize(downloaded)},
                        composer);
                  composer.q(false);
               }
               g3.p0_2 captionStyle = ((e6_2) composer.k(themeLocal)).b.n;
               bd.b(progressText, null, ((e6_2) composer.k(themeLocal)).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                     0, captionStyle, composer, 0, 0, 131066);
               // This closes the info column, and the q(true) after the delete button closes the
               // row.
               composer.q(true);
               // The buttons shown depend on the item's status
               int ordinal = state.status.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     composer.a0(669697306);
                     composer.q(false);
                  } else {
                     composer.a0(-714613134);
                     String remoteUrl = state.remoteDownloadUrl;
                     // Share is enabled only when remoteDownloadUrl is non-null and i7.i_2.x0
                     // rejects it.
                     boolean hasRemoteUrl = !(remoteUrl == null || i7.i_2.x0(remoteUrl));
                     o1.f_2 shareLabel = BleScreens.actionFunction56;
                     // The third argument here is hasRemoteUrl, while the dismiss and delete
                     // buttons pass false.
                     y0.o1_2.x(onShare, null, hasRemoteUrl, null, null, null, shareLabel, composer, 805306368, 506);
                     composer.q(false);
                  }
               } else {
                  composer.a0(-714980918);
                  o1.f_2 dismissLabel = BleScreens.actionFunction55;
                  y0.o1_2.x(onDismiss, null, false, null, null, null, dismissLabel, composer, 805306368, 510);
                  composer.q(false);
               }
               // Delete is added for every status.
               o1.f_2 deleteLabel = BleScreens.actionFunction57;
               y0.o1_2.x(onDelete, null, false, null, null, null, deleteLabel, composer, 805306368, 510);
               composer.q(true);
               // This uses the same size test as the text: a known size gets a provider-driven
               // indicator, and an unknown size gets a9_2.d with no provider.
               if (size > 0L) {
                  composer.a0(-1588658934);
                  boolean stateChanged = composer.g(state);
                  Object progressProvider = composer.O();
                  // A new FractionProvider is made only when g(state) is true or the stored slot
                  // holds e1.n_2.a. Otherwise the stored instance is reused.
                  if (stateChanged || progressProvider == e1.n_2.a) {
                     progressProvider = new FractionProvider(state, 0);
                     composer.k0(progressProvider);
                  }
                  a9_2.c((Function0) progressProvider,
                        y1.g_2.c(w.y1_2.d(w.c_2.B(w.y1_2.c(modifierCompanion, 1.0F), spacing, 0.0F, 2), 6), f0.h_2.a(50)), 0L,
                        0L, 0, 0.0F, null, composer, 0);
                  composer.q(false);
               } else {
                  composer.a0(-1588307332);
                  a9_2.d(y1.g_2.c(w.y1_2.d(w.c_2.B(w.y1_2.c(modifierCompanion, 1.0F), spacing, 0.0F, 2), 6), f0.h_2.a(50)), 0L,
                        0L, 0, 0.0F, composer, 0);
                  composer.q(false);
               }
               String error = state.error;
               // The error block gets true only for a non-null error that i7.i_2.x0 rejects.
               boolean hasError = !(error == null || i7.i_2.x0(error));
               m.f0_2.d(hasError, null, m.u0_2.d(null, 3).a(m.u0_2.c(null, 15)),
                     m.u0_2.e(null, 3).a(m.u0_2.h(null, 15)), null,
                     o1.l_2.d(1687554978, new ErrorContent(1, state), composer), composer, 1600518, 18);
               // This closes the outer column.
               composer.q(true);
            } else {
               composer.U();
            }
            return p6.a0_2.a;
         }
      }
   }
}
