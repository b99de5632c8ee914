/*
 * Holds one image's name, URL, UUID, timestamp and an int type as public fields, and is
 * serializable so a whole instance can go through Java serialization.
 */
package com.jalbebex.android.app.ui.image;

import java.io.Serializable;
import java.util.UUID;

public class ImageDetail implements Serializable {

    public static final long serialVersionUID = -7060210543600463480L;
    public String name;
    public String url;
    public UUID uuid;
    public long timestamp;
    public int type;

    public ImageDetail(String name, String url, UUID uuid, int type, long timestamp) {
        this.name = name;
        this.url = url;
        this.uuid = uuid;
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Leaves type at its default of 0, so a caller that needs a type must use the five-argument
     * constructor.
     */
    public ImageDetail(String name, String url, UUID uuid, long timestamp) {
        this.name = name;
        this.url = url;
        this.uuid = uuid;
        this.timestamp = timestamp;
    }

}
