/*
 * Room entity for one row of image_tracker_table, keyed by a non-null image UUID and tied to a
 * profile UUID. Timestamps and the epoch id are kept as plain strings, so callers must parse or
 * order them. Fields are public and set by the constructor; its parameter names match the fields,
 * so Room can build rows through it. The getters only read the fields back.
 */
package app.storage.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

@Entity(tableName = "image_tracker_table")
public class ImageTrackerEntity {

    /**
     * Primary key: a second row with the same imageId conflicts with the existing one, and the
     * DAO's conflict strategy decides what happens.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "image_id")
    public UUID imageId;

    @ColumnInfo(name = "tracker_type")
    public String trackerType;

    @ColumnInfo(name = "image_epoch_id")
    public String imageEpochId;

    @ColumnInfo(name = "profile_id")
    public UUID profileId;

    @ColumnInfo(name = "image_updated_at")
    public String imageUpdatedAt;

    @ColumnInfo(name = "file_link")
    public String fileLink;

    @ColumnInfo(name = "thumbnail_link")
    public String thumbnailLink;

    @ColumnInfo(name = "link_updated_at")
    public String linkUpdatedAt;

    @ColumnInfo(name = "description")
    public String description;

    /**
     * Only imageId is marked non-null, and that annotation is a lint hint, not a runtime check; no
     * other argument is checked.
     */
    public ImageTrackerEntity(@NonNull UUID imageId, String trackerType, String imageEpochId, UUID profileId,
                              String imageUpdatedAt, String fileLink, String thumbnailLink, String linkUpdatedAt,
                              String description) {
        this.imageId = imageId;
        this.trackerType = trackerType;
        this.imageEpochId = imageEpochId;
        this.profileId = profileId;
        this.imageUpdatedAt = imageUpdatedAt;
        this.fileLink = fileLink;
        this.thumbnailLink = thumbnailLink;
        this.linkUpdatedAt = linkUpdatedAt;
        this.description = description;
    }

    public UUID getImageId() {
        return imageId;
    }

    public String getTrackerType() {
        return trackerType;
    }

    public String getImageEpochId() {
        return imageEpochId;
    }

    public UUID getProfileId() {
        return profileId;
    }

    public String getImageUpdatedAt() {
        return imageUpdatedAt;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getLinkUpdatedAt() {
        return linkUpdatedAt;
    }

    public String getDescription() {
        return description;
    }
}
