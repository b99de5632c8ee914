/*
 * Room entity for the MediaDetail table, with one row per pair of registration id and media name,
 * which together form the primary key.
 */
package app.storage.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "MediaDetail", primaryKeys = {"registrationId", "mediaName"})
public class MediaEntry {

    @NonNull
    public String registrationId;

    // Stored in the column firmwareVersion and returned by getFirmwareVersion, so SQL queries must
    // use that column name, not mediaUrl.
    @ColumnInfo(name = "firmwareVersion")
    public String mediaUrl;

    @NonNull
    public String mediaName;

    // In the same way, mediaTitle lives in column mediaFile and mediaPath in column mediaType, and
    // each is read back by the getter named after its column.
    @ColumnInfo(name = "mediaFile")
    public String mediaTitle;

    @ColumnInfo(name = "mediaType")
    public String mediaPath;

    public MediaEntry(String registrationId, String mediaUrl, String mediaName, String mediaTitle, String mediaPath) {
        this.registrationId = registrationId;
        this.mediaUrl = mediaUrl;
        this.mediaName = mediaName;
        this.mediaTitle = mediaTitle;
        this.mediaPath = mediaPath;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getFirmwareVersion() {
        return mediaUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaFile() {
        return mediaTitle;
    }

    public String getMediaType() {
        return mediaPath;
    }
}
