/*
 * Mutable holder for one cast item: a title, a subtitle and an ordered list of image strings,
 * filled through setters and read back.
 */
package app.cast;

import java.util.ArrayList;

public class CastContent {
    
    public String title;
    public String subtitle;
    public ArrayList<String> images = new ArrayList<>();
    
    public String getTitle() {
        return title;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void addImage(String image) {
        images.add(image);
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    public void onStatus(String s) {
    }

    
    /**
     * Returns null when i is at or past the list size; a negative i still reaches ArrayList.get
     * and throws.
     */
    public String getImage(int i) {
        if (i < images.size()) {
            return images.get(i);
        }
        return null;
    }
}
