package app.resources;

import java.util.Set;

/**
 * Qualifier subtype built from a name and a set of values, both passed unchanged to Qualifier.
 */
public final class ThemeQualifier extends Qualifier {
    public ThemeQualifier(String name, Set values) {
        super(name, values);
    }
}
