/*
 * Gson fills these long fields from the JSON keys min_ver, ps_version and info_date; a missing key
 * leaves its field at 0.
 */
package app.util;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    @SerializedName("min_ver")
    public long minVersion;
    @SerializedName("ps_version")
    public long psVersion;
    @SerializedName("info_date")
    public long infoDate;

    public long getInfoDate() {
        return infoDate;
    }

    public long getMinVersion() {
        return minVersion;
    }

    public long getPsVersion() {
        return psVersion;
    }
}
