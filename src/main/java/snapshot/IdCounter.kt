package snapshot

/** A counter StateHolder kind 4 keeps in primary, starting at the given value. */
class IdCounter(@JvmField var value: Int)
