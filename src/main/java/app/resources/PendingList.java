package app.resources;

import java.util.ArrayList;

/**
 * A single mutable ArrayList shared by all callers through a static field.
 */
public abstract class PendingList {
    public static final ArrayList registry = new ArrayList();
}
