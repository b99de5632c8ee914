/*
 * Holds one gallery file's title, file path, MIME type and date added, plus a thumbnail path that
 * the gallery fragments read.
 */
package app.gallery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaItem {
    public String title;
    public String filePath;
    public String thumbPath;
    public String mimeType;
    public Date dateAdded;

    public MediaItem(String id, String mime, String path, String title, Date dateAdded) {
        new SimpleDateFormat("dd", Locale.getDefault());
        this.title = title;
        this.mimeType = mime;
        this.filePath = path;
        this.dateAdded = dateAdded;
    }

    /**
     * VideosFragment deletes the file at this path along with the video whenever it is non-null.
     */
    public String getThumbPath() {
        return thumbPath;
    }
}
