package tags

/** A tag as app/ui/ComposeLambda4.kt kind 0 draws it: its name is the label (the only member read). */
class Tag(val name: String)
