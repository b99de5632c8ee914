/*
 * Holds one lullaby list entry: server metadata (URL, file name, size, length, MD5, title,
 * thumbnail URL, device type) plus UI flags for playing, highlighted and downloadable. Identity
 * rests on the title alone. equals, hashCode and compareTo all use only title, so two tracks with
 * the same title but different files are equal, and List.contains treats them as the same.
 */
package app.audio.upload;

import androidx.annotation.NonNull;

public class LullabyTrack implements Comparable {
    public double getSize() {
        return size;
    }

    public LullabyTrack() {

    }

    /**
     * Stored as a double, so the download request sends it in decimal form, such as "512.0".
     */
    public double size;

    public String getLength() {
        return length;
    }

    public String length;

    public String getMd5() {
        return md5;
    }

    public String md5;
    public String title;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String thumbnailUrl;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String deviceType;

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean highlighted;

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public boolean downloadable;


    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean playing;

    public String url;


    /**
     * A new track starts not playing, not highlighted and downloadable. Only the fragment's
     * duplicate check later changes downloadable.
     */
    public LullabyTrack(String url, String s, String file, double size, String length, String md5, String title, String thumbnailUrl, String deviceType) {
        this.url = url;
        this.file = file;
        this.size = size;
        this.length = length;
        this.md5 = md5;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.deviceType = deviceType;
        this.playing = false;
        this.highlighted = false;
        this.downloadable = true;
    }

    public String getFile() {
        return file;
    }

    public String file;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object obj1) {
        if (this == obj1) return true;
        if (obj1 == null || LullabyTrack.class != obj1.getClass()) return false;

        LullabyTrack obj2 = (LullabyTrack) obj1;
        // Two tracks with null titles are equal to each other.
        return title != null ? title.equals(obj2.title) : obj2.title == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null title hashes to 0.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Orders tracks by title. This track's title must be non-null, and any argument that is
        // not a LullabyTrack compares as 0.
        return o != null && o instanceof LullabyTrack ? this.title.compareTo(((LullabyTrack) o).getTitle()) : 0;
    }
}
