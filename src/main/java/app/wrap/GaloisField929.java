/*
 * Does arithmetic on the integers modulo 929 using power and logarithm tables built once for each
 * instance. multiply and inverse turn products into sums and differences of logarithms, and the
 * tables are filled before Zero and One are made. Companion is a shared instance built when the
 * class loads.
 */
package app.wrap;

import app.action.TypedHolder;

public final class GaloisField929 {

    public static final GaloisField929 Companion = new GaloisField929();

    public final TypedHolder One;

    public final TypedHolder Zero;

    public final int[] expTable = new int[929];

    public final int[] logTable = new int[929];

    public GaloisField929() {
        // Powers of the generator 3 modulo 929 and their logarithms
        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = value * 3 % 929;
        }
        // The loop stops at 927 so that logTable[1] stays 0. Exponent 928 also maps to 1 and would
        // otherwise overwrite it with 928.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.Zero = new TypedHolder(this, new int[]{0});
        this.One = new TypedHolder(this, new int[]{1});
    }

    public final int add(int a, int b) {
        // Both inputs must be between 0 and 928. For example, add(900, 40) gives 11.
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For inverse(3), the log is 1, so the power is 927 and expTable[927] is 310, since 3 ×
        // 310 = 930 ≡ 1. For a = 1 the power is 928, whose table entry is 1.
        int power = 928 - this.logTable[a];
        return this.expTable[power];
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int[] logs = this.logTable;
            // For multiply(3, 9), the logs are 1 and 2, so the power is 3 and the result is 27.
            // logTable[0] is never filled, which is why zero inputs are handled before this
            // lookup.
            int power = (logs[a] + logs[b]) % 928;
            return this.expTable[power];
        }
        return 0;
    }
}
