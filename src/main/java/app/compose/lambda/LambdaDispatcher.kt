package app.compose.lambda

import app.action.m0_2
import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import app.core.AppHelpers
import app.core.AppUtils
import app.editor.ImageDitheringOption
import app.editor.ScaleModeOption
import app.editor.TemplateEditorQrErrorCorrectionOption
import app.editor.TemplateEditorUserFontSummary
import app.firmware.DevicesViewModel
import app.firmware.FirmwareManager
import app.firmware.FirmwareViewModel2
import template.TemplateProjectSession
import app.render.LabelRenderer
import app.render.LabelRendererKt
import app.storage.StorageType
import app.template.Template
import app.template.TemplateIds
import app.template.TemplateStore
import settings.ThemeDefaults
import app.theme.ThemeMode
import app.ui3.TemplateEditorKt
import app.ui4.MainScreenKt
import app.ui7.ExpressiveMenuGroup
import app.ui7.MorphNodeAnimationState
import app.update.AppContainer
import app.update.FirmwareUpdateViewModel
import app.update.UpdateInfo
import e1.a3_2
import e1.n0_2
import java.util.UUID
import k3.y_2
import kotlin.jvm.internal.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui2.h0_2
import app.ui2.n1_2
import p2.w_2
import qbsg.top.MainActivity
import s.f3_2
import s0.b1_2
import s1.v_2
import w.t1_2
import w.w1_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.i6_2
import app.ble.connection.o1_2

// 按 kind 分派的合并 lambda，两个参数的含义随 kind 而定
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The ignored argument is dropped, and kind and captured are swapped into the primary order.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(kind, captured)

    /**
     * captured, p1 and p2 are cast to the types that kind expects, so a mismatched pair throws
     * ClassCastException. Kinds 0 and 1 return a String, 14 returns true, 17 and 23 to 25 return
     * computed values, and the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val tc = captured as TextClassification
                val composer = p1 as n0_2
                composer.a0(950061013)
                val label = tc.label.toString()
                composer.q(false)
                return label
            }

            1 -> {
                val action = captured as RemoteAction
                val composer = p1 as n0_2
                composer.a0(-1376593684)
                val title = action.title.toString()
                composer.q(false)
                return title
            }

            2 -> {
                val store = captured as TemplateStore
                val composer = p1 as n0_2
                val changed = p2 as Int
                // Both arguments come from the low two bits of changed. When R returns false, U is
                // called and nothing is emitted.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val storeChanged = composer.i(store)
                    var local = composer.O()
                    // The onClick lambda is rebuilt only when the store has changed or the slot is
                    // still empty. Otherwise the remembered instance is reused.
                    if (storeChanged || local === e1.n_2.a) {
                        local = m0_2(22, store)
                        composer.k0(local)
                    }
                    val onClick = local as () -> Unit
                    o1_2.x(
                        onClick,
                        null,
                        false,
                        null,
                        y0.o0_2.g((composer.k(g6.a) as e6_2).a.w, composer),
                        null,
                        m8.a_2.b,
                        composer,
                        805306368,
                        494,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            3 -> {
                (captured as h0_2).a(e1.t_2.x(1), p1 as n0_2)
                return Unit
            }

            4 -> {
                val option = captured as TemplateEditorQrErrorCorrectionOption
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(
                        option.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(g6.a) as e6_2).b.o,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            5 -> {
                val font = captured as TemplateEditorUserFontSummary
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(
                        "确认删除字体“" + font.name + "”？",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            6 -> {
                val scaleModeOption = captured as ScaleModeOption
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(
                        scaleModeOption.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(g6.a) as e6_2).b.o,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            7 -> {
                val option = captured as ImageDitheringOption
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(
                        option.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(g6.a) as e6_2).b.o,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            8 -> {
                val buf = captured as ArrayList<ByteArray>
                val data = p1 as ByteArray
                val length = p2 as Int
                // The stored array is a new copy of the first length bytes, so later writes to
                // data do not reach buf. A length above data.size pads the copy with zeros, and a
                // negative length throws.
                val copyOf = data.copyOf(length)
                buf.add(copyOf)
                return Unit
            }

            9 -> {
                val value = captured as Int?
                TemplateEditorKt.integerSection(
                    value,
                    p1 as n0_2,
                    e1.t_2.x(7),
                )
                return Unit
            }

            10 -> {
                val modifier = u1.n_2.a
                val parent = captured as UpdateInfo
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = p.n_2.w(modifier, p.n_2.s(composer), false, 14)
                    val measurePolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, columnModifier)
                    val factory = v2.g_2.b
                    // 插入或复用 Column 对应的布局节点
                    composer.d0()
                    // The factory is passed to l only when S is true. Otherwise n0 is called and
                    // the node is not built again.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    // These five updates run on both paths, so the measure policy, locals, key
                    // hash and modifier always reflect the current composition.
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    composer.a0(1143535088)
                    // The 16f spacer is emitted only before the second and later items, so the
                    // first title sits flush. An empty changelog leaves the column with no
                    // children.
                    parent.changelog.forEachIndexed { index, item ->
                        if (index > 0) {
                            // Each branch pairs a0 with q(false), including the branch that emits
                            // nothing, so both paths leave the same nesting. Keep every pair
                            // matched when editing.
                            composer.a0(1994236480)
                            w.c_2.h(composer, w.y1_2.d(modifier, 16f))
                            composer.q(false)
                        } else {
                            composer.a0(1994341229)
                            composer.q(false)
                        }
                        val theme = g6.a
                        val titleStyle = (composer.k(theme) as e6_2).b.h
                        // 分段标题
                        bd.b(
                            item.title,
                            null,
                            (composer.k(theme) as e6_2).a.a,
                            0L,
                            null,
                            y_2.j,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            composer,
                            1572864,
                            0,
                            131002,
                        )
                        // A 4f gap separates each title from its content.
                        w.c_2.h(composer, w.y1_2.d(modifier, 4f))
                        val bodyStyle = (composer.k(theme) as e6_2).b.k
                        // 分段正文
                        bd.b(
                            item.content,
                            null,
                            (composer.k(theme) as e6_2).a.s,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )
                    }
                    // Closes, in order, the a0 group opened before the loop and then the node
                    // begun at d0.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            11 -> {
                val vm = captured as FirmwareViewModel2
                // The changed argument is built from 1 by e1.t_2.x.
                MainScreenKt.FirmwareTab(vm, p1 as n0_2, e1.t_2.x(1))
                return Unit
            }

            12 -> {
                val vm = captured as DevicesViewModel
                MainScreenKt.DevicesTab(vm, p1 as n0_2, e1.t_2.x(1))
                return Unit
            }

            13 -> {
                val manager = captured as FirmwareManager
                val bytes = p1 as ByteArray
                val name = p2 as String
                manager.importFile(bytes, name)
                return Unit
            }

            14 -> {
                val context = captured as s.g3_2
                val offset = p1 as Float
                val offset2 = p2 as Float
                context.e1().launch(
                    block = f3_2(context, offset, offset2, null) as suspend CoroutineScope.() -> Unit,
                )
                // Returns true as soon as the coroutine is launched. It does not wait for f3_2 to
                // run.
                return true
            }

            15 -> {
                val change = captured as e0_2
                val event = p1 as w_2
                val drag = p2 as a2.b_2
                // 标记事件已消费
                event.a()
                // drag.a is stored into change.c only after event.a() has been called on the
                // event.
                change.c = drag.a
                return Unit
            }

            16 -> {
                val selectionMetrics = captured as b1_2
                val builder = p1 as j0.a_2
                val context = p2 as Context
                val selection = selectionMetrics.d()
                s0.w_2.a(
                    builder,
                    context,
                    false,
                    selection?.c as g3.g_2?,
                    selection?.d as g3.o0_2?,
                    selectionMetrics.w,
                    n1_2(22, selectionMetrics, context),
                )
                return Unit
            }

            // 按两块区域的重叠情况，返回两者的横坐标或纵坐标
            17 -> {
                val tl = captured as t2.u_2
                val startCoords = p1 as s0.o_2
                val endCoords = p2 as s0.o_2
                val textLayoutCoordinates = startCoords.c()
                val textLayoutCoordinates2 = endCoords.c()
                var startOffset = 0L
                var startEnd = 0L
                if (textLayoutCoordinates != null) {
                    startOffset = tl.L(textLayoutCoordinates, 0L)
                    val right = Float.fromBits((startOffset shr 32).toInt()) +
                        (textLayoutCoordinates.o0() shr 32).toInt()
                    val bottom = Float.fromBits((startOffset and 0xffffffffL).toInt()) +
                        (textLayoutCoordinates.o0() and 0xffffffffL).toInt()
                    startEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                }
                var endOffset = 0L
                var endEnd = 0L
                if (textLayoutCoordinates2 != null) {
                    endOffset = tl.L(textLayoutCoordinates2, 0L)
                    val right = Float.fromBits((endOffset shr 32).toInt()) +
                        (textLayoutCoordinates2.o0() shr 32).toInt()
                    val bottom = Float.fromBits((endOffset and 0xffffffffL).toInt()) +
                        (textLayoutCoordinates2.o0() and 0xffffffffL).toInt()
                    endEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                }
                val startLeft = Float.fromBits((startOffset shr 32).toInt())
                val startTop = Float.fromBits((startOffset and 0xffffffffL).toInt())
                val startRight = Float.fromBits((startEnd shr 32).toInt())
                val startBottom = Float.fromBits((startEnd and 0xffffffffL).toInt())
                val endLeft = Float.fromBits((endOffset shr 32).toInt())
                val endTop = Float.fromBits((endOffset and 0xffffffffL).toInt())
                val endRight = Float.fromBits((endEnd shr 32).toInt())
                val endBottom = Float.fromBits((endEnd and 0xffffffffL).toInt())
                val startHeight = startBottom - startTop
                val startWidth = startRight - startLeft
                val endHeight = endBottom - endTop
                val endWidth = endRight - endLeft
                val verticalGap = Math.max(0.0f, Math.min(startBottom, endBottom) - Math.max(startTop, endTop))
                val horizontalGap = Math.max(0.0f, Math.min(startRight, endRight) - Math.max(startLeft, endLeft))
                return if ((verticalGap >= startHeight * 0.5f || verticalGap >= endHeight * 0.5f) &&
                    horizontalGap < startWidth * 0.5f && horizontalGap < endWidth * 0.5f
                ) {
                    k3.n_2.g(startLeft, endLeft)
                } else {
                    k3.n_2.g(startTop, endTop)
                }
            }

            // 合并待处理的变更集合，CAS 失败时重试
            18 -> {
                val h = captured as v_2
                val changes = p1 as Set<*>
                val pending = h.b
                while (true) {
                    val oldValue = pending.get()
                    val newValue: Collection<*> =
                        when (oldValue) {
                            // When nothing is pending, the incoming set itself is stored, not a
                            // copy.
                            null -> changes
                            is Set<*> -> q6.n_2.Y(arrayOf(oldValue, changes))
                            is List<*> -> q6.o_2.x0(oldValue as Collection<*>, k3.t_2.K(changes))
                            else -> e1.o_2.b("Unexpected notification")
                        }
                    // The inner loop retries compareAndSet only while pending still holds
                    // oldValue. Once another writer replaces it, the outer loop rebuilds newValue
                    // from the fresh value, so no concurrent change is lost.
                    do {
                        if (pending.compareAndSet(oldValue, newValue)) {
                            // h.a is invoked only after a successful swap, and only if h.b()
                            // returns true.
                            if (h.b()) {
                                h.a.invoke(okio.internal.a_2(13, h))
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }

            19 -> {
                val imageVector = captured as i2.f_2
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    e5_2.b(
                        imageVector,
                        null,
                        w.y1_2.m(u1.n_2.a, i6_2.d),
                        0L,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            20 -> {
                val group = captured as ExpressiveMenuGroup
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = u1.n_2.a
                    val measurePolicy = t1_2.a(w.i_2.a, u1.b_2.j, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val factory = v2.g_2.b
                    // 插入或复用布局节点
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    composer.a0(-390669399)
                    composer.q(false)
                    // The title text is emitted only when group.title is non-null. The else branch
                    // still opens and closes its own group.
                    if (group.title != null) {
                        composer.a0(-390610375)
                        val title = group.title
                        val theme = g6.a
                        bd.b(
                            title,
                            null,
                            (composer.k(theme) as e6_2).a.s,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.k(theme) as e6_2).b.o,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-390318231)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            21 -> {
                val capturedNode = captured as MorphNodeAnimationState
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = w.y1_2.c
                    val measurePolicy = w.o_2.d(u1.b_2.a, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, boxModifier)
                    val factory = v2.g_2.b
                    // 插入或复用布局节点
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    (capturedNode.content.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            22 -> {
                val message = captured as a3_2
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // value is read twice, and the !! below relies on the second read also being
                    // non-null.
                    if (message.value as String? != null) {
                        composer.a0(-362931554)
                        val value = message.value as String?
                        bd.b(
                            value!!,
                            null,
                            (composer.k(g6.a) as e6_2).a.w,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262138,
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-362828727)
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }

            23 -> {
                val alignment = captured as u1.c_2
                val size = p1 as s3.l_2
                val layoutDirection = p2 as s3.m_2
                // The high 32 bits carry the result of alignment.a over the high half of size.a,
                // and the low 32 bits are zero.
                val offset = (alignment.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return s3.j_2(offset)
            }

            24 -> {
                val alignment = captured as u1.h_2
                val size = p1 as s3.l_2
                // This is the reverse of kind 23: the high half is zero, and the low half comes
                // from alignment.a over the low half of size.a.
                val offset = (0L shl 32) or
                    (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return s3.j_2(offset)
            }

            25 -> {
                val alignment = captured as u1.d_2
                val size = p1 as s3.l_2
                val layoutDirection = p2 as s3.m_2
                // size.a is passed whole, and the packed result is wrapped without being split.
                val offset = alignment.a(0L, size.a, layoutDirection)
                return s3.j_2(offset)
            }

            // 以随机文件名保存模板压缩包，重新加载后交给会话
            26 -> {
                val invocationArguments = captured as TemplateProjectSession
                val templateBytes = p1 as ByteArray
                val templateName = p2 as String
                val store = AppContainer.instance.templateStore
                // Set inside the lock and read after it.
                val template: Template?
                synchronized(store) {
                    val name1 = i7.i_2.M0(templateName, '/', templateName)
                    val name2 = i7.i_2.M0(name1, '\\', name1)
                    // A file is removed under the derived name only when that name matches
                    // TemplateIds.idPattern.
                    if (TemplateIds.idPattern.c.matcher(name2).matches()) {
                        AppHelpers.deleteFile(StorageType.FILES, "template/" + name2)
                    }
                    var fileName: String
                    // A new UUID name is drawn as long as removeFile returns true for the
                    // candidate, so the loop ends on a name for which it returns false.
                    do {
                        fileName = "" + UUID.randomUUID() + ".zip"
                    } while (AppHelpers.deleteFile(StorageType.FILES, "template/" + fileName))
                    val templateId = i7.i_2.E0(fileName, ".zip")
                    AppHelpers.writeBytes(StorageType.FILES, "template/" + fileName, templateBytes)
                    store.reload()
                    template = store.find(templateId)
                }
                // If the reloaded store has no template under templateId, the session is not
                // opened and nothing is reported.
                if (template != null) {
                    invocationArguments.open(template)
                }
                return Unit
            }

            // 按百分比更新进度
            27 -> {
                val viewModel = captured as FirmwareUpdateViewModel
                val done = p1 as Long
                val total = p2 as Long
                // A total of zero or less is ignored, which avoids dividing by zero. For example,
                // done 512 and total 2048 give 25.
                if (total > 0L) {
                    // The clamp keeps the result in 0..100 even when done exceeds total or is
                    // negative. done * 100 is computed in Long, so it only overflows above about
                    // 9.2e16.
                    val percent = AppUtils.clamp((done * 100 / total).toInt(), 0, 100)
                    // progress is written only when the percent actually changes.
                    if (percent != (viewModel.progress.value as Number).toInt()) {
                        viewModel.progress.value = percent
                    }
                }
                return Unit
            }

            28 -> {
                val that = captured as MainActivity
                val composer = p1 as n0_2
                val changed = p2 as Int
                val empty = e1.n_2.a
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val ctx = composer.k(w2.m0_2.b) as Context
                    val settings = e1.t_2.e(AppContainer.instance.settingsRepository.settings as StateFlow<*>, composer)
                    val isSystemInDarkTheme = p.n_2.r(composer)
                    val darkTheme = ThemeDefaults.isDarkTheme(settings.value as ThemeMode, isSystemInDarkTheme)
                    // The or operator, not ||, evaluates both checks every time.
                    val effectChanged = composer.i(that) or composer.h(darkTheme)
                    var effect = composer.O()
                    if (effectChanged || effect === empty) {
                        effect = b9.p0_2(that, darkTheme, 3)
                        composer.k0(effect)
                    }
                    // The effect is keyed on darkTheme.
                    e1.h0_2.a(darkTheme, effect as (Any?) -> Any?, composer)
                    var renderer = composer.O()
                    // The renderer is created only when the slot is empty and is not rebuilt when
                    // ctx or that change. The effect above, by contrast, is rebuilt whenever that
                    // or darkTheme changes.
                    if (renderer === empty) {
                        renderer = LabelRenderer(ctx)
                        composer.k0(renderer)
                    }
                    e1.t_2.a(
                        LabelRendererKt.LocalLabelRenderer.a(renderer as LabelRenderer),
                        o1.l_2.d(-1902709864, s8.l_2(9), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                // Every kind above 28 lands here, so captured must be a three-argument function.
                // It receives w1_2.a, the composer and 0.
                val content = captured as (Any?, Any?, Any?) -> Any?
                val composer = p1 as n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    content.invoke(w1_2.a, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
