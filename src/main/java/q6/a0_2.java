package q6;

/**
 * Iterates a ring buffer's elements in order, starting at its read position and ending after as
 * many steps as it held elements.
 */
public final class a0_2 extends b_2 {
    public final b0_2 g;
    public int e;
    public int f;

    public a0_2(b0_2 buffer) {
        this.g = buffer;
        e = buffer.size();
        f = buffer.e;
    }

    @Override
    public final void a() {
        int remaining = this.e;
        if (remaining == 0) {
            // no elements left: mark the iteration as done
            this.c = 2;
            return;
        }
        b0_2 buffer = this.g;
        Object[] elements = buffer.c;
        int index = this.f;
        d = elements[index];
        // next element is ready; the read position wraps around the backing array
        this.c = 1;
        // With buffer.d of 4 and index 3, the next read position is (3 + 1) % 4 = 0.
        this.f = (index + 1) % buffer.d;
        remaining--;
        this.e = remaining;
    }
}
