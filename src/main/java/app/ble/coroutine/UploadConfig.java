package app.ble.coroutine;

// Fixed configuration: every instance carries the same values and equals every other.
public final class UploadConfig {
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UploadConfig;
    }

    @Override
    public int hashCode() {
        // Folds the nine constants in toString order, with memoryType innermost and i2cAddress
        // added last; every instance gives this same hash.
        return Integer.hashCode(80) + mixInt(2, mixInt(3, mixInt(0, mixInt(3, mixInt(6, mixInt(5, mixInt(0, Integer.hashCode(3) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    /** One step of a data-class hash: (acc + value's hash) * multiplier. */
    private static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    @Override
    public String toString() {
        return "UploadConfig(memoryType=3, imageBank=0, misoGpio=5, mosiGpio=6, csGpio=3, sckGpio=0, sdaGpio=3, sclGpio=2, i2cAddress=80)";
    }
}
