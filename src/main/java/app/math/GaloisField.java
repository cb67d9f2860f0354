/*
 * Arithmetic over a binary Galois field, built from exponent and logarithm tables of the element 2
 * under the given primitive value, with preset fields of sizes 16 to 4096. multiply and inverse
 * look up logarithms, add or negate them modulo size-1, and map the result back through expTable.
 * zeroPoly and onePoly wrap the constant polynomials 0 and 1 for this field.
 */
package app.math;

import app.action.TypedHolder;

public final class GaloisField {
    public static final GaloisField QR_FIELD_4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField QR_FIELD_1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField QR_FIELD_67 = new GaloisField(67, 64, 1);
    public static final GaloisField QR_FIELD_19 = new GaloisField(19, 16, 1);
    public static final GaloisField QR_FIELD_285 = new GaloisField(285, 256, 0);
    public static final GaloisField QR_FIELD_301 = new GaloisField(301, 256, 1);
    public static final GaloisField DEFAULT_FIELD = QR_FIELD_301;
    public static final GaloisField DEFAULT_SMALL_FIELD = QR_FIELD_67;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final TypedHolder zeroPoly;
    public final TypedHolder onePoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; ++i) {
            expTable[i] = x;
            x = (x * 2);
            // Doubling that reaches size is reduced by XOR with primitive and masked to size-1.
            // For example, with size 16 and primitive 19, 8*2 = 16 becomes (16^19)&15 = 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The last exponent is not logged, so the first log written for each value stands.
        // logTable[0] stays 0, and zero is rejected or short-circuited before any lookup.
        for (int i = 0; i < size - 1; ++i) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new TypedHolder(this, new int[] { 0 });
        onePoly = new TypedHolder(this, new int[] { 1 });
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // log(1/a) = (size-1) - log(a). For example, in GF(19,16), log(2) is 1, so inverse(2) =
        // expTable[14] = 9, and 2*9 reduces to 1.
        return expTable[size - logTable[value] - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Sums the logs modulo size-1. For example, in GF(19,16), multiply(8,2) adds logs 3+1 = 4,
        // and expTable[4] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public final String toString() {
        return new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',').append(size).append(')').toString();
    }
}
