package app.feed

import app.ui7.CanvasSizeOption
import app.ui7.CanvasSizeOptions

/**
 * The community list's size chips (DeviceFilterRow): 全部 (SizeFilterAll), one chip per size preset
 * (PresetSizeFilter), and 其他 (TagExclusionFilter: sizes that match no preset).
 */
sealed class SizeFilter

object SizeFilterAll : SizeFilter()

object TagExclusionFilter : SizeFilter()

/** A size preset: a label and a canvas size (the editor's canvas presets). */
typealias TagMatcher = CanvasSizeOption

/** The size presets the chips offer: the editor's canvas presets, in ScreenSize order. */
@JvmField
val TAG_FORMAT: List<TagMatcher> = CanvasSizeOptions.presets

/** An exact width and height match. */
fun TagMatcher.matches(size: ProjectSize): Boolean = width == size.width && height == size.height
