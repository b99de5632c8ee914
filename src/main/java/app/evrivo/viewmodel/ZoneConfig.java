/*
 * Mutable description of a detection zone. It holds the center point, width, height and resolution
 * string, plus the name, id, status and detector list used when updating. EvriVoViewModel reads
 * these fields to build requests.
 */
package app.evrivo.viewmodel;

import android.graphics.Point;

import common.util.KeyBuilder;

import java.util.List;

public class ZoneConfig {

    /**
     * The constructors store the caller's Point reference, so later changes to that Point also
     * change this config.
     */
    public Point center;
    public int width, height;
    public String name;
    public String zoneId;
    public List<Integer> detectors;
    public int status;

    public String getResolution() {
        return resolution;
    }

    public String resolution;

    public Point getCenter() {
        return center;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHeight() {
        return height;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public ZoneConfig() {}

    public ZoneConfig(Point center, int width, int height) {
        this.center = center;
        this.width = width;
        this.height = height;
    }

    /**
     * w and h become the resolution string with an "x" between them and no spaces: 1280 and 720
     * give "1280x720". The other constructors leave resolution null.
     */
    public ZoneConfig(Point center, int width, int height, int w, int h) {
        this.center = center;
        this.width = width;
        this.height = height;
        this.resolution = new StringBuilder()
                .append(String.valueOf(w))
                .append("x")
                .append(String.valueOf(h))
                .toString();
    }

    public void resetResolution() {
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        // Reads center.x and center.y directly, so it throws when center is null, as it is after
        // the no-arg constructor.
        return KeyBuilder.begin("x:")
                .append(center.x)
                .append(" y:")
                .append(center.y)
                .append(" width:")
                .append(width)
                .append(" height:")
                .append(height)
                .toString();
    }

    public List<Integer> getDetectors() {
        return detectors;
    }

    public void setDetectors(List<Integer> detectors) {
        this.detectors = detectors;
    }
}
