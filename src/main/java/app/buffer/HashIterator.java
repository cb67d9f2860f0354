/*
 * Tracks a position over an f_2 held in map. skipEmpty moves index past slots whose e entry is
 * negative, and hasNext compares index with h. remove deletes the slot at lastIndex after checking
 * that the f_2's j still equals expectedModCount. After a removal, lastIndex is -1, so a repeated
 * remove throws IllegalStateException until lastIndex is set again, and expectedModCount takes the
 * new j.
 */
package app.buffer;

import androidx.lifecycle.k0_2;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import r6.f_2;

public abstract class HashIterator {
    public int expectedModCount;
    public int index;
    public int lastIndex;
    public Object map;

    public HashIterator() {
        // Lazily creates the shared instance.
        if (k0_2.d == null) {
            k0_2.d = new k0_2(21);
        }
    }

    /**
     * Reads a short at byte offset lastIndex + i from map as a ByteBuffer. Any i at or past
     * expectedModCount gives 0. For example, lastIndex 4 and i 2 read bytes 6 and 7.
     */
    public int getShortAt(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastIndex + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((f_2) this.map).j != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmpty() {
        while (true) {
            int i = this.index;
            f_2 dragTip = (f_2) this.map;
            // The bound is checked first, so e[i] is never read at or past h.
            if (i < dragTip.h && dragTip.e[i] < 0) {
                this.index = i + 1;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((f_2) this.map).h;
    }

    public void remove() {
        f_2 dragTip = (f_2) this.map;
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        dragTip.b();
        dragTip.k(this.lastIndex);
        this.lastIndex = -1;
        // Resyncing after the removal keeps the next checkForComodification from throwing for this
        // iterator's own change.
        this.expectedModCount = dragTip.j;
    }

    public HashIterator(int unused) {
    }
}
