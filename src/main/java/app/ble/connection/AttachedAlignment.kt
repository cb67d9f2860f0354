package app.ble.connection

/**
 * Attached placement that never minimizes; the minimized and expanded
 * alignments are the same value.
 */
class AttachedAlignment {

    val minimizedAlignment: u1.g_2 = u1.b_2.m
    val expandedAlignment: u1.g_2 = minimizedAlignment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachedAlignment) return false
        return minimizedAlignment == other.minimizedAlignment &&
            expandedAlignment == other.expandedAlignment
    }

    override fun hashCode(): Int {
        // The constant false is hashed first, mirroring the alwaysMinimize=false shown by
        // toString. equals can skip it because it never varies.
        var result = false.hashCode() * 31
        result = a1.a_2.b(minimizedAlignment.a, result, 31)
        result = expandedAlignment.a.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=$minimizedAlignment, " +
            "expandedAlignment=$expandedAlignment)"
    }
}
