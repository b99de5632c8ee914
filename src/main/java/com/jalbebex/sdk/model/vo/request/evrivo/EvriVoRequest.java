/*
 * Holds a request body as public fields that Gson writes under the keys in each @SerializedName,
 * so the JSON names differ from the Java names. Callers fill it through the setters or directly
 * through the fields. The nested Coordinates class becomes the "coordinate" object with four
 * integer members. No value is checked, converted or copied, so each one goes into the JSON
 * exactly as it was set.
 */
package com.jalbebex.sdk.model.vo.request.evrivo;

import com.google.gson.annotations.SerializedName;

public class EvriVoRequest {

    /**
     * Type and status are primitives, so an unset value stays 0 and is still written as 0. Null
     * object fields such as mName are left out under Gson's default settings.
     */
    @SerializedName("type")
    public int mType;

    @SerializedName("coordinate")
    public Coordinates mCoordinate;

    @SerializedName("originalResolution")
    public String mResolution;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("name")
    public String mName;

    /**
     * Both arrays are stored and returned as the same reference, so changing an array after
     * setting it changes what gets serialized.
     */
    @SerializedName("notificationChannels")
    public int[] mNotificationChannel;

    @SerializedName("detectors")
    public int[] mDetectors;

    public Coordinates getCoordinate() {
        return mCoordinate;
    }

    public int[] getDetectors() {
        return mDetectors;
    }

    public String getName() {
        return mName;
    }

    public int[] getNotificationChannel() {
        return mNotificationChannel;
    }

    public String getResolution() {
        return mResolution;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getType() {
        return mType;
    }

    public void setCoordinate(Coordinates pCoordinates) {
        this.mCoordinate = pCoordinates;
    }

    public void setDetectors(int[] pDetectors) {
        this.mDetectors = pDetectors;
    }

    public void setName(String pName) {
        this.mName = pName;
    }

    public void setNotificationChannel(int[] pNotificationChannel) {
        this.mNotificationChannel = pNotificationChannel;
    }

    public void setResolution(String pResolution) {
        this.mResolution = pResolution;
    }

    public void setStatus(int pStatus) {
        this.mStatus = pStatus;
    }

    public void setType(int pType) {
        this.mType = pType;
    }

    public static class Coordinates {

        @SerializedName("xCord")
        public int xCord;
        @SerializedName("yCord")
        public int yCord;
        @SerializedName("height")
        public int height;
        @SerializedName("width")
        public int width;

        /**
         * Parameters run x, y, width, height, so swapping the last two arguments swaps the box's
         * size without any error; new Coordinates(10, 20, 640, 480) gives width 640 and height
         * 480.
         */
        public Coordinates(int xCord, int yCord, int width, int height) {
            this.xCord = xCord;
            this.yCord = yCord;
            this.height = height;
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getxCord() {
            return xCord;
        }

        public int getyCord() {
            return yCord;
        }

        public void setHeight(int pHeight) {
            this.height = pHeight;
        }

        public void setWidth(int pWidth) {
            this.width = pWidth;
        }

        public void setxCord(int pxCord) {
            this.xCord = pxCord;
        }

        public void setyCord(int pyCord) {
            this.yCord = pyCord;
        }
    }
}
