package app.ble.coroutine;

import app.util.HashCodes;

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
        return Integer.hashCode(80) + HashCodes.mixInt(2, HashCodes.mixInt(3, HashCodes.mixInt(0, HashCodes.mixInt(3, HashCodes.mixInt(6, HashCodes.mixInt(5, HashCodes.mixInt(0, Integer.hashCode(3) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return "UploadConfig(memoryType=3, imageBank=0, misoGpio=5, mosiGpio=6, csGpio=3, sckGpio=0, sdaGpio=3, sclGpio=2, i2cAddress=80)";
    }
}
