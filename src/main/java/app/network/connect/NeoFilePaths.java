package app.network.connect;

import com.jalbebex.tls.KeyStoreUtils;

import java.util.Locale;

public class NeoFilePaths {

    /**
     * Fills the template with fileName and appends a literal "%s", so the result is itself a
     * format string for a later String.format.
     */
    public static String buildLocalFilePath(String fileName) {
        String format = String.format(Locale.ENGLISH, KeyStoreUtils.getNeoLocalFilePath(), fileName);

        return format.concat("%s");
    }

    /**
     * @param fileName name inserted into the SD card path template
     * @return path to file on SD card on Neo, ending in a "%s" placeholder
     */
    public static String buildSdcardFilePath(String fileName) {
        String format = String.format(Locale.ENGLISH, KeyStoreUtils.getNeoSdcardFilePath(), fileName);

        return format.concat("%s");
    }
}
