package app.mobile.android.core.util;

/**
 * Readies the P2P relay SDK before M2MDeviceManager.initializeSDK. The relay's native library is
 * replaced by a Java stand-in (TunnelAPIs), so there is nothing to load.
 */
public final class SdkSetup {
    private SdkSetup() {
    }

    public static void prepare() {
    }
}
