/*
 * Mutable holder for an image's UUID, label and URL, all assigned by the constructor.
 */
package app.storage.model;

import java.util.UUID;

public class ImageRecord2 {
    public UUID id;
    public String label;
    public String url;

    public ImageRecord2(UUID id, String label, String url, String name) {
        this.id = id;
        this.label = label;
        this.url = url;
    }
}
