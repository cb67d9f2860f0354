package app.font

import android.content.Context
import android.graphics.Typeface
import app.action.LambdaDispatcherKinds
import app.action.SharedCache
import kotlinx.coroutines.CoroutineScope

/*
 * Names of app.action.LambdaDispatcher kinds 14, 23 and 24: compose ui-text's font resolution,
 * whose classes are internal to the library (FontFamilyResolverImpl's resolve lambda over
 * FontListFontFamilyTypefaceAdapter, PlatformFontFamilyTypefaceAdapter, AsyncTypefaceCache and
 * TypefaceRequest; TypefaceRequestCache.runCached's store). No caller can make them.
 */

private const val RESOLVE = "ui-text's internal FontListFontFamilyTypefaceAdapter.resolve / PlatformFontFamilyTypefaceAdapter.resolve"

/** Kind 23: ui-text's internal FontFamilyResolverImpl. */
abstract class FontResolver private constructor() {
    val asyncLoader: AsyncFontLoader get() = LambdaDispatcherKinds.notWritten(23, "FontListFontFamilyTypefaceAdapter (internal)")
    val platformLoader: PlatformFontContext get() = LambdaDispatcherKinds.notWritten(23, "FontFamilyResolverImpl.platformFontLoader (private)")
    val fallback: (Any?) -> Any? get() = LambdaDispatcherKinds.notWritten(23, "FontFamilyResolverImpl.createDefaultTypeface (private)")
    val platformResolver: PlatformResolver get() = LambdaDispatcherKinds.notWritten(23, "PlatformFontFamilyTypefaceAdapter (internal)")
}

/** Kind 23: FontListFontFamilyTypefaceAdapter (internal): its cache and coroutine scope. */
abstract class AsyncFontLoader private constructor() {
    val cache: SharedCache get() = LambdaDispatcherKinds.notWritten(23, "FontListFontFamilyTypefaceAdapter.asyncTypefaceCache (private)")
    val scope: CoroutineScope get() = LambdaDispatcherKinds.notWritten(23, "FontListFontFamilyTypefaceAdapter.asyncLoadScope (private)")
}

/** Kind 23: the platform font loader's context (AndroidFontLoader, internal). */
abstract class PlatformFontContext private constructor() {
    val context: Context get() = LambdaDispatcherKinds.notWritten(23, "AndroidFontLoader.context (private)")
}

/** Kind 23: PlatformFontFamilyTypefaceAdapter (internal) and its platform typeface resolver. */
abstract class PlatformResolver private constructor() {
    val delegate: Any? get() = LambdaDispatcherKinds.notWritten(23, "PlatformFontFamilyTypefaceAdapter.platformTypefaceResolver (private)")
}

/** Kinds 23 and 24: ui-text's internal TypefaceRequest. */
abstract class TypefaceQuery private constructor() {
    val family: Any? get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    val weight: FontWeightValue get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    val style: Int get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    val synthesis: Int get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
}

/** Kind 23: FontListFontFamily, read for its fonts. */
abstract class FontListFamily private constructor() {
    val fonts: List<*> get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
}

/** Kind 23: GenericFontFamily / DefaultFontFamily's name. */
abstract class NamedFontFamily private constructor() {
    val name: String get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
}

/** Kind 23: DefaultFontFamily. */
abstract class SystemDefaultFamily private constructor()

/** Kind 23: a loadable font (AndroidFont with its cached typeface, internal state). */
abstract class LoadableFont private constructor() {
    val weight: FontWeightValue get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    val style: Int get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    var isLoaded: Boolean
        get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    var typeface: Typeface?
        get() = LambdaDispatcherKinds.notWritten(23, RESOLVE)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(23, RESOLVE)
    fun load(@Suppress("UNUSED_PARAMETER") context: Context): Typeface? = LambdaDispatcherKinds.notWritten(23, RESOLVE)
}

/** Kind 23: FontWeight as the font matcher reads it. */
abstract class FontWeightValue private constructor() {
    val value: Int get() = LambdaDispatcherKinds.notWritten(23, "FontMatcher (internal)")
    fun compareWeight(@Suppress("UNUSED_PARAMETER") other: FontWeightValue): Int = LambdaDispatcherKinds.notWritten(23, "FontMatcher (internal)")

    companion object {
        val LOWER_THRESHOLD: FontWeightValue get() = LambdaDispatcherKinds.notWritten(23, "FontMatcher (internal)")
        val UPPER_THRESHOLD: FontWeightValue get() = LambdaDispatcherKinds.notWritten(23, "FontMatcher (internal)")
    }
}

/** Kind 23: AsyncTypefaceCache.Key (internal). */
class FontCacheKey(@Suppress("UNUSED_PARAMETER") font: LoadableFont) {
    init {
        LambdaDispatcherKinds.notWritten(23, "AsyncTypefaceCache.Key (internal)")
    }
}

/** Kind 23: AsyncTypefaceCache.AsyncTypefaceResult (internal). */
class FontCacheEntry(@Suppress("UNUSED_PARAMETER") value: Any?) {
    init {
        LambdaDispatcherKinds.notWritten(23, "AsyncTypefaceCache.AsyncTypefaceResult (internal)")
    }

    val value: Any? get() = LambdaDispatcherKinds.notWritten(23, "AsyncTypefaceCache.AsyncTypefaceResult (internal)")
}

/** Kind 24: TypefaceResult (internal sealed interface). */
abstract class FontResult private constructor() {
    fun isCacheable(): Boolean = LambdaDispatcherKinds.notWritten(24, "TypefaceResult.cacheable (internal)")
}

/** Kind 23: TypefaceResult.Immutable (internal). */
class ImmediateFontResult(@Suppress("UNUSED_PARAMETER") value: Any?, @Suppress("UNUSED_PARAMETER") cacheable: Boolean) {
    init {
        LambdaDispatcherKinds.notWritten(23, "TypefaceResult.Immutable (internal)")
    }
}

/** Kind 23: TypefaceResult.Async (internal). */
class AsyncFontResult(@Suppress("UNUSED_PARAMETER") task: AsyncFontTask) {
    init {
        LambdaDispatcherKinds.notWritten(23, "TypefaceResult.Async (internal)")
    }
}

/** Kind 23: AsyncFontListLoader (internal). */
class AsyncFontTask(
    @Suppress("UNUSED_PARAMETER") remaining: List<*>,
    @Suppress("UNUSED_PARAMETER") immediate: Any?,
    @Suppress("UNUSED_PARAMETER") request: TypefaceQuery,
    @Suppress("UNUSED_PARAMETER") cache: SharedCache,
    @Suppress("UNUSED_PARAMETER") onAsyncResult: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") contextHolder: PlatformFontContext,
) {
    init {
        LambdaDispatcherKinds.notWritten(23, "AsyncFontListLoader (internal)")
    }
}

/** Kind 23: ui-text's internal synthesizeTypeface (FontSynthesis_androidKt). */
object SynthesisHelper {
    fun apply(
        @Suppress("UNUSED_PARAMETER") synthesis: Int,
        @Suppress("UNUSED_PARAMETER") typeface: Any?,
        @Suppress("UNUSED_PARAMETER") font: LoadableFont,
        @Suppress("UNUSED_PARAMETER") weight: FontWeightValue,
        @Suppress("UNUSED_PARAMETER") style: Int,
    ): Any? = LambdaDispatcherKinds.notWritten(23, "FontSynthesis_androidKt.synthesizeTypeface (internal)")
}

/** Kind 14: Recomposer's close-cause bookkeeping (Throwable.addSuppressed, kotlin's ExceptionsKt). */
object ErrorUtils {
    fun attachSuppressed(cause: Throwable?, other: Throwable?) {
        cause!!.addSuppressed(other!!)
    }
}
