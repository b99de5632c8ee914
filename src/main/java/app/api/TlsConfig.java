/*
 * Fixed TLS settings: TLS_PROTOCOLS lists only TLSv1.2, isLegacyEnabled reports false and
 * isModernEnabled true.
 */
package app.api;

public class TlsConfig {
    public static final String[] TLS_PROTOCOLS = new String[]{
            "TLSv1.2",
    };

    public static boolean isLegacyEnabled() {
        return false;
    }

    public static boolean isModernEnabled() {
        return true;
    }
}
