// ComposeUiNode.Constructor/Set*, AnnotatedString.annotations, TextRange.packedValue and the
// savers of ui-text Savers.kt are internal to compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import app.i18n.StringResources

/** Small Compose lambdas. */
class ComposeLambdas(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * invoke picks a branch by kind alone, and each branch casts p1 and p2 to the types it needs,
     * so an argument of the wrong type ends in a ClassCastException rather than a null result.
     * Kinds 2 to 17 and 20 return Unit, kinds 18 and 19 return WindowInsets, and the saver kinds
     * return a single value or a list built from the object in p2.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 28 each have their own branch, and any other value, negative ones included,
        // falls into the else branch, which expects p2 to be a TextRange. The saver branches cast
        // p1 to SaverScope even where they never use it, so p1 must still be a SaverScope there.
        return when (kind) {
            // Kind 0 turns a PagerState into a three-element list of currentPage, the clamped
            // offset fraction and pageCount. For example, page 3 with an offset fraction of 0.8
            // and 10 pages gives [3, 0.5, 10], and an offset of -0.7 is stored as -0.5, so the
            // saved offset never lies more than half a page either way.
            0 -> { val scope = p1 as SaverScope; val state = p2 as PagerState
                // The spread copies the array into the list, so the list holds an Int, a Float and
                // an Int in that order, and any code that reads it back must use the same
                // positions.
                listOf(*arrayOf<Any?>(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    state.pageCount))
            }
            // The animated value (distanceFraction) is cast to Float, so any other type throws here.
            1 -> { val scope = p1 as SaverScope; (p2 as PullToRefreshStateImpl).distanceFraction as Float }
            // Kind 2 draws the bottom-sheet drag handle with exactly the same arguments as kind
            // 15, so both branches must be edited together if they are to stay alike.
            2 -> {
                // Casting p2 to Int means the change flags must arrive as an Int, and a null or
                // any other type fails here before anything is composed.
                val composer = p1 as Composer; val changed = p2 as Int
                // The first argument to shouldExecute is false only when the two low bits of changed are
                // exactly 2. For example, changed = 6 gives shouldExecute(false, 0) and changed = 7 gives shouldExecute(
                // true, 1).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every argument except the composer is a constant, so this call depends on no
                    // value held by the instance; kind only selects the branch.
                    compose.BottomSheetDefaults.DragHandle(
                        0f,
                        0f,
                        196608,
                        0.toLong(),
                        null,
                        composer,
                        null
                    )
                } else {
                    // This runs only when shouldExecute returns false, and then nothing is emitted.
                    composer.skipToGroupEnd()
                }
                // Unit is the value of the branch on both paths, so kinds 2 to 17 always hand Unit
                // back to the caller.
                Unit
            }
            // Kind 3 shows the upward-arrow icon with a localized content description, and kind 9
            // has the same shape with the send icon.
            3 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                // run only wraps the branch body so that its last expression, Unit, becomes the
                // result of the branch; it adds no receiver.
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // The description is looked up inside the executing path, so
                        // StringResources.localized is called only when shouldExecute returns true
                        // and never on the skip path.
                        compose.IconKt.Icon(
                            Icons.Filled.ArrowUpward,
                            StringResources.localized(
                                "回到顶部",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            composer,
                            0,
                            12
                        )
                    } else {
                        // skipToGroupEnd keeps the group's earlier content as it was, so the icon
                        // from the last run stays in place without its description being looked up
                        // again.
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 4 shows one localized label with no modifier, colour or style of its own. Kinds
            // 7, 8, 10, 11, 12, 13, 14, 16 and 17 make the identical Text call and differ only in
            // the key passed to StringResources.localized.
            4 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // The key is passed with an empty argument array, so no format values are
                        // supplied to the lookup.
                        compose.TextKt.Text(
                            StringResources.localized(
                                "目标日期",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 5 emits nothing on either path. It only calls skipToGroupEnd when shouldExecute returns false.
            5 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        composer.skipToGroupEnd()
                    }
                    // Returning Unit here matches the other composable kinds, so a caller can
                    // treat kinds 2 to 17 alike even though this one emits nothing.
                    Unit
                }
            }
            // Kind 6 builds a row node by hand: it gathers the measure policy, composite key hash,
            // composition locals and modifier, starts a reusable node, writes those values into
            // it, then emits a title text, a spacer and a drop-down arrow icon as children before
            // closing the node.
            6 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // gap is shared by the padding below and the modifier given to Spacer, so
                        // changing it moves both.
                        val gap = 4f
                        // The Modifier companion is the empty starting point for three separate
                        // chains: the padded row modifier, the spacer width and the icon size.
                        // Only the row modifier gets the padding, because the spacer and the icon
                        // start again from the empty modifier.
                        val modifierCompanion = Modifier
                        // The two numbers go to padding in this order, 8f first and gap second,
                        // and the result reaches only the row node, through materialize.
                        val paddedModifier = compose.PaddingKt.padding(modifierCompanion, 8f, gap)
                        // The row places its children from the start edge and centres them
                        // vertically, so the text, spacer and icon share one centre line.
                        val rowPolicy = compose.RowKt.rowMeasurePolicy(
                            Arrangement.Start,
                            Alignment.CenterVertically,
                            composer,
                            48
                        )
                        // compHash, compMods and modifier are all read before startReusableNode, so they reflect
                        // the composer before the node step.
                        val compHash = composer.compoundKeyHash.hashCode()
                        val compMods = composer.currentCompositionLocalMap
                        // materialize resolves paddedModifier against this composer, and it is the
                        // resolved modifier, not paddedModifier itself, that reaches the node
                        // through SetModifier.
                        val modifier = composer.materialize(paddedModifier)
                        // The constructor is passed only to createNode, so it is used only while
                        // the composer is inserting.
                        val nodeConstructor = ComposeUiNode.Constructor
                        // Every step from startReusableNode to endNode runs in this order, and only if shouldExecute
                        // returns true. The else path calls none of them.
                        composer.startReusableNode()
                        // One of createNode(nodeConstructor) and useNode runs; inserting alone decides
                        // which.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        // The calls that follow pass the values read above in a fixed order
                        // (the reconcile between compHash and modifier included).
                        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, compMods)
                        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compHash)
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                        compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                        // The title is looked up after the node's values are written and before
                        // the Text call, and it is the only localized string in this branch, since
                        // the icon has no content description.
                        val title = StringResources.localized(
                            "模板编辑器",
                            arrayOf<Any>(),
                            composer
                        )
                        val themeLocal = androidx.compose.material3.MaterialTheme
                        // The theme is read three times: once here for labelLarge, and twice
                        // for the primary colour in the text and icon calls.
                        val textStyle = compose.MaterialTheme.getTypography(composer).labelLarge
                        // The text takes its colour from the theme's primary colour converted to a
                        // Long and its style from labelLarge, so both follow the current
                        // MaterialTheme rather than fixed values.
                        compose.TextKt.Text(
                            title,
                            null,
                            compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            131066
                        )
                        // Spacer gets a modifier built from gap and sits between the text call and the
                        // icon call.
                        compose.SpacerKt.Spacer(
                            composer = composer,
                            modifier = compose.SizeKt.width(
                                modifierCompanion,
                                gap
                            )
                        , changed = 6)
                        // The arrow icon passes null as its content description, is sized to 16f
                        // on the empty modifier, and shares the primary colour with the title
                        // text.
                        compose.IconKt.Icon(
                            Icons.Filled.ArrowDropDown,
                            null,
                            compose.SizeKt.size(modifierCompanion, 16f),
                            compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(),
                            composer,
                            432,
                            0
                        )
                        // This closes the branch after both child calls and runs only on the same
                        // path as startReusableNode.
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 7 is one of the plain Text kinds described at kind 4, and only its localized
            // key differs.
            7 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "黑白",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 8 repeats the kind 4 Text call with its own key.
            8 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "黑白红",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 9 passes the send icon with a localized description and the same trailing
            // arguments as kind 3.
            9 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.IconKt.Icon(
                            Icons.AutoMirrored.Filled.Send,
                            StringResources.localized(
                                "上传图片",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            composer,
                            0,
                            12
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 10 is another plain Text kind that differs from kind 4 only in its key.
            10 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "清空历史记录",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 11 passes a whole sentence as the key, and like the other Text kinds it is
            // looked up with no format arguments and shown unstyled.
            11 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "关闭历史记录将删除本地所有已保存的历史图片，是否继续？",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 12 follows the kind 4 Text pattern with its own key.
            12 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "删除图片",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 13 uses a question as its key, and it is otherwise the same Text call as kind
            // 4.
            13 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "确定删除这张图片吗？",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 14 is a plain Text kind like kind 4.
            14 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "删除本地版本",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 15 repeats the DragHandle call of kind 2 argument for argument.
            15 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.BottomSheetDefaults.DragHandle(
                            0f,
                            0f,
                            196608,
                            0.toLong(),
                            null,
                            composer,
                            null
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 16 is a plain Text kind like kind 4 with its own key.
            16 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "发送 HEX 命令",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 17 shows its key through the same unstyled Text call as kind 4.
            17 -> {
                val composer = p1 as Composer; val changed = p2 as Int
                run {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        compose.TextKt.Text(
                            StringResources.localized(
                                "例如：FF0102",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            // Kind 18 opens and closes a replace group with nothing inside, so the composer's
            // group structure stays balanced, and then it returns zero insets.
            18 -> {
                val composer = p1 as Composer; p2 as Int
                // Kinds 18 and 19 differ only in the integer given to startReplaceGroup, and both return WindowInsets(0, 0, 0, 0).
                // p2 is cast to Int only to check its type.
                composer.startReplaceGroup(1739901203)
                // endReplaceGroup must follow startReplaceGroup, and removing either call would
                // leave the composer's groups unbalanced.
                composer.endReplaceGroup()
                // A new WindowInsets with all four sides set to zero is built on every call.
                WindowInsets(0, 0, 0, 0)
            }
            19 -> {
                val composer = p1 as Composer; p2 as Int
                composer.startReplaceGroup(40864821)
                composer.endReplaceGroup()
                WindowInsets(0, 0, 0, 0)
            }
            // Kind 20 runs a drawing block in a DrawScope, where p1 is the scope and p2 is the
            // block.
            20 -> {
                val canvasScope = p1 as DrawScope
                // The cast checks only that p2 is a one-argument function, because the parameter
                // type is erased, so a block written for another receiver fails only when it is
                // invoked.
                val block = p2 as (DrawScope) -> Any?
                block.invoke(canvasScope)
                // The block's own result is discarded and Unit is returned instead.
                Unit
            }
            // Kind 21 saves an AnnotatedString as a two-element list holding its text and then its
            // saved annotations.
            21 -> {
                // Despite the name style, p2 must be an AnnotatedString.
                val scope = p1 as SaverScope; val style = p2 as AnnotatedString
                // style.annotations goes through save with the same scope before being stored after style.text.
                arrayListOf(*arrayOf<Any?>(style.text, save(style.annotations, compose.SaversKt.AnnotationRangeListSaver, scope)))
            }
            // Kind 22 saves a TextDecoration as its integer mask alone, so Underline and
            // LineThrough combined become the single value 3.
            22 -> { val scope = p1 as SaverScope; (p2 as TextDecoration).mask }
            // Kind 23 keeps a TextGeometricTransform as [scaleX, skewX], so a scaleX of 1.5 and a
            // skewX of 0.25 give [1.5, 0.25].
            23 -> {
                val scope = p1 as SaverScope; val pair = p2 as TextGeometricTransform
                arrayListOf(*arrayOf(pair.scaleX, pair.skewX))
            }
            24 -> {
                val scope = p1 as SaverScope; val pair = p2 as TextIndent
                // TextUnit.Saver is fetched once and used for both indents.
                val unitSaver = TextUnit.Saver
                // Both firstLine and restLine are TextUnit values and go through the same saver, so they are handled
                // alike.
                arrayListOf(*arrayOf<Any?>(
                    save(pair.firstLine, unitSaver, scope),
                    save(pair.restLine, unitSaver, scope)
                ))
            }
            // Kind 25 saves a FontWeight as its weight number, so FontWeight.Bold becomes 700.
            25 -> { val scope = p1 as SaverScope; (p2 as FontWeight).weight }
            // Kind 26 saves a LinkAnnotation.Url as [url, saved styles], and the styles go through
            // TextLinkStylesSaver with the same scope.
            26 -> {
                val scope = p1 as SaverScope; val pair = p2 as LinkAnnotation.Url
                arrayListOf(*arrayOf<Any?>(pair.url, save(pair.styles, TextLinkStylesSaver, scope)))
            }
            // Kind 27 saves a BaselineShift as its multiplier float, so BaselineShift.Superscript
            // becomes 0.5f.
            27 -> { val scope = p1 as SaverScope; (p2 as BaselineShift).multiplier }
            // Kind 28 saves a list of annotation ranges one at a time through AnnotationRangeSaver
            // and keeps their order.
            28 -> {
                val scope = p1 as SaverScope; val list = p2 as List<Any?>
                // Every element must be an AnnotatedString.Range, or map throws at the first one that is not. An
                // empty list gives an empty list.
                list.map { save(it as AnnotatedString.Range<*>, compose.SaversKt.AnnotationRangeSaver, scope) }
            }
            else -> {
                // For example, range.packedValue = 0x0000000500000009 gives [5, 9], and packedValue = -1L gives
                // [-1, -1] because toInt keeps the low 32 bits.
                val scope = p1 as SaverScope; val range = p2 as TextRange
                // The two ints are packed into one long: high word first, low word second.
                arrayListOf(*arrayOf(
                    (range.packedValue shr 32).toInt(),
                    (range.packedValue and 0xffffffffL).toInt()
                ))
            }
        }
    }
}
