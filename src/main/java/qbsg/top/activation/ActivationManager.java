/*
 * Singleton wrapper around native methods from the library loaded as "app". Device setup, code
 * activation, device id, segment decoding and checksum checks are all done in native code.
 */
package qbsg.top.activation;

public final class ActivationManager {
    public static final ActivationManager INSTANCE = new ActivationManager();

    static {
        System.loadLibrary("app");
    }

    public final native void nativeInit(Object context);

    public final native boolean nativeActivate(String code);

    public final native String nativeGetDeviceId();

    public final native String nativeDecryptSegment(String b64);

    public final native boolean nativeChecksumOk(String checksum);
}
