/*
 * Shared helpers for the template editor: progress text for font downloads, slash-separated
 * element paths, hit testing and drag preview over the element tree, and a small scanner that
 * pulls string values out of JSON text. The tree helpers recurse through children and build new
 * items with copy. Paths are compared segment by segment after splitPath trims and drops empty
 * pieces, so the root's empty path counts as a prefix of every path.
 */
package app.editor

import app.core.AppHelpers
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun fontDownloadMessage(
    entry: TemplateEditorCloudFontEntry,
    taskIndex: Int,
    taskCount: Int,
    completedBytes: Long,
    totalBytes: Long
): String {
    // taskIndex is zero-based, so the second of three tasks shows " (2/3)". A single task gets no
    // counter.
    val batch = if (taskCount > 1) " (${taskIndex + 1}/$taskCount)" else ""
    // Integer percent: 512 of 2048 bytes gives 25. An unknown or zero total omits the percent
    // instead of dividing by zero.
    val percent = if (totalBytes > 0L) {
        ((completedBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
    } else {
        null
    }
    return if (percent != null) {
        "正在下载字体“${entry.name}”$batch $percent%"
    } else {
        "正在下载字体“${entry.name}”$batch"
    }
}

fun fontSaveMessage(
    entry: TemplateEditorCloudFontEntry,
    taskIndex: Int,
    taskCount: Int
): String {
    val batch = if (taskCount > 1) " (${taskIndex + 1}/$taskCount)" else ""
    return "正在保存字体“${entry.name}”$batch"
}

val binaryColors = listOf("black", "white")
val paletteColors = setOf("black", "white", "red")
val ditherColors = setOf("black", "white", "red")
val transparentPaletteColors = setOf("transparent", "black", "white", "red")
val qrErrorLevels = setOf("l", "m", "q", "h")

/**
 * The root has an empty path, which splits into no segments and so is a prefix of every element
 * path.
 */
fun emptyRoot(): TemplateEditorElementItem {
    return TemplateEditorElementItem(
        id = "root",
        path = "",
        type = "group",
        name = "Canvas",
        width = 0,
        height = 0
    )
}

/**
 * Clears only the element tree and save detail. Every other field is kept as it was.
 */
fun TemplateEditorUiState.resetProjectState(): TemplateEditorUiState {
    return copy(
        rootElements = emptyList(),
        saveProgressDetail = ""
    )
}

fun String.splitPath(): List<String> {
    // " a / /b/ " becomes [a, b]: blanks between slashes and surrounding spaces are dropped.
    return split('/').map { it.trim() }.filter { it.isNotBlank() }
}

fun String.normalizePath(): String {
    return splitPath().joinToString("/")
}

/**
 * Returns the parent path: "a/b/c" gives "a/b", and a single segment gives "".
 */
fun String.joinPathSegments(): String {
    return splitPath().dropLast(1).joinToString("/")
}

/**
 * The receiver is the child. The match is by whole segments, so "a/bc" is not under "a/b", and a
 * path counts as its own prefix.
 */
fun String.isPathPrefix(parent: String): Boolean {
    val child = splitPath()
    val parentSegments = parent.splitPath()
    return child.size >= parentSegments.size && parentSegments.indices.all { child[it] == parentSegments[it] }
}

/**
 * Any failure while listing yields an empty list. Only regular files are kept, sorted by name.
 */
fun listUserFontFiles() = runCatching {
    AppHelpers.listFiles("fonts").asSequence()
        .filter { it.isFile }
        .sortedBy { it.name }
        .toList()
}.getOrElse { emptyList() }

fun TemplateEditorElementItem.displayName(): String {
    return renderKey ?: id
}

/**
 * Coordinates of each item are relative to its parent, so the offsets accumulate down the tree.
 * Returns the chain of paths from this item to the deepest hit, or null on a miss.
 */
fun TemplateEditorElementItem.findElementPath(
    offsetX: Int,
    offsetY: Int,
    clipLeft: Int,
    clipTop: Int,
    clipRight: Int,
    clipBottom: Int,
    x: Float,
    y: Float
): List<String>? {
    val absoluteX = offsetX + this.x
    val absoluteY = offsetY + this.y
    val right = absoluteX + width
    val bottom = absoluteY + height
    val visibleLeft = max(absoluteX, clipLeft)
    val visibleTop = max(absoluteY, clipTop)
    val visibleRight = min(right, clipRight)
    val visibleBottom = min(bottom, clipBottom)
    // Bounds are half-open: an item at x 10 with width 100 is hit for 10 through 109.99 but not
    // 110.
    val clippedByParent = visibleLeft >= visibleRight || visibleTop >= visibleBottom
    val outsideThisElement = x < visibleLeft || x >= visibleRight || y < visibleTop || y >= visibleBottom
    if (clippedByParent || outsideThisElement) return null
    if (type == "group") {
        // Children are tried from last to first, so the last matching child wins. Each child is
        // clipped to this group's full bounds.
        children.asReversed().forEach { child ->
            child.findElementPath(
                offsetX = absoluteX,
                offsetY = absoluteY,
                clipLeft = absoluteX,
                clipTop = absoluteY,
                clipRight = right,
                clipBottom = bottom,
                x = x,
                y = y
            )?.let { hit -> return listOf(path) + hit }
        }
    }
    // A group with no hit child still returns its own path.
    return listOf(path)
}

/**
 * Adds the trimmed, non-blank fontId of every text element using a user font. The LinkedHashSet
 * drops duplicates and keeps first-seen order of this depth-first walk.
 */
fun TemplateEditorElementItem.collectUserValues(values: LinkedHashSet<String>) {
    if ((editorData as? TextElement)?.fontType == "user") {
        (editorData as? TextElement)?.fontId?.trim()?.takeIf { it.isNotBlank() }?.let { values += it }
    }
    children.forEach { child -> child.collectUserValues(values) }
}

fun ByteArray.toHexString(index: Int): String {
    // Masking removes sign extension: byte -1 gives "ff" and 10 gives "0a".
    return (this[index].toInt() and 0xff).toString(16).padStart(2, '0')
}

fun TemplateEditorElementItem.withDragPlaceholder(): TemplateEditorElementItem {
    val placeholderKey = "__template_editor_drag_placeholder__:$path"
    // Every descendant also gets a path-based key, so displayName returns the placeholder key
    // instead of the original renderKey.
    return copy(children = children.map { it.withDragPlaceholder() }, renderKey = placeholderKey)
}

fun TemplateEditorElementItem.moveElement(
    dragState: TemplateEditorElementDragState?
): TemplateEditorElementItem? {
    if (dragState == null) return this
    // Dropping the dragged item removes its whole subtree from its old place.
    if (path == dragState.draggedPath) return null
    val nextChildren = children.mapNotNull { child -> child.moveElement(dragState) }.toMutableList()
    if (path == dragState.preDropGroupPath) {
        val insertItem = dragState.draggedElement.withDragPlaceholder()
        // The index applies after the dragged item is removed. With children [a, b, c], dragging b
        // to index 2 gives [a, c, b].
        val targetIndex = dragState.preDropIndex.coerceIn(0, nextChildren.size)
        nextChildren.add(targetIndex, insertItem)
    }
    return copy(children = nextChildren)
}

fun String.escapeJsonString(): String {
    // Backslashes are escaped first so the backslashes added for the other characters are not
    // doubled again. Only these five characters are escaped.
    return replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\t", "\\t")
}

// Reads the string values of the "entries" array without a full JSON parser;
// an unterminated array is read up to the end of the text.
fun String.parseJsonEntries(): List<String> {
    val entriesBlockMatch = Regex(""""entries"\s*:\s*\[""").find(this) ?: return emptyList()
    // range.last is the index of the opening bracket, so the scan below starts at depth 0 and that
    // bracket raises it to 1.
    val entriesBlockStart = entriesBlockMatch.range.last
    var depth = 0
    var inString = false
    var escaped = false
    var index = entriesBlockStart
    while (index < length) {
        val char = this[index]
        when {
            escaped -> escaped = false
            // Quotes and brackets inside strings are skipped, so "a]b" does not end the array.
            char == '\\' && inString -> escaped = true
            char == '"' -> inString = !inString
            !inString -> {
                if (char == '[') depth += 1
                if (char == ']') {
                    depth -= 1
                    if (depth == 0) {
                        return substring(entriesBlockStart, index + 1).parseJsonStringList()
                    }
                }
            }
        }
        index += 1
    }
    return (substring(entriesBlockStart) + "]").parseJsonStringList()
}

private fun String.parseJsonStringList(): List<String> {
    val entryValues = mutableListOf<String>()
    val current = StringBuilder()
    var insideString = false
    var escaped = false
    // Skips the first and last characters, the enclosing brackets. Non-string values are ignored,
    // and strings in nested arrays are also collected.
    for (index in 1 until lastIndex) {
        val char = this[index]
        if (!insideString) {
            if (char == '"') {
                insideString = true
                current.setLength(0)
            }
            continue
        }
        if (escaped) {
            // Only n, r and t are decoded. Any other escaped character is kept as itself, so \"
            // yields a quote.
            escaped = false
            current.append(
                when (char) {
                    'n' -> '\n'
                    'r' -> '\r'
                    't' -> '\t'
                    else -> char
                }
            )
            continue
        }
        when (char) {
            '\\' -> escaped = true
            '"' -> {
                entryValues += current.toString()
                insideString = false
            }
            else -> current.append(char)
        }
    }
    return entryValues
}

fun Double.roundToPositiveInt(): Int {
    // Results below 1 are raised to 1, so 0.4 and -3.0 both give 1 while 2.5 gives 3.
    val intValue = roundToInt()
    return intValue.coerceAtLeast(1)
}
