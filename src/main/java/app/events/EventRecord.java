/*
 * Holds one event's display data. The constructor stores title, message, device id, image URL,
 * alert type and timestamp; eventType and timezone are not kept, and tags stays null.
 */
package app.events;

import java.util.ArrayList;

public class EventRecord {

    public String deviceId;
    public String imageUrl;
    public String timestamp;
    public ArrayList<String> tags;
    public String title;
    public String message;
    public int alertType;

    public EventRecord(String title, String message, String deviceId, String imageUrl, int alertType, String timestamp, String eventType, String timezone) {
        this.title = title;
        this.message = message;
        this.deviceId = deviceId;
        this.imageUrl = imageUrl;
        this.alertType = alertType;
        this.timestamp = timestamp;
    }
}
