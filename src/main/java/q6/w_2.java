/*
 * Pairs a source iterator with a function that maps each element to its key.
 */
package q6;

import java.util.Iterator;

public interface w_2 {
    Object keyOf(Object element);

    Iterator sourceIterator();
}
