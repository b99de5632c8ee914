/*
 * Gson model for an "sdcardInfo" JSON array, where each entry gives a card's capacity, free space,
 * MAC address and mount value.
 */
package com.jalbebex.android.app.ui.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SDCardValue implements Serializable {
    @SerializedName("sdcardInfo")
    public SdCard[] sdCards;

    public SdCard[] getSdCards() {
        return sdCards;
    }

    /**
     * Each field is filled from the JSON key of the same name. Missing int keys stay 0 and a
     * missing macAddress stays null.
     */
    public static class SdCard {
        @SerializedName("capacity")
        public int capacity;
        @SerializedName("freeSpace")
        public int freeSpace;
        @SerializedName("macAddress")
        public String macAddress;
        @SerializedName("mount")
        public int mount;

        public int getCapacity() {
            return capacity;
        }

        public int getFreeSpace() {
            return freeSpace;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public int getMount() {
            return mount;
        }
    }
}
