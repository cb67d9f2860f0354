package app.style

/** A highlight style (Highlight.style): the rim light BloomStroke draws. */
interface BloomStyle
