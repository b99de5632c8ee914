package com.jalbebex.tls;

/** The AES key and IV of the local store, each from a setting (16 characters). */
public final class Utils {
    private Utils() {
    }

    public static String key() {
        return KeyStoreUtils.setting("store.key", "local-store-key1");
    }

    public static String iv() {
        return KeyStoreUtils.setting("store.iv", "local-store-iv01");
    }
}
