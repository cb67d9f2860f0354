package app.ui3

import app.ui9.StateSetterLambda
import app.ble.ui.ButtonContent
import app.feed.TemplateCommunityMyItem
import app.ui.ComposeSlotContent
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementItem
import p.p1_2
import w.t1_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.o1_2

// Kind 0 renders the body of an editor element item, kind 1 the body of a community template card.
class CardContent : (w.v_2, e1.n0_2, Int) -> Unit {
  /**
   * Owner, data and title are typed Any? because each kind keeps different types in them. Kind
   * records which constructor ran.
   */
  val owner : Any?
  val data : Any?
  val selected : Boolean
  val title : Any?
  val kind : Int

  /**
   * Sets kind 1. Owner may be null; in that case the preview box shows a fallback icon instead of
   * the bitmap.
   */
  constructor(owner : b2.h_2?, data : TemplateCommunityMyItem, selected : Boolean,
      title : e1.j1_2<Boolean>) {
    this.kind = 1
    this.owner = owner
    this.data = data
    this.selected = selected
    this.title = title
  }

  constructor(owner : ProjectEditorViewModel, data : TemplateEditorElementItem, title : String,
      selected : Boolean) {
    this.kind = 0
    this.owner = owner
    this.data = data
    this.title = title
    this.selected = selected
  }

  override fun invoke(p1 : w.v_2, p2 : e1.n0_2, p3 : Int): Unit {
    val horizontalAlignment = u1.b_2.m
    val verticalAlignment = u1.b_2.j
    val modifier = u1.n_2.a
    // The casts below hold because only the constructors set kind, and each pairs it with matching
    // owner, data and title types. A new kind needs its own branch.
    when (this.kind) {
      0 -> {
        val viewModel = this.owner as ProjectEditorViewModel
        val item = this.data as TemplateEditorElementItem
        val label = this.title as String
        // The p3 bits decide whether the body is emitted or p2.U() runs instead. For p3 = 16, 16
        // and 0x11 gives 16, so the second argument is false; for p3 = 17 it gives 17, so it is
        // true.
        if (p2.R(p3 and 1, (p3 and 0x11) != 16)) {
          val columnModifier = w.c_2.D(y1_2.s(y1_2.c(modifier, 1.0f), verticalAlignment, true),
              ElemItemDimens.startPadding, 0.0f, 0.0f, ElemItemDimens.bottomPadding, 6)
          val columnPolicy = w.t_2.a(w.i_2.c, horizontalAlignment, p2, 0)
          val columnHash = p2.T.hashCode()
          val columnLocals = p2.m()
          val columnMaterialized = u1.a_2.c(p2, columnModifier)
          val factory = v2.g_2.b
          // Every child node below follows this same order: p2.d0(), then p2.l(factory) or
          // p2.n0(), then the policy, locals, hash and modifier setters, and finally p2.q(true).
          // Keep this order when adding children.
          p2.d0()
          if (p2.S) {
            p2.l(factory)
          } else {
            p2.n0()
          }
          e1.t_2.v(v2.g_2.f, p2, columnPolicy)
          e1.t_2.v(v2.g_2.e, p2, columnLocals)
          e1.t_2.v(v2.g_2.g, p2, columnHash)
          e1.t_2.r(v2.g_2.h, p2)
          e1.t_2.v(v2.g_2.d, p2, columnMaterialized)
          ElementItemList(viewModel, q6.o_2.g0(item.elements), label, this.selected, p2, 0)
          p2.q(true)
        } else {
          p2.U()
        }
      }
      else -> {
        val bitmap = this.owner as b2.h_2?
        val item = this.data as TemplateCommunityMyItem
        val info = item.info
        val state = this.title as e1.j1_2<Boolean>
        if (p2.R(p3 and 1, (p3 and 0x11) != 16)) {
          val gap = 12f
          val rowModifier = w.c_2.z(modifier, gap)
          val rowPolicy = t1_2.a(w.i_2.g(gap), verticalAlignment, p2, 6)
          val rowHash = p2.T.hashCode()
          val rowLocals = p2.m()
          val rowMaterialized = u1.a_2.c(p2, rowModifier)
          val factory = v2.g_2.b
          p2.d0()
          if (p2.S) {
            p2.l(factory)
          } else {
            p2.n0()
          }
          val policySetter = v2.g_2.f
          e1.t_2.v(policySetter, p2, rowPolicy)
          val localsSetter = v2.g_2.e
          e1.t_2.v(localsSetter, p2, rowLocals)
          val hashSetter = v2.g_2.g
          e1.t_2.v(hashSetter, p2, rowHash)
          val hashUpdater = v2.g_2.h
          e1.t_2.r(hashUpdater, p2)
          val modifierSetter = v2.g_2.d
          e1.t_2.v(modifierSetter, p2, rowMaterialized)

          // Preview box
          val previewModifier = p.n_2.h(y1.g_2.c(y1_2.n(modifier, 104f, 76f), f0.h_2.b(10)),
              o1_2.H(p2).G, b2.h0_2.b)
          val boxPolicy = w.o_2.d(u1.b_2.e, false)
          val boxHash = p2.T.hashCode()
          val boxLocals = p2.m()
          val boxMaterialized = u1.a_2.c(p2, previewModifier)
          p2.d0()
          if (p2.S) {
            p2.l(factory)
          } else {
            p2.n0()
          }
          e1.t_2.v(policySetter, p2, boxPolicy)
          e1.t_2.v(localsSetter, p2, boxLocals)
          p1_2.v(boxHash, p2, hashSetter, p2, hashUpdater)
          e1.t_2.v(modifierSetter, p2, boxMaterialized)
          // Both branches open with their own p2.a0 key and close with p2.q(false). This keeps the
          // groups balanced when the branch taken changes between calls.
          if (bitmap == null) {
            p2.a0(-557711561)
            e5_2.b(u2.b_2.j(), null, y1_2.m(modifier, 26f), b2.x_2.c(0.22f, o1_2.H(p2).s), p2, 432, 0)
            p2.q(false)
          } else {
            p2.a0(-557381628)
            p.n_2.e(bitmap, null, y1_2.c, t2.h_2.a, p2, 25008)
            p2.q(false)
          }
          p2.q(true)

          // Text column taking the remaining width
          if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
          }
          val weightModifier = w.e1_2(1.0f, true)
          val columnPolicy = w.t_2.a(w.i_2.g(3f), horizontalAlignment, p2, 6)
          val columnHash = p2.T.hashCode()
          val columnLocals = p2.m()
          val columnMaterialized = u1.a_2.c(p2, weightModifier)
          p2.d0()
          if (p2.S) {
            p2.l(factory)
          } else {
            p2.n0()
          }
          e1.t_2.v(policySetter, p2, columnPolicy)
          e1.t_2.v(localsSetter, p2, columnLocals)
          p1_2.v(columnHash, p2, hashSetter, p2, hashUpdater)
          e1.t_2.v(modifierSetter, p2, columnMaterialized)
          val headerModifier = y1_2.c(modifier, 1.0f)
          val headerSpacing = w.i_2.g(6f)
          val smallGap = 4f
          w.c_2.b(headerModifier, headerSpacing, w.i_2.g(smallGap), null, 0, 0,
              o1.l_2.d(-257839954, ComposeSlotContent(18, item), p2), p2, 1573302, 56)
          val description = item.description
          // A fixed placeholder text is shown when x0 holds for the description. The same check on
          // info below skips the whole info row.
          val descriptionText = if (i7.i_2.x0(description)) "\u6682\u65e0\u63cf\u8ff0" else description
          val descriptionStyle = o1_2.J(p2).l
          bd.b(descriptionText, null, o1_2.H(p2).s, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
              descriptionStyle, p2, 0, 24960, 110586)
          if (!i7.i_2.x0(info)) {
            p2.a0(-2002547314)
            val infoPolicy = t1_2.a(w.i_2.g(smallGap), verticalAlignment, p2, 54)
            val infoHash = p2.T.hashCode()
            val infoLocals = p2.m()
            val infoMaterialized = u1.a_2.c(p2, modifier)
            p2.d0()
            if (p2.S) {
              p2.l(factory)
            } else {
              p2.n0()
            }
            e1.t_2.v(policySetter, p2, infoPolicy)
            e1.t_2.v(localsSetter, p2, infoLocals)
            p1_2.v(infoHash, p2, hashSetter, p2, hashUpdater)
            e1.t_2.v(modifierSetter, p2, infoMaterialized)
            e5_2.b(u2.b_2.g(), null, w.c_2.D(y1_2.m(modifier, 13f), 0.0f, 1f, 0.0f, 0.0f, 13),
                o1_2.H(p2).w, p2, 432, 0)
            val infoStyle = o1_2.J(p2).l
            bd.b(info, null, o1_2.H(p2).w, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
                infoStyle, p2, 0, 24960, 110586)
            // There are two closes here: p2.q(true) ends the info row, and p2.q(false) ends the
            // group opened by p2.a0 above.
            p2.q(true)
            p2.q(false)
          } else {
            p2.a0(-2001623793)
            p2.q(false)
          }

          // Action row
          val actionRowModifier = y1_2.c(modifier, 1.0f)
          val actionRowPolicy = t1_2.a(w.i_2.b, verticalAlignment, p2, 6)
          val actionRowHash = p2.T.hashCode()
          val actionRowLocals = p2.m()
          val actionRowMaterialized = u1.a_2.c(p2, actionRowModifier)
          p2.d0()
          if (p2.S) {
            p2.l(factory)
          } else {
            p2.n0()
          }
          e1.t_2.v(policySetter, p2, actionRowPolicy)
          e1.t_2.v(localsSetter, p2, actionRowLocals)
          p1_2.v(actionRowHash, p2, hashSetter, p2, hashUpdater)
          e1.t_2.v(modifierSetter, p2, actionRowMaterialized)
          // The click handler is built only when the slot holds e1.n_2.a, and it is reused on
          // later calls. A different state object passed later does not reach it.
          var remembered = p2.O()
          if (remembered === e1.n_2.a) {
            remembered = StateSetterLambda(state, 10)
            p2.k0(remembered)
          }
          val onClick = remembered as () -> Unit
          // While selected is true, the button is disabled and ButtonContent receives true as
          // busy.
          val busy = this.selected
          val buttonColors = y0.o0_2.g(o1_2.H(p2).w, p2)
          val sideGap = 8f
          o1_2.x(onClick, null, !busy, null, buttonColors, w.p1_2(sideGap, smallGap, sideGap, smallGap),
              o1.l_2.d(739132594, ButtonContent(2, busy), p2), p2, 817889286, 362)
          p1_2.p(p2, true, true, true)
        } else {
          p2.U()
        }
      }
    }
  }
}
