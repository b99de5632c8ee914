package app.storage.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Composite key: the same mediaName under two registration ids gives two rows, and re-using a pair
 * clashes.
 */
@Entity(primaryKeys = {"registrationId", "mediaName"})
public class MediaEntry {

    @NonNull
    public String registrationId;

    public String mediaUrl;

    @NonNull
    public String mediaName;

    public String mediaTitle;

    public String mediaPath;

    // registrationId and mediaName form the key and are marked NonNull, so passing null for either
    // breaks that rule.
    public MediaEntry(String registrationId, String mediaUrl, String mediaName, String mediaTitle, String mediaPath) {
        this.registrationId = registrationId;
        this.mediaUrl = mediaUrl;
        this.mediaName = mediaName;
        this.mediaTitle = mediaTitle;
        this.mediaPath = mediaPath;
    }

}
