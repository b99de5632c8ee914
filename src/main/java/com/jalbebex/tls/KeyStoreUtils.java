package com.jalbebex.tls;

/**
 * Service addresses, device command strings and keys. Each value is a setting (a system
 * property); the addresses default to stand-ins on this machine, one port property per stand-in,
 * and the keys default to empty.
 */
public final class KeyStoreUtils {
    private KeyStoreUtils() {
    }

    static String setting(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    static String apiPort() {
        return setting("api.port", "18080");
    }

    static String command(String name) {
        return setting("camera.command." + name, "command=" + name);
    }

    public static String getApiServerUrl() {
        return setting("api.url", "http://127.0.0.1:" + apiPort() + "/");
    }

    public static String getUploadServerUrl() {
        return setting("upload.url", "http://127.0.0.1:" + apiPort() + "/");
    }

    public static String getBootstrapUrl() {
        return setting("bootstrap.url", "http://127.0.0.1:" + setting("bootstrap.port", apiPort()) + "/");
    }

    public static String getDiscountRedirect() {
        return setting("billing.url", "http://127.0.0.1:" + setting("billing.port", apiPort()) + "/");
    }

    public static String getDiscountRedirectKey() {
        return setting("billing.key", "");
    }

    public static String getCRMKey(boolean production, int version) {
        return setting("crm.key", "");
    }

    /** Template for a clip on the camera's local HTTP server: the tunnel port, then the file name. */
    public static String getNeoLocalFilePath() {
        return setting("camera.local.file.url", "http://127.0.0.1:%s/clips/");
    }

    public static String getNeoSdcardFilePath() {
        return setting("camera.sdcard.file.url", "http://127.0.0.1:%s/sdcard/");
    }

    /** Template for the stream of a camera through its tunnel port. */
    public static String getZenviVioUrl() {
        return setting("camera.stream.url", "http://127.0.0.1:%d/stream");
    }

    /** Template for the stream of a camera behind a parent device: the tunnel port, then its MAC. */
    public static String getBaseZenviVioUrl() {
        return setting("camera.child.stream.url", "http://127.0.0.1:%d/stream/%s");
    }

    public static String getTransferProtocol() {
        return setting("camera.protocol", "http://");
    }

    public static String getGlobalPort() {
        return setting("camera.port", "18091");
    }

    public static String getTlsPort() {
        return setting("camera.tls.port", getGlobalPort());
    }

    public static String getHttpUserConf() {
        return setting("camera.user", "");
    }

    public static String getHttpUserMessage() {
        return setting("camera.password", "");
    }

    public static String getSetupPskIdentity() {
        return setting("camera.psk.identity", "");
    }

    public static String getSetupPskMessage() {
        return setting("camera.psk.key", "");
    }

    public static String getUdid() {
        return command("get_udid");
    }

    public static String getVersion() {
        return command("get_version");
    }

    public static String getRestartSystem() {
        return command("restart_system");
    }

    public static String getWiFiList() {
        return command("get_wifi_list");
    }

    /** Template: the server addresses ("&name=value" pairs) take the %s. */
    public static String getBootStrap() {
        return setting("camera.command.set_bootstrap_info", "command=set_bootstrap_info%s");
    }

    public static String getCityTimeZone() {
        return setting("camera.command.set_city_timezone", "command=set_city_timezone&value=%s");
    }

    public static String getDateTime() {
        return setting("camera.command.set_date_time", "command=set_date_time&value=%s");
    }

    public static String getServerAuth() {
        return setting("camera.command.set_server_auth", "command=set_server_auth&value=");
    }

    public static String getWirelessSave() {
        return setting("camera.command.setup_wireless_save", "command=setup_wireless_save&value=");
    }
}
