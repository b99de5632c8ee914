/*
 * Keeps the cached image names for each tracker type in five lists and persists them as one JSON
 * string in PrefsStore under image_tracker_detail. getInstance restores the lists from that JSON
 * on first use. The string-keyed getter and setter map a tracker type to its list, and
 * setImagesForTracker and setImagesByType then save the whole object. Lists are returned by
 * reference, so changes made to them are stored only when a save follows.
 */
package app.tracker.cache;

import android.util.Log;

import app.storage.PrefsStore;

import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

public class TrackerImageDetail {

    /**
     * Loaded once from the stored JSON or created empty; later calls return this same object.
     */
    public static TrackerImageDetail instance;
    /**
     * Each list holds file names in insertion order, oldest first, as TrackerImageCache appends
     * them.
     */
    public List<String> sleepImages = new LinkedList<>();
    public List<String> growthImages = new LinkedList<>();
    public List<String> feedingImages = new LinkedList<>();
    public List<String> diaperImages = new LinkedList<>();
    public List<String> thermometerImages = new LinkedList<>();

    public static final Gson gson = new Gson();

    public static TrackerImageDetail getInstance() {
        if (instance == null) {
            String data = PrefsStore.getInstance().getString("image_tracker_detail", null);

            // Without stored JSON, the instance starts with five empty lists.
            if (data != null) {
                // Gson fills the fields from the JSON; a list absent from it keeps its empty
                // initial value.
                instance = gson.fromJson(data, TrackerImageDetail.class);
            } else {
                instance = new TrackerImageDetail();
            }
        }

        return instance;
    }

    /**
     * Growth maps to 1, feeding to 2, diaper to 3, sleep to 0 and thermometer to 4; any other
     * type, such as the pregnancy tracker, yields null, which callers must handle.
     */
    public List<String> getImagesForTracker(String trackerType) {
        List<String> lines = null;

        int trackerNumber = -1;

        if (trackerType.equals("hubble_baby_growth_tracker")) {
            trackerNumber = 1;
        } else if (trackerType.equals("hubble_baby_diaper_tracker")) {
            trackerNumber = 3;
        } else if (trackerType.equals("hubble_baby_sleep_tracker")) {
            trackerNumber = 0;
        } else if (trackerType.equals("hubble_baby_feeding_tracker")) {
            trackerNumber = 2;
        } else if (trackerType.equals("hubble_thermometer_tracker")) {
            trackerNumber = 4;
        }

        switch (trackerNumber) {
            case 1: {
                lines = growthImages;
                break;
            }
            case 2: {
                lines = feedingImages;
                break;
            }
            case 0: {
                lines = sleepImages;
                break;
            }
            case 4: {
                lines = thermometerImages;
                break;
            }
            case 3: {
                lines = diaperImages;
                break;
            }
        }

        return lines;
    }

    public List<String> getFeedingImages() {
        return feedingImages;
    }

    public void setFeedingImages(List<String> feedingImages) {
        this.feedingImages = feedingImages;
    }

    public List<String> getGrowthImages() {
        return growthImages;
    }

    public void setGrowthImages(List<String> growthImages) {
        this.growthImages = growthImages;
    }

    public List<String> getSleepImages() {
        return sleepImages;
    }

    public void setSleepImages(List<String> sleepImages) {
        this.sleepImages = sleepImages;
    }

    /**
     * Serializes the singleton from getInstance, so all five lists are written together in one
     * commit.
     */
    public void save() {
        String data = gson.toJson(TrackerImageDetail.getInstance());
        Log.d("testFile","data"+data);
        PrefsStore.getInstance().putString("image_tracker_detail", data);
    }

    public void setThermometerImages(List<String> thermometerImages) {
        this.thermometerImages = thermometerImages;
    }

    /**
     * Unknown types set nothing but still save.
     */
    public void setImagesForTracker(String trackerType, List<String> lines) {
        int trackerNumber = -1;

        if (trackerType.equals("hubble_baby_growth_tracker")) {
            trackerNumber = 1;
        } else if (trackerType.equals("hubble_baby_diaper_tracker")) {
            trackerNumber = 3;
        } else if (trackerType.equals("hubble_baby_sleep_tracker")) {
            trackerNumber = 0;
        } else if (trackerType.equals("hubble_baby_feeding_tracker")) {
            trackerNumber = 2;
        } else if (trackerType.equals("hubble_thermometer_tracker")) {
            trackerNumber = 4;
        }

        switch (trackerNumber) {
            case 1: {
                setGrowthImages(lines);
                break;
            }
            case 2: {
                setFeedingImages(lines);
                break;
            }
            case 0: {
                setSleepImages(lines);
                break;
            }
            case 4: {
                setThermometerImages(lines);
                break;
            }
            case 3: {
                setDiaperImages(lines);
                break;
            }
        }

        save();
    }

    /**
     * Sets the same lists keyed by number, but here the thermometer list is 5; 4 and other values
     * set nothing and still save.
     */
    public void setImagesByType(int type, List<String> lines) {
        switch (type) {
            case 1: {
                setGrowthImages(lines);
                break;
            }
            case 2: {
                setFeedingImages(lines);
                break;
            }
            case 0: {
                setSleepImages(lines);
                break;
            }
            case 5: {
                setThermometerImages(lines);
                break;
            }
            case 3: {
                setDiaperImages(lines);
                break;
            }
        }

        save();
    }

    public List<String> getDiaperImages() {
        return diaperImages;
    }

    public void setDiaperImages(List<String> diaperImages) {
        this.diaperImages = diaperImages;
    }
}
