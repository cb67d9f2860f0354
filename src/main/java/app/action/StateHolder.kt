// CanvasDrawScope.drawParams (kind 3) is @PublishedApi internal in compose-ui-graphics (public on the JVM).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.action

import android.content.SharedPreferences
import android.os.LocaleList
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.text.platform.SynchronizedObject
import androidx.emoji2.text.EmojiCompat
import androidx.compose.foundation.gestures.AnchoredDraggableState
import anchors.AnimationMath
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import app.ui.LazyBlockBuilder
import app.ui.VectorPainter
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.CharacterSetECI
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.collection.MutableIntSet
import androidx.collection.EmptyGroup
import androidx.collection.MutableScatterMap
import decoding.Cursor
import emoji.Lookup
import fields.CharResult
import fields.DigitPair
import fields.Segment
import fields.SegmentResult
import fields.Text
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.ble.connection.GattCoroutine
import glyphs.GlyphCache
import glyphs.JsonValue
import glyphs.PreloadHandler
import glyphs.TrieNode
import glyphs.Walker
import glyphs.WarningState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import app.wrap.TaggedHolder
import app.core.TokenProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.text.KeyboardActions
import app.compose.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Invalidation
import androidx.compose.ui.node.LayoutNode
import app.ble.coroutine.GattChannels
import app.ble.coroutine.ChannelHub
import app.ble.coroutine.OtaManager
import painter.LazyPainter
import painter.PainterOwner
import painter.PainterState
import pool.SizedBuffer
import qbsg.top.ble.RawGattHandle
import qbsg.top.ble.RawGattListener
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import androidx.compose.ui.node.DepthSortedSet
import settings.NavigationBarStyle
import settings.PaletteStyle
import settings.AppSettings
import settings.ThemeDefaults
import settings.ThemeMode
import settings.UiMode
import androidx.compose.ui.geometry.isSimple
import snapshot.IdCounter
import androidx.compose.runtime.internal.MainThreadId
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.internal.currentThreadId
import state.StateSource
import com.google.zxing.datamatrix.decoder.Version as SymbolVersion
import androidx.compose.runtime.State
import view.ViewLambda

/**
 * Holds one of many unrelated roles in three untyped slots plus a kind tag. Each constructor fixes
 * kind and fills primary, secondary and tertiary with the objects its role needs, and each method
 * casts the slots to the types its role expects, so calling a method on a holder built by a
 * different constructor fails at the cast. The class also acts as a snap-offset provider for an
 * anchored draggable and as a listener for raw GATT callbacks, which split on kind 22 versus every
 * other kind.
 */
class StateHolder : SnapLayoutInfoProvider, RawGattListener, a0.m2_2 {
    /**
     * Role tag, set once by the constructor. Among the methods only toString (kind 11) and the
     * GATT callbacks (22 or not) branch on it; every other method relies on the caller using it on
     * a holder of the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Its type depends on kind, for example a StringBuilder of pending bytes for kind
     * 11, a BitArray for kind 21 or a PainterState for kind 1.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, null unless the kind's constructor sets it. For kind 11 it stays null until a
     * flush finds pending bytes and produces decoded text.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. For kind 3 it holds the CanvasDrawScope that every draw-parameter accessor uses;
     * for kind 11 it holds the current Charset.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Generic two-value form. secondary and tertiary stay null, so any method that casts them to
     * non-null types fails until something assigns them.
     */
    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * Kind 11 byte decoder. Pending bytes collect in primary as one char each, and size is only
     * that builder's initial capacity. They are decoded with the charset in tertiary, which starts
     * as ISO-8859-1 and changes through setEncoding.
     */
    constructor(size: Int) {
        kind = 11
        tertiary = StandardCharsets.ISO_8859_1
        primary = StringBuilder(size)
    }

    /**
     * The low two bits of tree.raw cache the answer: 0 means unknown, 1 not renderable and 2
     * renderable, while the bit with value 4 is kept untouched. Only an unknown entry is computed,
     * by copying text[start, end) into a builder and asking the cache's paint whether it has a
     * glyph for that string. For example, raw 4 becomes 6 on a hit and returns true, while raw 5
     * returns false without any lookup.
     */
    fun checkGlyphCached(text: CharSequence, start: Int, end: Int, tree: JsonValue): Boolean {
        var index = start
        if ((tree.raw and 3) == 0) {
            val reducer = tertiary as EmojiCompat.GlyphChecker
            val buffer = tree.buffer()
            val pos = buffer.offset(8)
            if (pos != 0) {
                (buffer.data as ByteBuffer).getShort(pos + buffer.position)
            }
            val cache = reducer as GlyphCache
            val builders = GlyphCache.builderCache
            // The builder is created on first use and then reused, so setLength(0) below must
            // clear the text left by the previous call.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val isCached = cache.paint.hasGlyph(builder.toString())
            val kept = tree.raw and 4
            tree.raw = if (isCached) kept or 2 else kept or 1
        }
        return (tree.raw and 3) == 2
    }

    /**
     * Kind 21 bit-field decoder over data. The cursor starts at bit 0 in mode 1, which
     * decodeSegment treats as numeric. tertiary is the text builder that decodeSegment clears and
     * refills on each call.
     */
    constructor(data: BitArray) {
        kind = 21
        val cursor = Cursor()
        cursor.position = 0
        cursor.mode = 1
        secondary = cursor
        tertiary = StringBuilder()
        primary = data
    }

    private fun setFlag(flag: Boolean) {}

    /**
     * True when the five bits from i read 0, 0, 1, 0, 0, with bit i + 2 the only set one. Bits
     * past the end are not checked, so a short tail passes if the bits it has fit the pattern: in
     * a 10-bit array, i = 8 needs only bits 8 and 9 clear. Returns false at once when i is at or
     * past the end.
     */
    fun isStartPattern(i: Int): Boolean {
        val data = primary as BitArray
        if (i + 1 > data.size) {
            return false
        }
        for (j in 0 until 5) {
            if (j + i >= data.size) {
                break
            }
            if (j == 2) {
                if (!data.get(i + 2)) {
                    return false
                }
            } else if (data.get(i + j)) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 20. False only when all three depth-sorted sets filled by routeMessage are empty.
     */
    fun hasAnyItems(): Boolean {
        return !((primary as DepthSortedSet).isEmpty() &&
                (tertiary as DepthSortedSet).isEmpty() &&
                (secondary as DepthSortedSet).isEmpty())
    }

    /**
     * Kind 15 chain check. Once the observed State's value is no longer the very object captured
     * at construction, the answer is true. While it is still that object, the answer comes from
     * the next holder in tertiary, and a missing next holder gives false.
     */
    fun isAllDone(): Boolean {
        if ((primary as State<*>).value === secondary) {
            val holder = tertiary as StateHolder?
            if (holder == null || !holder.isAllDone()) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 13. Walks text from start one code point at a time through the trie of the lookup in
     * secondary. Each complete sequence [lastI, i) goes to warningState.handle, and the method
     * returns warningState.result(). Scanning stops at end, after maxSpans reported spans, or once
     * handle returns false. When processAllSpans is false, sequences that checkGlyphCached reports
     * as renderable are skipped and not counted. start must be a valid index, because the first
     * code point is read before any bounds check.
     */
    fun scanSequence(
        text: CharSequence,
        start: Int,
        end: Int,
        maxSpans: Int,
        processAllSpans: Boolean,
        warningState: WarningState
    ): Any? {
        val lookupWalker = Walker((secondary as Lookup).root as TrieNode)
        var i = start
        var cp = Character.codePointAt(text, i)
        var currentSpans = 0
        var allValid = true

        // Step results: 1 = no match here, 2 = keep matching, 3 = a complete match ends here.
        outerLoop@ while (true) {
            // Start of the current candidate sequence. Each outer pass begins a new candidate at
            // the current i.
            val lastI = i
            while (i < end && currentSpans < maxSpans && allValid) {
                val children = lookupWalker.node.children
                val child: TrieNode? = if (children == null) null else children.get(cp) as TrieNode?
                val step: Int
                // Not yet inside a match: a child for cp opens one at depth 1, and anything else
                // is step 1.
                if (lookupWalker.state != 2) {
                    if (child == null) {
                        lookupWalker.reset()
                        step = 1
                    } else {
                        lookupWalker.state = 2
                        lookupWalker.node = child
                        lookupWalker.depth = 1
                        step = 2
                    }
                } else if (child != null) {
                    lookupWalker.node = child
                    lookupWalker.depth++
                    step = 2
                } else if (cp == 65038) {
                    lookupWalker.reset()
                    step = 1
                } else if (cp != 65039) {
                    val current = lookupWalker.node
                    if (current.value != null) {
                        // A one-code-point match counts only when the walker's isComplete()
                        // agrees; a deeper match needs only a node value.
                        if (lookupWalker.depth == 1) {
                            if (!lookupWalker.isComplete()) {
                                lookupWalker.reset()
                                step = 1
                            } else {
                                lookupWalker.match = lookupWalker.node
                                lookupWalker.reset()
                                step = 3
                            }
                        } else {
                            lookupWalker.match = current
                            lookupWalker.reset()
                            step = 3
                        }
                    } else {
                        lookupWalker.reset()
                        step = 1
                    }
                } else {
                    step = 2
                }
                lookupWalker.lastCodePoint = cp
                if (step != 1) {
                    // Step 3 reports [lastI, i) without consuming cp. The reset walker then looks
                    // at that same cp as the start of the next candidate.
                    if (step != 2) {
                        if (step != 3) {
                            continue
                        }
                        // When glyphs that are already present are to be left alone, the span is
                        // neither reported nor counted, but scanning still resumes at i.
                        if (!processAllSpans && checkGlyphCached(text, lastI, i, lookupWalker.match.value)) {
                            continue@outerLoop
                        }
                        allValid = warningState.handle(text, lastI, i, lookupWalker.match.value)
                        currentSpans++
                        continue@outerLoop
                    }
                    // Step 2 consumes cp. cp is reread only while i is still inside the text.
                    i += Character.charCount(cp)
                    if (i < end) {
                        cp = Character.codePointAt(text, i)
                    }
                    continue
                }
                // Step 1 restarts one code point after lastI rather than at i, so every start
                // position is tried. Suppose 'a' opens a trie path whose node has no value and 'b'
                // does not continue it: "ab" fails at i = 1, and the next pass starts again at 1
                // with cp 'b'.
                i = Character.charCount(Character.codePointAt(text, lastI)) + lastI
                if (i < end) {
                    cp = Character.codePointAt(text, i)
                }
                continue@outerLoop
            }

            // Reports a match still open when the loop stops, under the same depth, span-limit and
            // glyph rules as step 3. Because the span limit and the handle result are rechecked
            // here, this only reports when the loop stopped at end.
            if (lookupWalker.state == 2 && lookupWalker.node.value != null &&
                (lookupWalker.depth > 1 || lookupWalker.isComplete()) &&
                currentSpans < maxSpans && allValid &&
                (processAllSpans || !checkGlyphCached(text, lastI, i, lookupWalker.node.value))
            ) {
                warningState.handle(text, lastI, i, lookupWalker.node.value)
            }
            return warningState.result()
        }
    }

    /**
     * Kind 17. Wraps a coordinate pair that falls outside the symbol back inside it, marks that
     * module as read in the secondary matrix, and returns its bit from the primary matrix. x is
     * wrapped against width and passed as the BitMatrix y argument; y is wrapped against height
     * and passed as the x argument. A negative x also shifts y by 4 - ((width + 4) and 7), and a
     * negative y shifts x likewise. With width 12, x = -1 and y = 3 become x = 11 and y = 7.
     */
    fun readModule(x: Int, y: Int, width: Int, height: Int): Boolean {
        var adjustedX = x
        var adjustedY = y
        if (adjustedX < 0) {
            adjustedX += width
            adjustedY += 4 - (width + 4 and 7)
        }
        if (adjustedY < 0) {
            adjustedY += height
            adjustedX += 4 - (height + 4 and 7)
        }
        if (adjustedX >= width) {
            adjustedX -= width
        }
        (secondary as BitMatrix).set(adjustedY, adjustedX)
        return (primary as BitMatrix).get(adjustedY, adjustedX)
    }

    // Packs eight neighbouring modules into one value, the first one read ending up in the highest bit.
    fun packNeighbors(x: Int, y: Int, width: Int, height: Int): Int {
        var index = 0
        // With only the module at (x - 2, y - 2) set the result is 128; with only (x, y) set it is
        // 1; with all eight set it is 255. Every read also marks its module as visited through
        // readModule.
        val s1 = (index shl 1) or
                if (readModule(x - 2, y - 2, width, height)) 1 else 0
        index = s1
        val s2 = (index shl 1) or
                if (readModule(x - 2, y - 1, width, height)) 1 else 0
        index = s2
        val s3 = (index shl 1) or
                if (readModule(x - 1, y - 2, width, height)) 1 else 0
        index = s3
        val s4 = (index shl 1) or
                if (readModule(x - 1, y - 1, width, height)) 1 else 0
        index = s4
        val s5 = (index shl 1) or
                if (readModule(x - 1, y, width, height)) 1 else 0
        index = s5
        val s6 = (index shl 1) or
                if (readModule(x, y - 2, width, height)) 1 else 0
        index = s6
        val s7 = (index shl 1) or
                if (readModule(x, y - 1, width, height)) 1 else 0
        index = s7
        val s8 = (index shl 1) or
                if (readModule(x, y, width, height)) 1 else 0
        return s8
    }

    /**
     * Returns 0 for every velocity and decay offset, so only calculateSnapOffset supplies a
     * distance.
     */
    override fun calculateApproachOffset(f1: Float, f2: Float): Float {
        return 0f
    }

    /**
     * Accepts action codes 0 to 7 and throws IllegalStateException for any other. Codes 2 to 7
     * first require the keyboardActions in secondary and throw
     * UninitializedPropertyAccessException if it is unset. Code 6 moves focus to the next element
     * and code 5 to the previous one, using the FocusManager in tertiary. Code 7 hides the
     * keyboard in primary when one is present. The result is true only when focus moved or the
     * keyboard was hidden.
     */
    fun onImeAction(action: Int): Boolean {
        when (action) {
            7, 2, 6, 5, 3, 4 -> getKeyboardActions()

            1, 0 -> {}

            else -> error("invalid ImeAction")
        }
        when (action) {
            6 -> {
                val focusManager = tertiary as FocusManager?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                focusManager.moveFocus(FocusDirection.Next)
                return true
            }

            5 -> {
                val focusManager = tertiary as FocusManager?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                focusManager.moveFocus(FocusDirection.Previous)
                return true
            }

            7 -> {
                val keyboard = primary as SoftwareKeyboardController?
                if (keyboard != null) {
                    keyboard.hide()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Kind 14 per-thread slot. The main thread's value lives directly in tertiary and is written
     * without the lock. Other threads write under the lock object in secondary: trySet stores into
     * the current ThreadMap when it can, and otherwise the map returned by newWith replaces it in
     * the AtomicReference.
     */
    fun setThreadValue(value: Any?) {
        val id = currentThreadId()
        if (id == MainThreadId) {
            tertiary = value
            return
        }
        synchronized(secondary!!) {
            val array = (primary as AtomicReference<ThreadMap>).get()
            if (array.trySet(id, value)) {
                return
            }
            (primary as AtomicReference<ThreadMap>).set(array.newWith(id, value))
        }
    }

    /**
     * Kind 10. Persists the version with apply(), which updates the in-memory preferences at once
     * and writes to disk in the background. It then publishes a copy of the current settings with
     * only skipUpdateVersion changed, so collectors of settings see the change without rereading
     * preferences.
     */
    fun setSkipUpdateVersion(version: Int) {
        ((primary as TokenProvider).value as SharedPreferences).edit().putInt("skip_update_version", version).apply()
        val stateFlow = secondary as MutableStateFlow<AppSettings>
        stateFlow.value = stateFlow.value.copy(skipUpdateVersion = version)
    }

    /**
     * Removes the callback in tertiary from the list stored under the key in secondary. The key is
     * removed first and put back only while its list still has entries, so removing the last
     * callback also removes the key. An absent key leaves the map unchanged.
     */
    fun removeListener() {
        val map = primary as MutableScatterMap<Any?, Any?>
        val key = secondary as String
        val list = map.remove(key) as MutableList<Any?>?
        list?.remove(tertiary as Function0<*>)
        if (list != null && !list.isEmpty()) {
            map.put(key, list)
        }
    }

    /**
     * Kind 1. Draws an outline filled with a solid color through the PainterState in primary.
     * onError and onLoading are replaced on every call. The draw block is rebuilt only when the
     * color or outline differs from the last ones or no block exists yet, and it runs on canvas on
     * every call. Generic outlines get a LazyPainter, simple rounded rectangles a VectorPainter,
     * other rounded rectangles a LazyBlockBuilder, and plain rectangles an ActionLambda.
     */
    fun updatePainter(
        canvas: DrawScope,
        onError: Function0<*>,
        onLoading: Function0<*>,
        color: SolidColor,
        data: Outline
    ) {
        val state = primary as PainterState
        // Built on every call, but only the generic-outline branch passes it on to the block it
        // creates.
        val func = RetryClickAction(4, this)
        state.onError = onError
        state.onLoading = onLoading
        if (color != state.color || data != state.data || state.drawBlock == null) {
            state.color = color
            state.data = data
            val func2: Function1<Any?, Any?>
            if (data is Outline.Generic) {
                val pattern = data
                val picture = pattern.path
                val bounds = picture.getBounds()
                // pathHolder is created once, and its Path is reused by both the pattern
                // branch and the non-vector branch. reset() clears the previous path first.
                if (state.pathHolder == null) {
                    state.pathHolder = TaggedHolder(2, false)
                }
                val holder = state.pathHolder!!
                var scope = holder.value as Path?
                if (scope == null) {
                    scope = Path()
                    holder.value = scope
                }
                scope.reset()
                // The rectangle of the path's bounds minus the path itself leaves the area inside
                // the bounds but outside the outline.
                scope.addRect(bounds)
                scope.op(scope, picture, PathOperation.Difference)
                // Packs the rounded-up width into the high 32 bits and the rounded-up height into
                // the low 32 bits. Bounds 10.2 wide and 5 high give (11 shl 32) or 5, which is
                // 47244640261.
                val cacheKey = (Math.ceil((bounds.right - bounds.left).toDouble())
                    .toFloat().toInt().toLong() shl 32) or (Math.ceil((bounds.bottom - bounds.top).toDouble())
                    .toFloat().toInt().toLong() and 0xFFFFFFFFL)
                val function = LazyPainter(
                    state,
                    pattern,
                    color,
                    bounds,
                    cacheKey,
                    func,
                    scope
                )
                func2 = function as Function1<Any?, Any?>
            } else if (data is Outline.Rounded) {
                val bitmap = data
                if (bitmap.roundRect.isSimple) {
                    val function2 = VectorPainter(
                        state,
                        bitmap,
                        color,
                        1
                    )
                    func2 = function2 as Function1<Any?, Any?>
                } else {
                    if (state.pathHolder == null) {
                        state.pathHolder = TaggedHolder(2, false)
                    }
                    val holder = state.pathHolder!!
                    var scope2 = holder.value as Path?
                    if (scope2 == null) {
                        scope2 = Path()
                        holder.value = scope2
                    }
                    // Mutable refs captured by the block, so whatever it stores in them persists
                    // from one draw to the next. The float starts as NaN and the object ref as
                    // null.
                    val painterSize = kotlin.jvm.internal.Ref.FloatRef()
                    painterSize.element = Float.NaN
                    val canvasSize = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val function3 =
                        LazyBlockBuilder(
                            state,
                            painterSize,
                            canvasSize,
                            scope2,
                            bitmap,
                            color,
                            1
                        )
                    func2 = function3 as Function1<Any?, Any?>
                }
            } else {
                // Any other data type throws NoWhenBranchMatchedException.
                if (data !is Outline.Rectangle) {
                    throw NoWhenBranchMatchedException()
                }
                func2 = ActionLambda(
                    5,
                    state,
                    color
                ) as Function1<Any?, Any?>
            }
            // Cached so that later calls with an equal color and outline reuse the block instead
            // of rebuilding it.
            state.drawBlock = func2
        }
        state.drawBlock!!.invoke(canvas)
    }

    /**
     * Kind 3. Returns the draw parameters' size as its packed Long. setDuration turns that Long
     * back into a Size, so the two round-trip.
     */
    fun getDuration(): Long {
        return (tertiary as CanvasDrawScope).drawParams.size.packedValue
    }

    /**
     * Kind 12. Converts the platform default LocaleList into the text LocaleList and caches both,
     * under the lock in tertiary. The conversion is redone when nothing is cached yet or when the
     * default list is a different object, compared by identity, from the one converted last;
     * otherwise the cached wrapper is returned. The first call always converts, since primary
     * starts null.
     */
    fun getLocales(): TextLocaleList {
        val locales = LocaleList.getDefault()
        var localeWrapper: TextLocaleList?
        synchronized(tertiary as SynchronizedObject) {
            localeWrapper = secondary as TextLocaleList?
            if (localeWrapper == null || locales !== primary as LocaleList?) {
                val size = locales.size()
                val localeList = ArrayList<TextLocale>(size)
                for (i in 0 until size) {
                    val item = TextLocale(locales[i])
                    localeList.add(item)
                }
                val wrapper = TextLocaleList(localeList)
                primary = locales
                secondary = wrapper
                return wrapper
            }
        }
        return localeWrapper!!
    }

    /**
     * Kind 11. Moves pending bytes from primary into the decoded text in secondary and leaves
     * primary empty; nothing happens when primary is empty. Under ISO-8859-1 each pending char
     * already is the decoded character, so the builder is moved or appended as is. For any other
     * charset the chars are turned back into their bytes, one per char, and then decoded. For
     * example, pending chars 0xC3 0xA9 under UTF-8 become the single character é.
     */
    fun flushBuffer() {
        if ((tertiary as Charset) == StandardCharsets.ISO_8859_1) {
            if ((primary as StringBuilder).isNotEmpty()) {
                val textBuilder = secondary as StringBuilder?
                if (textBuilder == null) {
                    secondary = primary as StringBuilder
                    primary = StringBuilder()
                } else {
                    textBuilder.append(primary as StringBuilder)
                    primary = StringBuilder()
                }
            }
        } else if ((primary as StringBuilder).isNotEmpty()) {
            val bytes = (primary as StringBuilder).toString().toByteArray(StandardCharsets.ISO_8859_1)
            primary = StringBuilder()
            val textBuilder = secondary as StringBuilder?
            if (textBuilder == null) {
                secondary = StringBuilder(String(bytes, tertiary as Charset))
            } else {
                textBuilder.append(String(bytes, tertiary as Charset))
            }
        }
    }

    /**
     * Kind 14 reader. The main thread gets tertiary; every other thread looks up its id in the
     * current ThreadMap without taking the lock that setThreadValue uses.
     */
    fun getThreadValue(): Any? {
        val id = currentThreadId()
        if (id == MainThreadId) {
            return tertiary
        }
        val array = (primary as AtomicReference<ThreadMap>).get()
        return array.get(id)
    }

    /**
     * Snaps to an anchor of the AnchoredDraggableState in primary. requireOffset gives the current
     * offset, and AnimationMath.computeTarget picks a target from the anchors, that offset,
     * velocity f1 and the two functions in secondary and tertiary. If confirmValueChange rejects
     * the target, the state's currentValue anchor is used instead. The result is the distance from
     * the offset to the chosen anchor: offset 120 with a target at 300 gives 180, and a rejected
     * target with currentValue at 0 gives -120.
     */
    override fun calculateSnapOffset(f1: Float): Float {
        val c = primary as AnchoredDraggableState<Any?>
        val v = c.requireOffset()
        val n = AnimationMath.computeTarget(
            c.anchors, v, f1, secondary as Function1<Float, Float>,
            tertiary as Function0<Float>
        )
        val s = if (!((c.confirmValueChange as Function1<Any?, Any?>).invoke(n) as Boolean)) {
            c.currentValue
        } else {
            n
        }
        return c.anchors.positionOf(s) - v
    }

    /**
     * Kind 20. Files a layout node into the three sets by the invalidation's ordinal. Ordinal 0
     * adds it to primary and tertiary, and ordinal 1 to secondary and tertiary. Ordinals 2 and 3
     * add a node that has a parent only to tertiary, and a node without a parent only to primary
     * or secondary respectively. Any other ordinal throws NoWhenBranchMatchedException.
     */
    fun routeMessage(id: LayoutNode, sender: Invalidation) {
        val a = primary as DepthSortedSet
        val b = secondary as DepthSortedSet
        val c = tertiary as DepthSortedSet
        when (sender.ordinal) {
            0 -> {
                a.add(id)
                c.add(id)
            }

            1 -> {
                b.add(id)
                c.add(id)
            }

            2 -> {
                if (id.parent != null) {
                    c.add(id)
                } else {
                    a.add(id)
                }
            }

            3 -> {
                if (id.parent != null) {
                    c.add(id)
                } else {
                    b.add(id)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Kind 11. Stores one byte per char by keeping only the low 8 bits of the code, so a char with
     * code 0x141 is stored as 0x41. flushBuffer later decodes these chars as bytes.
     */
    fun appendByte(ch: Char) {
        (primary as StringBuilder).append((ch.code and 0xff).toChar())
    }

    /**
     * Flushing first makes the bytes read so far decode with the previous charset. An unknown id
     * throws FormatException and leaves the charset unchanged.
     */
    @Throws(FormatException::class)
    fun setEncoding(raw: Int) {
        flushBuffer()
        val encoding = CharacterSetECI.getCharacterSetECIByValue(raw)
            ?: throw FormatException.getFormatInstance()
        tertiary = Charset.forName(encoding.name)
    }

    /**
     * Kind 20. True only for a node that has a parent and sits in primary or secondary; tertiary
     * is not consulted.
     */
    fun matchesFilter(id: LayoutNode): Boolean {
        val detached = id.parent == null
        val contained = (primary as DepthSortedSet).contains(id) ||
                (secondary as DepthSortedSet).contains(id)
        return !detached && contained
    }

    /**
     * Kind 3 accessors. Each reads or replaces one field of the drawParams object of the
     * CanvasDrawScope in tertiary, so every call changes that scope's own parameters.
     */
    fun setHighlight(encoding: Canvas) {
        (tertiary as CanvasDrawScope).drawParams.canvas = encoding
    }

    fun setFillBrush(encoding: LayoutDirection) {
        (tertiary as CanvasDrawScope).drawParams.layoutDirection = encoding
    }

    fun setStrokeBrush(encoding: Density) {
        (tertiary as CanvasDrawScope).drawParams.density = encoding
    }

    fun getCursor(): Canvas {
        return (tertiary as CanvasDrawScope).drawParams.canvas
    }

    fun getFillBrush(): LayoutDirection {
        return (tertiary as CanvasDrawScope).drawParams.layoutDirection
    }

    fun getStrokeBrush(): Density {
        return (tertiary as CanvasDrawScope).drawParams.density
    }

    /**
     * Size(duration) unpacks the Long, so passing in the value from getDuration restores the same
     * size.
     */
    fun setDuration(duration: Long) {
        (tertiary as CanvasDrawScope).drawParams.size = Size(duration)
    }

    /**
     * Decodes consecutive segments from bit start. Each segment's newString is converted by
     * Text.of and appended to builder; segments for which Text.of returns null add nothing. A
     * digit left over by one segment is carried as a string into the next, whose text then begins
     * with it. Decoding stops at the first segment whose newPosition equals the position it
     * started from, and the whole builder is returned, including anything it held on entry.
     */
    @Throws(FormatException::class, NotFoundException::class)
    fun decodeSegments(builder: StringBuilder, start: Int): String {
        var latinSegment: String? = null
        var index = start
        while (true) {
            val segment: Segment = decodeSegment(index, latinSegment)
            val text = Text.of(segment.newString)
            if (text != null) {
                builder.append(text)
            }
            latinSegment = if (segment.remaining) {
                segment.remainingValue.toString()
            } else {
                null
            }
            val next = segment.newPosition
            if (index == next) {
                return builder.toString()
            }
            index = next
        }
    }

    @Throws(FormatException::class)
    fun decodeSegment(start: Int, latinSegment: String?): Segment {
        val data = primary as BitArray
        val cursor = secondary as Cursor
        val sb = tertiary as StringBuilder
        sb.setLength(0)
        if (latinSegment != null) {
            sb.append(latinSegment)
        }
        cursor.position = start
        var startOffset = 0
        lateinit var result: SegmentResult
        var finished = false
        var endOffset = 0
        // Mode 2 reads alphanumeric data, mode 3 ISO/IEC 646 data and any other mode numeric data.
        do {
            startOffset = cursor.position
            val mode = cursor.mode
            // A character needs a five-bit value of 5 to 15 or, failing that, a six-bit value of
            // 16 to 62, and only when enough bits remain to read it.
            if (mode == 2) {
                while (true) {
                    val position = cursor.position
                    val size = data.size
                    var stillAlphanumeric = false
                    if (position + 5 <= size) {
                        val fiveBits = readBits(position, 5, data)
                        if (fiveBits >= 5 && fiveBits < 16) {
                            stillAlphanumeric = true
                        } else if (position + 6 <= size) {
                            val sixBits = readBits(position, 6, data)
                            if (sixBits >= 16 && sixBits < 63) {
                                stillAlphanumeric = true
                            }
                        }
                    }
                    if (stillAlphanumeric) {
                        val bitPosition = cursor.position
                        val fiveBits = readBits(bitPosition, 5, data)
                        val decoded: CharResult
                        // Five-bit 15 decodes to '$', which ends the segment after those five bits
                        // without adding text. Values 5 to 14 add 43, so 7 becomes code 50, the
                        // digit 2. Six-bit values 32 to 57 add 33, so 32 becomes code 65, A.
                        if (fiveBits == 15) {
                            decoded = CharResult(bitPosition + 5, '$')
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = CharResult(bitPosition + 5, (fiveBits + 43).toChar())
                        } else {
                            val sixBits = readBits(bitPosition, 6, data)
                            if (sixBits >= 32 && sixBits < 58) {
                                decoded = CharResult(bitPosition + 6, (sixBits + 33).toChar())
                            } else {
                                // Six-bit values 58 to 62 map one by one to the codes listed. Any
                                // other value that reaches here throws IllegalStateException.
                                val code = when (sixBits) {
                                    58 -> 42
                                    59 -> 44
                                    60 -> 45
                                    61 -> 46
                                    62 -> 47
                                    else -> throw IllegalStateException(
                                        "Decoding invalid alphanumeric value: " + sixBits
                                    )
                                }
                                decoded = CharResult(bitPosition + 6, code.toChar())
                            }
                        }
                        cursor.position = decoded.newPosition
                        val next = decoded.newPosition
                        val value = decoded.value
                        if (value == '$') {
                            result = SegmentResult(Segment(next, sb.toString()), true)
                            break
                        }
                        sb.append(value)
                        continue
                    }
                    // Not a character. Three clear bits latch to numeric mode and are skipped.
                    // Otherwise the five-bit pattern checked by isStartPattern latches to mode 3,
                    // skipping five bits or stopping at the end of the data. With neither latch
                    // the cursor stays put, the pass ends unfinished, and the outer loop stops for
                    // lack of progress.
                    var bitPosition = cursor.position
                    val latchEnd = bitPosition + 3
                    var toNumeric = false
                    if (latchEnd <= data.size) {
                        while (true) {
                            if (bitPosition >= latchEnd) {
                                toNumeric = true
                                break
                            }
                            if (data.get(bitPosition)) {
                                break
                            }
                            bitPosition++
                        }
                    }
                    if (toNumeric) {
                        cursor.position += 3
                        cursor.mode = 1
                    } else if (isStartPattern(cursor.position)) {
                        val current = cursor.position
                        if (current + 5 < size) {
                            cursor.position = current + 5
                        } else {
                            cursor.position = size
                        }
                        cursor.mode = 3
                    }
                    result = SegmentResult()
                    break
                }
                finished = result.finished
            } else if (mode == 3) {
                while (true) {
                    val position = cursor.position
                    val size = data.size
                    var stillIsoIec646 = false
                    // Mode 3 recognises a five-bit value of 5 to 15, a seven-bit value of 64 to
                    // 115 or an eight-bit value of 232 to 252, each only when that many bits
                    // remain.
                    if (position + 5 <= size) {
                        val fiveBits = readBits(position, 5, data)
                        if (fiveBits >= 5 && fiveBits < 16) {
                            stillIsoIec646 = true
                        } else if (position + 7 <= size) {
                            val sevenBits = readBits(position, 7, data)
                            if (sevenBits >= 64 && sevenBits < 116) {
                                stillIsoIec646 = true
                            } else if (position + 8 <= size) {
                                val eightBits = readBits(position, 8, data)
                                if (eightBits >= 232 && eightBits < 253) {
                                    stillIsoIec646 = true
                                }
                            }
                        }
                    }
                    if (stillIsoIec646) {
                        val bitPosition = cursor.position
                        val fiveBits = readBits(bitPosition, 5, data)
                        val decoded: CharResult
                        if (fiveBits == 15) {
                            decoded = CharResult(bitPosition + 5, '$')
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = CharResult(bitPosition + 5, (fiveBits + 43).toChar())
                        } else {
                            // Seven-bit values 64 to 89 add 1, so 64 becomes code 65, A; values 90
                            // to 115 add 7, so 90 becomes code 97, a. The eight-bit values map one
                            // by one to the codes listed.
                            val sevenBits = readBits(bitPosition, 7, data)
                            if (sevenBits >= 64 && sevenBits < 90) {
                                decoded = CharResult(bitPosition + 7, (sevenBits + 1).toChar())
                            } else if (sevenBits >= 90 && sevenBits < 116) {
                                decoded = CharResult(bitPosition + 7, (sevenBits + 7).toChar())
                            } else {
                                val code = when (readBits(bitPosition, 8, data)) {
                                    232 -> 33
                                    233 -> 34
                                    234 -> 37
                                    235 -> 38
                                    236 -> 39
                                    237 -> 40
                                    238 -> 41
                                    239 -> 42
                                    240 -> 43
                                    241 -> 44
                                    242 -> 45
                                    243 -> 46
                                    244 -> 47
                                    245 -> 58
                                    246 -> 59
                                    247 -> 60
                                    248 -> 61
                                    249 -> 62
                                    250 -> 63
                                    251 -> 95
                                    252 -> 32
                                    else -> throw FormatException.getFormatInstance()
                                }
                                decoded = CharResult(bitPosition + 8, code.toChar())
                            }
                        }
                        cursor.position = decoded.newPosition
                        val next = decoded.newPosition
                        val value = decoded.value
                        if (value == '$') {
                            result = SegmentResult(Segment(next, sb.toString()), true)
                            break
                        }
                        sb.append(value)
                        continue
                    }
                    // The same two latches as in mode 2, except that the five-bit pattern returns
                    // to mode 2.
                    var bitPosition = cursor.position
                    val latchEnd = bitPosition + 3
                    var toNumeric = false
                    if (latchEnd <= data.size) {
                        while (true) {
                            if (bitPosition >= latchEnd) {
                                toNumeric = true
                                break
                            }
                            if (data.get(bitPosition)) {
                                break
                            }
                            bitPosition++
                        }
                    }
                    if (toNumeric) {
                        cursor.position += 3
                        cursor.mode = 1
                    } else if (isStartPattern(cursor.position)) {
                        val current = cursor.position
                        val total = data.size
                        if (current + 5 < total) {
                            cursor.position = current + 5
                        } else {
                            cursor.position = total
                        }
                        cursor.mode = 2
                    }
                    result = SegmentResult()
                    break
                }
                finished = result.finished
            } else {
                // With seven or more bits left, a digit pair follows if any of the first three
                // bits is set or, when all three are clear, if the fourth is set. Three clear bits
                // followed by a clear fourth lead to the alphanumeric latch below. With fewer than
                // seven bits left, at least four must remain.
                while (true) {
                    val position = cursor.position
                    val size = data.size
                    var stillNumeric = false
                    if (position + 7 <= size) {
                        var bitPosition = position
                        while (true) {
                            val latchEnd = position + 3
                            if (bitPosition >= latchEnd) {
                                stillNumeric = data.get(latchEnd)
                                break
                            }
                            if (data.get(bitPosition)) {
                                stillNumeric = true
                                break
                            }
                            bitPosition++
                        }
                    } else {
                        stillNumeric = position + 4 <= size
                    }
                    if (stillNumeric) {
                        val bitPosition = cursor.position
                        val pairEnd = bitPosition + 7
                        val digits: DigitPair
                        // Fewer than seven bits left. A four-bit value of 0 gives two digits of
                        // value 10; any other value v gives v - 1 followed by 10. The cursor then
                        // jumps to the end of the data.
                        if (pairEnd > size) {
                            val fourBits = readBits(bitPosition, 4, data)
                            digits = if (fourBits == 0) {
                                DigitPair(size, 10, 10)
                            } else {
                                DigitPair(size, fourBits - 1, 10)
                            }
                        } else {
                            // Seven bits minus 8, split into two base-11 digits. For example, 53
                            // becomes 45, giving 4 and 1, so "41" is appended.
                            val sevenBits = readBits(bitPosition, 7, data) - 8
                            digits = DigitPair(pairEnd, sevenBits / 11, sevenBits % 11)
                        }
                        val next = digits.newPosition
                        cursor.position = next
                        val first = digits.firstDigit
                        val second = digits.secondDigit
                        // A digit value of 10 ends the segment. A first digit of 10 ends it before
                        // any digit is added, and a real second digit is carried in the returned
                        // segment as its leftover digit. A real first digit followed by 10 ends
                        // the segment after that one digit.
                        if (first == 10) {
                            val segment = if (second == 10) {
                                Segment(next, sb.toString())
                            } else {
                                Segment(sb.toString(), next, second)
                            }
                            result = SegmentResult(segment, true)
                        } else {
                            sb.append(first)
                            if (second != 10) {
                                sb.append(second)
                                continue
                            }
                            result = SegmentResult(Segment(cursor.position, sb.toString()), true)
                        }
                    } else {
                        // Not numeric. If at least one bit remains and the next bits, up to four
                        // and within the data, are all clear, switch to alphanumeric mode and skip
                        // four bits.
                        val bitPosition = cursor.position
                        var toAlphanumeric = false
                        if (bitPosition + 1 <= size) {
                            toAlphanumeric = true
                            var offset = 0
                            while (offset < 4 && offset + bitPosition < size) {
                                if (data.get(offset + bitPosition)) {
                                    toAlphanumeric = false
                                    break
                                }
                                offset++
                            }
                        }
                        if (toAlphanumeric) {
                            cursor.mode = 2
                            cursor.position += 4
                        }
                        result = SegmentResult()
                    }
                    finished = result.finished
                    break
                }
            }
            // Marks where this pass ended. Comparing it with startOffset detects a pass that moved
            // nothing.
            endOffset = cursor.position
        } while ((startOffset != endOffset || finished) && !finished)
        // result comes from the last pass. An unfinished pass has no segment, so the text
        // collected so far is returned at the end position.
        val info = result.segment
        return if (info != null && info.remaining) {
            Segment(sb.toString(), endOffset, info.remainingValue)
        } else {
            Segment(endOffset, sb.toString())
        }
    }

    /**
     * Only kinds other than 22 forward reads. The characteristic's id and its value, or an empty
     * array when the read failed, go to the hub's readResults channel. trySend does not suspend
     * the callback thread.
     */
    override fun onCharacteristicRead(
        serviceUuid: String,
        charUuid: String,
        value: ByteArray,
        success: Boolean
    ) {
        when (kind) {
            22 -> {}

            else -> {
                val hub = primary as ChannelHub
                val payload = if (!success) ByteArray(0) else value
                hub.readResults.trySend(Pair(charUuid, payload))
            }
        }
    }

    /**
     * For kind 11, pending bytes are flushed before reading, so the text includes everything
     * appended so far and primary is left empty. An empty string is returned when nothing has been
     * decoded. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                flushBuffer()
                return (secondary as StringBuilder?)?.toString() ?: ""
            }

            else -> return super.toString()
        }
    }

    /**
     * Both branches pass the write status to the writeResults channel of the object in primary,
     * whose type differs by kind.
     */
    override fun onCharacteristicWrite(serviceUuid: String, charUuid: String, success: Boolean) {
        when (kind) {
            22 -> {
                val a = primary as GattChannels
                a.writeResults.trySend(success)
            }

            else -> {
                val a = primary as ChannelHub
                a.writeResults.trySend(success)
            }
        }
    }

    /**
     * Stores the handle in primary's owner before acting. Kind 22 first requests an MTU of 512 and
     * starts service discovery only from onMtuChanged. Other kinds discover services straight away
     * and forward any later MTU change to mtuChanges.
     */
    override fun onConnected(gatt: RawGattHandle) {
        when (kind) {
            22 -> {
                val a = primary as GattChannels
                a.handle = gatt
                gatt.requestMtu(512)
            }

            else -> {
                val a = primary as ChannelHub
                a.handle = gatt
                gatt.discoverServices()
            }
        }
    }

    /**
     * Kind 22 ignores descriptor writes; other kinds forward the status to descriptorWrites.
     */
    override fun onDescriptorWrite(success: Boolean) {
        when (kind) {
            22 -> {}

            else -> {
                val a = primary as ChannelHub
                a.descriptorWrites.trySend(success)
            }
        }
    }

    /**
     * Each disconnect launches the link's disconnect task on the OtaManager scope in secondary with
     * the device address in tertiary (a running task of that address is marked failed, the handle
     * closed and the address's job cancelled); only the task for the other kind receives the
     * status.
     */
    override fun onDisconnected(status: Int) {
        when (kind) {
            22 -> {
                val a = secondary as OtaManager
                a.scope.launch(
                    block = SuspendTask(
                        a,
                        tertiary as String,
                        primary as GattChannels,
                        null,
                        6
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val a = secondary as OtaManager
                a.scope.launch(
                    block = GattCoroutine(
                        a,
                        tertiary as String,
                        primary as ChannelHub,
                        status,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * For kind 22 the new MTU value itself is not used. The change only triggers service discovery
     * on the stored handle, which is skipped when no handle is stored.
     */
    override fun onMtuChanged(mtu: Int) {
        when (kind) {
            22 -> (primary as GattChannels).handle?.discoverServices()
            else -> (primary as ChannelHub).mtuChanges.trySend(mtu)
        }
    }

    /**
     * Kind 22 ignores notifications. Other kinds parse only notifications from the one
     * characteristic compared here; the id is lowercased first, so it matches in either case. The
     * parsed status goes to statusUpdates.
     */
    override fun onNotify(serviceUuid: String, charUuid: String, value: ByteArray) {
        when (kind) {
            22 -> {}

            else -> {
                if (charUuid.lowercase() == "5f78df94-798c-46f5-990a-b3eb6a065c88") {
                    val hub = primary as ChannelHub

                    // Little-endian status of one, two or four bytes; -1 when empty.
                    val parsedStatus = when {
                        value.isEmpty() -> -1

                        value.size == 1 -> {
                            val r2 = value[0]
                            val r3 = (r2.toInt() and 255).toInt()
                            r3
                        }

                        // Bytes 01 02 03 04 give 0x04030201. Any bytes after the fourth are
                        // ignored.
                        value.size >= 4 -> {
                            val r2 = value[0].toInt() and 255
                            val r6 = value[1].toInt() and 255
                            val r9 = value[2].toInt() and 255
                            val r10 = value[3].toInt() and 255
                            (r10 shl 24) or (r9 shl 16) or (r6 shl 8) or r2
                        }

                        else -> {
                            val r2 = value[0].toInt() and 255
                            val r5 = value[1].toInt() and 255
                            val r6 = r2 and 255
                            r5 shl 8 or r6
                        }
                    }
                    hub.statusUpdates.trySend(parsedStatus)
                }
            }
        }
    }

    /**
     * Each kind forwards the discovery result to its own servicesDiscovered channel.
     */
    override fun onServicesDiscovered(success: Boolean) {
        when (kind) {
            22 -> (primary as GattChannels).servicesDiscovered.trySend(success)
            else -> (primary as ChannelHub).servicesDiscovered.trySend(success)
        }
    }

    /**
     * Returns a page index: the first visible page minus beyondViewportPageCount, floored at 0, or
     * -1 when no page is visible. First visible page 1 with two pages beyond the viewport gives
     * -1, which is floored to 0.
     */
    fun getFirstVisibleOffset(): Int {
        val layoutInfo = getLayoutInfo()
        if (layoutInfo.visiblePagesInfo.isEmpty()) {
            return -1
        }
        val firstItem = layoutInfo.visiblePagesInfo.first()
        val firstVisiblePx = firstItem.index.toLong() - getLayoutInfo().beyondViewportPageCount
        val clampedValue = if (firstVisiblePx < 0L) 0L else firstVisiblePx
        return clampedValue.toInt()
    }

    fun hasVisibleItems(): Boolean {
        val layoutInfo = getLayoutInfo()
        return layoutInfo.visiblePagesInfo.isNotEmpty()
    }

    fun getKeyboardActions(): KeyboardActions {
        return secondary as KeyboardActions?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /**
     * Returns the last visible page plus beyondViewportPageCount, capped at getViewportSize() - 1,
     * or -1 when no page is visible. Last visible page 8 with two pages beyond and a size of 10
     * gives 10, which is capped to 9.
     */
    fun getLastVisibleOffset(): Int {
        if (getLayoutInfo().visiblePagesInfo.isEmpty()) {
            return -1
        }
        val lastItem = getLayoutInfo().visiblePagesInfo.last()
        val candidate = lastItem.index.toLong() + getLayoutInfo().beyondViewportPageCount
        val maxOffset = getViewportSize() - 1L
        val adjusted = if (candidate > maxOffset) maxOffset else candidate
        return adjusted.toInt()
    }

    fun getLayoutInfo(): PagerLayoutInfo {
        return secondary as PagerLayoutInfo?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }

    /**
     * Absolute gap between the end of the last visible page, counting its spacing, and the
     * viewport end; 0 when no page is visible. Offset 900, page size 300, spacing 20 and viewport
     * end 1080 give 140.
     */
    fun getOverscrollDistance(): Int {
        val layoutInfo = getLayoutInfo()
        if (layoutInfo.visiblePagesInfo.isEmpty()) return 0

        val lastVisibleItem = layoutInfo.visiblePagesInfo.last()
        val remaining = lastVisibleItem.offset + layoutInfo.pageSize + layoutInfo.pageSpacing -
                layoutInfo.viewportEndOffset
        return Math.abs(remaining)
    }

    /**
     * How far the first visible page starts before the viewport start, as a positive number; a
     * page starting at or after the start gives 0. Offset -50 with start 0 gives 50, and offset 30
     * gives 0.
     */
    fun getStartOffsetRemaining(): Int {
        val layoutInfo = getLayoutInfo()
        if (layoutInfo.visiblePagesInfo.isEmpty()) return 0
        val firstVisibleItem = layoutInfo.visiblePagesInfo.first()
        val remaining = firstVisibleItem.offset - layoutInfo.viewportStartOffset
        val clamped = if (remaining > 0) 0 else remaining
        return Math.abs(clamped)
    }

    /**
     * Invokes the function in primary on every call, so the size follows whatever it returns at
     * that moment. The Number result is converted to Int.
     */
    fun getViewportSize(): Int {
        val sizeProvider = primary as Function0<*>
        return (sizeProvider.invoke() as Number).toInt()
    }

    /**
     * Reads the stored token on every call rather than the token field of settings. An absent or
     * null value gives an empty string.
     */
    fun getUserToken(): String {
        val prefs = (primary as TokenProvider).value as SharedPreferences
        return prefs.getString("user_token", "") ?: ""
    }

    // Kind 10 under the names MainApp and MainActivity use: the store in primary, the settings
    // flow in tertiary, and the saved token.
    val provider: TokenProvider
        get() = primary as TokenProvider

    /**
     * Read-only view of the mutable flow in secondary, which setSkipUpdateVersion writes through.
     */
    val settings: StateFlow<AppSettings>
        get() = tertiary as StateFlow<AppSettings>

    fun authToken(): String = getUserToken()

    /**
     * Fills all three slots as given. The GATT callbacks expect primary to be the GattChannels
     * (kind 22) or the ChannelHub, secondary the OtaManager, and tertiary the device address
     * string.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Each enum is matched by exact name against the stored string; a missing or unknown name
     * falls back to SYSTEM, IosLiquidGlass or TONAL_SPOT. The UI style is never read and is
     * always MATERIAL.
     */
    constructor(store: TokenProvider) {
        kind = 10
        val prefs = store.value as SharedPreferences
        primary = store
        // Each enum lookup walks the entries in order, rereading the stored string each time with
        // null treated as empty. It stops at the first entry whose name equals that string;
        // running out of entries leaves null for the fallback.
        val themeIterator = ThemeMode.entries.iterator()
        var themeMode: ThemeMode?
        do {
            if (!themeIterator.hasNext()) {
                themeMode = null
                break
            }
            themeMode = themeIterator.next()
            val themeName = themeMode.name
            var savedTheme = prefs.getString("theme_mode", "")
            if (savedTheme == null) {
                savedTheme = ""
            }
        } while (themeName != savedTheme)
        val theme = themeMode ?: ThemeMode.SYSTEM
        val styleIterator = NavigationBarStyle.entries.iterator()
        var navigationStyle: NavigationBarStyle?
        do {
            if (!styleIterator.hasNext()) {
                navigationStyle = null
                break
            }
            navigationStyle = styleIterator.next()
            val styleName = navigationStyle.name
            var savedStyle = prefs.getString("navigation_bar_style_v2", "")
            if (savedStyle == null) {
                savedStyle = ""
            }
        } while (styleName != savedStyle)
        val navigationBarStyle = navigationStyle ?: NavigationBarStyle.IosLiquidGlass
        // Defaults when a key is absent: dynamic color on, the first preset seed color, and update
        // checks on. The skip version defaults to -1, and image history, simulated devices and
        // WebView debugging default to off.
        val useDynamicColor = prefs.getBoolean("use_dynamic_color", true)
        val seedColor = prefs.getInt("seed_color", ThemeDefaults.presetSeedColors[0].toArgb())
        val paletteIterator = PaletteStyle.entries.iterator()
        var palette: PaletteStyle?
        do {
            if (!paletteIterator.hasNext()) {
                palette = null
                break
            }
            palette = paletteIterator.next()
            val paletteName = palette.name
            var savedPalette = prefs.getString("palette_style", "")
            if (savedPalette == null) {
                savedPalette = ""
            }
        } while (paletteName != savedPalette)
        val paletteStyle = palette ?: PaletteStyle.TONAL_SPOT
        val activationCode = prefs.getString("activation_code", "")
        val code = activationCode ?: ""
        val autoCheckUpdate = prefs.getBoolean("auto_check_update", true)
        val skipUpdateVersion = prefs.getInt("skip_update_version", -1)
        val imageHistoryEnabled = prefs.getBoolean("image_history_enabled", false)
        var savedLanguage = prefs.getString("language", "")
        if (savedLanguage == null) {
            savedLanguage = ""
        }
        // An empty stored language becomes null rather than an empty string.
        val language = if (savedLanguage.length > 0) savedLanguage else null
        val simulatedDevicesEnabled = prefs.getBoolean("simulated_devices_enabled", false)
        val webviewDebuggingEnabled = prefs.getBoolean("webview_debugging_enabled", false)
        val savedToken = prefs.getString("user_token", "")
        val token = savedToken ?: ""
        val savedUsername = prefs.getString("username", "")
        val username = savedUsername ?: ""
        val flow = MutableStateFlow(
            AppSettings(
                UiMode.MATERIAL, theme, navigationBarStyle, useDynamicColor, Color(seedColor),
                paletteStyle, code, autoCheckUpdate, skipUpdateVersion, imageHistoryEnabled, language,
                simulatedDevicesEnabled, webviewDebuggingEnabled, token, username
            )
        )
        // secondary is the mutable flow that setSkipUpdateVersion updates; tertiary exposes it
        // read-only through settings.
        secondary = flow
        tertiary = flow.asStateFlow()
        // Applied once from the stored flag. This platform switch affects every WebView in the
        // process, and nothing in this class calls it again when the flow changes.
        WebView.setWebContentsDebuggingEnabled(flow.value.webViewDebuggingEnabled)
    }

    /**
     * Kind 4: a counter starting at 0, a SizedBuffer created with 3, and a StateLambda bound to
     * this holder and source.
     */
    constructor(source: StateSource) {
        kind = 4
        primary = IdCounter(0)
        secondary = SizedBuffer(3)
        tertiary = StateLambda(12, this, source)
    }

    /**
     * Accepts only even dimensions, with height 8..144, that match one of the symbol versions
     * (SymbolVersion.getVersionForDimensions); anything else throws FormatException.
     */
    @Throws(FormatException::class)
    constructor(matrix: BitMatrix) {
        kind = 17
        val height = matrix.height
        if (height >= 8 && height <= 144) {
            val oddRows = height and 1
            if (oddRows == 0) {
                val width = matrix.width
                if (oddRows != 0 || (width and 1) != 0) {
                    throw FormatException.getFormatInstance()
                }
                // getVersionForDimensions picks the one version with these dimensions and
                // throws FormatException when none has them.
                val version = SymbolVersion.getVersionForDimensions(height, width)
                val rows = version.symbolSizeRows
                val columns = version.symbolSizeColumns
                tertiary = version
                if (matrix.height != rows) {
                    throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                }
                val regionRows = version.dataRegionSizeRows
                val regionColumns = version.dataRegionSizeColumns
                // Each region occupies regionRows + 2 symbol rows and regionColumns + 2 symbol
                // columns, of which the first and last are skipped. So region row r, row k is read
                // from symbol row (regionRows + 2) * r + 1 + k and written to row r * regionRows +
                // k, and columns work the same way. With 8-row regions, row 0 of the second region
                // row is read from symbol row 11 and written to row 8.
                val regionsDown = rows / regionRows
                val regionsAcross = columns / regionColumns
                val mapped = BitMatrix(regionsAcross * regionColumns, regionsDown * regionRows)
                for (regionRow in 0 until regionsDown) {
                    val rowBase = regionRow * regionRows
                    for (regionColumn in 0 until regionsAcross) {
                        val columnBase = regionColumn * regionColumns
                        for (row in 0 until regionRows) {
                            val readRow = (regionRows + 2) * regionRow + 1 + row
                            val writeRow = rowBase + row
                            for (column in 0 until regionColumns) {
                                if (matrix.get((regionColumns + 2) * regionColumn + 1 + column, readRow)) {
                                    mapped.set(columnBase + column, writeRow)
                                }
                            }
                        }
                    }
                }
                primary = mapped
                // Blank matrix of the same size, in which readModule records every module it
                // reads.
                secondary = BitMatrix(mapped.width, mapped.height)
                return
            }
        }
        throw FormatException.getFormatInstance()
    }

    /**
     * Kind 9. The lazy value in secondary is computed by ViewLambda on first access with no
     * synchronization (LazyThreadSafetyMode.NONE), so it must be read from one thread.
     */
    constructor(view: View) {
        kind = 9
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE, ViewLambda(2, this))
        tertiary = TaggedHolder(view)
    }

    /**
     * Kind 3. The renderer in tertiary is the scope that every draw-parameter accessor reads and
     * writes.
     */
    constructor(renderer: CanvasDrawScope) {
        kind = 3
        tertiary = renderer
        primary = TaggedHolder(6, this)
    }

    /**
     * Kind 13. The slots are filled before the presets run because scanSequence reads the trie
     * from secondary. Each preset code-point array becomes a string and is scanned once with a
     * PreloadHandler, at most one span and processAllSpans true, so the glyph cache is not
     * consulted.
     */
    constructor(lookup: Lookup, lock: EmojiCompat.SpanFactory, glyphCache: GlyphCache, presets: Set<*>) {
        kind = 13
        primary = lock
        secondary = lookup
        tertiary = glyphCache
        if (!presets.isEmpty()) {
            for (codePoints in presets as Set<IntArray>) {
                val sequence = String(codePoints, 0, codePoints.size)
                val handler = PreloadHandler(sequence, 0)
                scanSequence(sequence, 0, sequence.length, 1, true, handler)
            }
        }
    }

    /**
     * Kind 15. secondary keeps the object the State holds now, which is the reference isAllDone
     * compares against later. The second holder becomes the next link of that chain.
     */
    constructor(_content: State<*>, settingsRepository: StateHolder) {
        kind = 15
        primary = _content
        tertiary = settingsRepository
        secondary = _content.value
    }

    /**
     * tag only selects this overload; kind decides which fields are filled. Unlisted kinds get a
     * MutableScatterMap in primary, and kind 7 fills nothing.
     */
    constructor(tag: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> primary = MutableIntSet(8)

            7 -> {}

            // Kind 8: an int set, a scatter map and a lock object.
            8 -> {
                secondary = MutableIntSet(16)
                val emptyGroup = EmptyGroup
                primary = MutableScatterMap<Any?, Any?>()
                tertiary = SynchronizedObject()
            }

            // Kind 11, as in the size constructor but with the builder's default capacity.
            11 -> {
                tertiary = StandardCharsets.ISO_8859_1
                primary = StringBuilder()
            }

            12 -> tertiary = SynchronizedObject()

            // Kind 14: an empty ThreadMap behind the AtomicReference, and a plain object used only
            // as the writers' lock.
            14 -> {
                primary = AtomicReference<Any?>(ThreadMap(0, LongArray(0), arrayOfNulls(0)))
                secondary = Any()
            }

            // Kind 16: three WeakHashMaps, whose keys do not keep their objects alive.
            16 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }

            // Kind 20: the three sets that routeMessage fills and that hasAnyItems and
            // matchesFilter read.
            20 -> {
                primary = DepthSortedSet(false)
                secondary = DepthSortedSet(false)
                tertiary = DepthSortedSet(false)
            }

            else -> {
                val emptyGroup = EmptyGroup
                primary = MutableScatterMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 1. A fresh PainterState has no draw block yet, so the first updatePainter call always
     * builds one.
     */
    constructor(owner: PainterOwner) {
        kind = 1
        tertiary = owner
        primary = PainterState()
    }

    companion object {
        // Reads `count` bits starting at `start` as a big-endian number.
        @JvmStatic
        fun readBits(start: Int, count: Int, bits: BitArray): Int {
            var value = 0
            for (offset in 0 until count) {
                if (bits.get(start + offset)) {
                    // Bit offset k sets value bit count - 1 - k. For example, the five bits 0, 1,
                    // 1, 1, 1 give 15.
                    value = value or (1 shl (count - offset - 1))
                }
            }
            return value
        }
    }
}
