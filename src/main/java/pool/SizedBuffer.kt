package pool

/** A list with room for capacity items that StateHolder kind 4 keeps in secondary. */
class SizedBuffer(capacity: Int) : ArrayList<Any?>(capacity)
