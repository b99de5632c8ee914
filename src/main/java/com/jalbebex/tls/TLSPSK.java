package com.jalbebex.tls;

/** Stand-in for the native TLS-PSK library: local device commands go over plain HTTP (LocalDevice). */
public final class TLSPSK {
    private TLSPSK() {
    }

    public static void disableDebug() {
    }
}
