/*
 * Holds a fixed set of twenty-seven color roles as an immutable value object, each role a packed
 * color stored as a long. Instances are built positionally through the constructor, then compared,
 * hashed and printed field by field. The constructor, equals, hashCode and toString all walk the
 * roles in the same sequence, starting with primary and ending with onSurfaceVariant. That
 * sequence is not the alphabetical order in which the fields are declared.
 */
package app.monet;

import compose.Color;

public final class MonetRoles {
    /**
     * Nothing depends on the declaration order of these fields. Every value is final, so changing
     * a role means building a new instance.
     */
    public final long background;
    public final long error;
    public final long errorContainer;
    public final long onBackground;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onPrimaryFixed;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long onTertiaryContainer;
    public final long outline;
    public final long outlineVariant;
    public final long primary;
    public final long primaryContainer;
    public final long primaryFixed;
    public final long secondary;
    public final long secondaryContainer;
    public final long surface;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long surfaceVariant;
    public final long tertiaryContainer;

    /**
     * Takes all 27 roles as same-typed longs in this exact sequence, so swapping two arguments
     * still compiles and silently assigns colors to the wrong roles. Callers must follow this
     * parameter order, not the field order above; for example, the fifth argument is error, not
     * onBackground. No value is checked or normalized; each is stored as given.
     */
    public MonetRoles(long primary, long onPrimary, long primaryFixed, long onPrimaryFixed, long error, long onError, long errorContainer, long onErrorContainer, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long outline, long outlineVariant, long onSurfaceVariant) {
        // These are plain copies of primitive values, and nothing is derived between arguments;
        // for instance, onPrimary is not computed from primary.
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryFixed = primaryFixed;
        this.onPrimaryFixed = onPrimaryFixed;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.surfaceContainer = surfaceContainer;
        this.surfaceContainerHigh = surfaceContainerHigh;
        this.surfaceContainerHighest = surfaceContainerHighest;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.onSurfaceVariant = onSurfaceVariant;
    }

    /**
     * Returns true for the same reference, and false for null or any non-MonetRoles object, since
     * instanceof rejects null. Otherwise it compares the roles one at a time and stops at the
     * first mismatch. A difference in primary therefore returns after one comparison, while full
     * equality needs all 27.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check skips all 27 comparisons when an instance is compared with itself.
        if (this == other) {
            return true;
        }
        // The class is final and so has no subclasses, which makes instanceof an exact type test
        // here.
        if (!(other instanceof MonetRoles)) {
            return false;
        }
        MonetRoles monetRoles = (MonetRoles) other;
        // Color.equals receives the two raw longs. Equality of the whole object is defined by
        // these per-role calls rather than by comparing the longs with ==.
        if (!Color.equals(this.primary, monetRoles.primary)) {
            return false;
        }
        if (!Color.equals(this.onPrimary, monetRoles.onPrimary)) {
            return false;
        }
        if (!Color.equals(this.primaryFixed, monetRoles.primaryFixed)) {
            return false;
        }
        if (!Color.equals(this.onPrimaryFixed, monetRoles.onPrimaryFixed)) {
            return false;
        }
        if (!Color.equals(this.error, monetRoles.error)) {
            return false;
        }
        if (!Color.equals(this.onError, monetRoles.onError)) {
            return false;
        }
        if (!Color.equals(this.errorContainer, monetRoles.errorContainer)) {
            return false;
        }
        if (!Color.equals(this.onErrorContainer, monetRoles.onErrorContainer)) {
            return false;
        }
        if (!Color.equals(this.primaryContainer, monetRoles.primaryContainer)) {
            return false;
        }
        if (!Color.equals(this.onPrimaryContainer, monetRoles.onPrimaryContainer)) {
            return false;
        }
        if (!Color.equals(this.secondary, monetRoles.secondary)) {
            return false;
        }
        if (!Color.equals(this.onSecondary, monetRoles.onSecondary)) {
            return false;
        }
        if (!Color.equals(this.secondaryContainer, monetRoles.secondaryContainer)) {
            return false;
        }
        if (!Color.equals(this.onSecondaryContainer, monetRoles.onSecondaryContainer)) {
            return false;
        }
        if (!Color.equals(this.tertiaryContainer, monetRoles.tertiaryContainer)) {
            return false;
        }
        if (!Color.equals(this.onTertiaryContainer, monetRoles.onTertiaryContainer)) {
            return false;
        }
        if (!Color.equals(this.background, monetRoles.background)) {
            return false;
        }
        if (!Color.equals(this.onBackground, monetRoles.onBackground)) {
            return false;
        }
        if (!Color.equals(this.surface, monetRoles.surface)) {
            return false;
        }
        if (!Color.equals(this.onSurface, monetRoles.onSurface)) {
            return false;
        }
        if (!Color.equals(this.surfaceVariant, monetRoles.surfaceVariant)) {
            return false;
        }
        if (!Color.equals(this.surfaceContainer, monetRoles.surfaceContainer)) {
            return false;
        }
        if (!Color.equals(this.surfaceContainerHigh, monetRoles.surfaceContainerHigh)) {
            return false;
        }
        if (!Color.equals(this.surfaceContainerHighest, monetRoles.surfaceContainerHighest)) {
            return false;
        }
        if (!Color.equals(this.outline, monetRoles.outline)) {
            return false;
        }
        if (!Color.equals(this.outlineVariant, monetRoles.outlineVariant)) {
            return false;
        }
        // onSurfaceVariant is the last parameter and the last comparison, matching its place in
        // hashCode and toString.
        if (!Color.equals(this.onSurfaceVariant, monetRoles.onSurfaceVariant)) {
            return false;
        }
        // Reached only when all 27 comparisons matched.
        return true;
    }

    /**
     * Folds the 27 roles with a multiply-by-31 chain, first reducing each role to an int with
     * Long.hashCode, which XORs its high and low 32 bits. Int overflow wraps silently. Worked
     * example: if primary hashes to 1 and every other role to 0, the first line gives 31. The next
     * 25 lines each multiply by 31 again, giving 31 to the 26th power modulo 2 to the 32, and the
     * final line adds 0.
     */
    @Override
    public int hashCode() {
        // Starts from primary alone, already multiplied by 31, rather than from a seed constant.
        int result = Long.hashCode(this.primary) * 31;
        result = (result + Long.hashCode(this.onPrimary)) * 31;
        result = (result + Long.hashCode(this.primaryFixed)) * 31;
        result = (result + Long.hashCode(this.onPrimaryFixed)) * 31;
        result = (result + Long.hashCode(this.error)) * 31;
        result = (result + Long.hashCode(this.onError)) * 31;
        result = (result + Long.hashCode(this.errorContainer)) * 31;
        result = (result + Long.hashCode(this.onErrorContainer)) * 31;
        result = (result + Long.hashCode(this.primaryContainer)) * 31;
        result = (result + Long.hashCode(this.onPrimaryContainer)) * 31;
        result = (result + Long.hashCode(this.secondary)) * 31;
        result = (result + Long.hashCode(this.onSecondary)) * 31;
        result = (result + Long.hashCode(this.secondaryContainer)) * 31;
        result = (result + Long.hashCode(this.onSecondaryContainer)) * 31;
        result = (result + Long.hashCode(this.tertiaryContainer)) * 31;
        result = (result + Long.hashCode(this.onTertiaryContainer)) * 31;
        result = (result + Long.hashCode(this.background)) * 31;
        result = (result + Long.hashCode(this.onBackground)) * 31;
        result = (result + Long.hashCode(this.surface)) * 31;
        result = (result + Long.hashCode(this.onSurface)) * 31;
        result = (result + Long.hashCode(this.surfaceVariant)) * 31;
        result = (result + Long.hashCode(this.surfaceContainer)) * 31;
        result = (result + Long.hashCode(this.surfaceContainerHigh)) * 31;
        result = (result + Long.hashCode(this.surfaceContainerHighest)) * 31;
        result = (result + Long.hashCode(this.outline)) * 31;
        result = (result + Long.hashCode(this.outlineVariant)) * 31;
        // The last role is added without a further multiply, so onSurfaceVariant has weight 1
        // while primary has the largest weight.
        return Long.hashCode(this.onSurfaceVariant) + result;
    }

    /**
     * Output reads MonetRoles(primary=..., onPrimary=..., ...) in constructor order, with each
     * value passed through Color.toString.
     */
    @Override
    public String toString() {
        // All 27 strings are produced first, in constructor order, and appended afterwards. The
        // two sequences must stay aligned because each label is hard-coded next to its string
        // below.
        String str = Color.toString(this.primary);
        String str2 = Color.toString(this.onPrimary);
        String str3 = Color.toString(this.primaryFixed);
        String str4 = Color.toString(this.onPrimaryFixed);
        String str5 = Color.toString(this.error);
        String str6 = Color.toString(this.onError);
        String str7 = Color.toString(this.errorContainer);
        String str8 = Color.toString(this.onErrorContainer);
        String str9 = Color.toString(this.primaryContainer);
        String str10 = Color.toString(this.onPrimaryContainer);
        String str11 = Color.toString(this.secondary);
        String str12 = Color.toString(this.onSecondary);
        String str13 = Color.toString(this.secondaryContainer);
        String str14 = Color.toString(this.onSecondaryContainer);
        String str15 = Color.toString(this.tertiaryContainer);
        String str16 = Color.toString(this.onTertiaryContainer);
        String str17 = Color.toString(this.background);
        String str18 = Color.toString(this.onBackground);
        String str19 = Color.toString(this.surface);
        String str20 = Color.toString(this.onSurface);
        String str21 = Color.toString(this.surfaceVariant);
        String str22 = Color.toString(this.surfaceContainer);
        String str23 = Color.toString(this.surfaceContainerHigh);
        String str24 = Color.toString(this.surfaceContainerHighest);
        String str25 = Color.toString(this.outline);
        String str26 = Color.toString(this.outlineVariant);
        String str27 = Color.toString(this.onSurfaceVariant);
        // Each label ends with the next role's name and an equals sign, so the following append
        // supplies that role's value. Inserting a role means editing both the label text and the
        // value sequence.
        StringBuilder builder = new StringBuilder().append("MonetRoles(primary=").append(str).append(", onPrimary=").append(str2).append(", primaryFixed=");
        builder.append(str3).append(", onPrimaryFixed=").append(str4).append(", error=");
        builder.append(str5).append(", onError=").append(str6).append(", errorContainer=");
        builder.append(str7).append(", onErrorContainer=").append(str8).append(", primaryContainer=");
        builder.append(str9).append(", onPrimaryContainer=").append(str10).append(", secondary=");
        builder.append(str11).append(", onSecondary=").append(str12).append(", secondaryContainer=");
        builder.append(str13).append(", onSecondaryContainer=").append(str14).append(", tertiaryContainer=");
        builder.append(str15).append(", onTertiaryContainer=").append(str16).append(", background=");
        builder.append(str17).append(", onBackground=").append(str18).append(", surface=");
        builder.append(str19).append(", onSurface=").append(str20).append(", surfaceVariant=");
        builder.append(str21).append(", surfaceContainer=").append(str22).append(", surfaceContainerHigh=");
        builder.append(str23).append(", surfaceContainerHighest=").append(str24).append(", outline=");
        builder.append(str25).append(", outlineVariant=").append(str26).append(", onSurfaceVariant=");
        builder.append(str27);
        // The closing parenthesis is appended only after the last role, so there is no trailing
        // comma.
        builder.append(")");
        return builder.toString();
    }
}
