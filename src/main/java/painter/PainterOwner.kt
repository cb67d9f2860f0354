package painter

/**
 * What StateHolder kind 1 is created for (kept in its tertiary). No caller reads a member
 * through this type.
 */
interface PainterOwner
