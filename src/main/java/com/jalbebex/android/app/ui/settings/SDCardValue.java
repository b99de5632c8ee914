package com.jalbebex.android.app.ui.settings;

import b.h.d.p.c;

import java.io.Serializable;

/**
 * Holds SD card entries; each entry exposes capacity, free space, MAC address and mount through
 * getters that return the stored values unchanged.
 */
public class SDCardValue implements Serializable {
    @c("sdcardInfo")
    public SdCard[] sdCards;

    public SdCard[] getSdCards() {
        return sdCards;
    }

    public static class SdCard {
        @c("capacity")
        public int capacity;
        @c("freeSpace")
        public int freeSpace;
        @c("macAddress")
        public String macAddress;
        @c("mount")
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
