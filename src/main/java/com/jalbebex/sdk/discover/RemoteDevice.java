package com.jalbebex.sdk.discover;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device found during discovery.
 */
public class RemoteDevice implements Parcelable, Comparable<RemoteDevice> {
    /**
     * Ssid and address.
     */
    public String ssid, address;
    /**
     * Security.
     */
    public int security;
    /**
     * Model.
     */
    public String model;
    /**
     * Password.
     */
    public String password;

    /**
     * TLS support.
     */
    public boolean tlsSupported;

    public RemoteDevice() {
    }

    /**
     * Gets the address.
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets the password.
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets the ssid.
     * @return the ssid
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Gets the model.
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * Gets the security.
     * @return the security
     */
    public int getSecurity() {
        return security;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // Equality uses only the address and ignores case. A device with a null address is never
        // equal to anything, including itself.
        if(!(o instanceof RemoteDevice)) {
            return false;
        }
        RemoteDevice device = (RemoteDevice) o;
        if(address != null) {
            return address.compareToIgnoreCase(device.address) == 0;
        }
        return false;
    }

    /**
     * @return whether this device supports TLS
     */
    public boolean isTlsSupported() {
        return tlsSupported;
    }

    @Override
    public String toString() {
        // Only the SSID is returned, so this is null when no SSID was set.
        return ssid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Changing one without the other
     * shifts every field read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(address);
        dest.writeInt(security);
        dest.writeString(model);
        dest.writeString(password);
        // The boolean is stored as one byte, 1 or 0, and read back as "not 0".
        dest.writeByte((byte)(tlsSupported ? 1 : 0));
    }

    public static final Creator<RemoteDevice> CREATOR = new Creator<RemoteDevice>() {
        public RemoteDevice createFromParcel(Parcel in) {
            return new RemoteDevice(in);
        }

        public RemoteDevice[] newArray(int size) {
            return new RemoteDevice[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    public RemoteDevice (Parcel source) {
        ssid = source.readString();
        address = source.readString();
        security = source.readInt();
        model = source.readString();
        password = source.readString();
        tlsSupported = (source.readByte() != 0);
    }

    /**
     * Sets the address.
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets the password.
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets the ssid.
     * @param ssid the ssid to set
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Sets the model.
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Sets the security.
     * @param security the security to set
     */
    public void setSecurity(int security) {
        this.security = security;
    }

    /**
     * Sets TLS support.
     * @param tlsSupported whether this device supports TLS
     */
    public void setTlsSupported(boolean tlsSupported) {
        this.tlsSupported = tlsSupported;
    }

    @Override
    public int compareTo(RemoteDevice another) {
        // A null address compares as equal to any device. Otherwise devices are ordered by
        // address, ignoring case.
        if(address == null) {
            return 0;
        }
        return address.compareToIgnoreCase(another.address);
    }
}
