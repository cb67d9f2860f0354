/*
 * Qualifier subtype built from a name and a set of values, both passed unchanged to Qualifier.
 */
package app.resources;

import java.util.Set;

public final class LocaleQualifier extends Qualifier {
    public LocaleQualifier(String name, Set values) {
        super(name, values);
    }
}
