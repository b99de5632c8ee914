/*
 * Defines the small attribute messages that sit inside a command's attributes: a key/value
 * setting, a device's MAC and status, and a motion-recording zone. Each extends ProtoMessage: it
 * writes its set fields in writeFields and decodes them in readField, and parseFrom hands a byte
 * array to the shared parse loop. Getters turn an absent string into "" and an absent status into
 * ONLINE. Each message is made through its Builder, which fills a private instance and returns a
 * shallow copy on build, so later builder changes leave messages already built untouched.
 */
package com.hubbleconnected.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** Attribute messages carried in IotPacket.CommandAttributes. */
public final class AttributeTypes {
    private AttributeTypes() {
    }

    /** One device setting: key 1, value 2. */
    public static final class MapAttributes extends ProtoMessage<MapAttributes> {
        String key;
        String value;

        public String getKey() { return orEmpty(key); }
        public String getValue() { return orEmpty(value); }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            writeString(out, 1, key);
            writeString(out, 2, value);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            // A tag is (field << 3) | wire type: 10 is field 1 and 18 is field 2, both
            // length-delimited (type 2). Returning false sends any other tag back to the parse
            // loop, which skips it.
            if (tag == 10) key = in.readString();
            else if (tag == 18) value = in.readString();
            else return false;
            return true;
        }

        public static MapAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new MapAttributes(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final MapAttributes m = new MapAttributes();

            public Builder setKey(String key) { m.key = key; return this; }
            public Builder setValue(String value) { m.value = value; return this; }
            /**
             * build returns a clone of m, so later setKey or setValue calls on this builder change
             * only m, not the message already returned.
             */
            public MapAttributes build() { return m.copy(); }
        }
    }

    /** The state of one device: macAddress 1, status 2. */
    public static final class DeviceStatusAttribute extends ProtoMessage<DeviceStatusAttribute> {
        public enum Status {
            ONLINE(0), OFFLINE(1), REGISTERED(2), DELETED(3), DEVICE_REGISTRATION_FAILED(4),
            FIRMWARE_UPGRADE_IN_PROGRESS(5), FIRMWARE_UPGRADE_COMPLETED(6), FIRMWARE_UPGRADE_FAILED(7);

            private final int number;

            Status(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * Linear search over the eight constants; an unknown number, e.g. 9, gives null.
             */
            public static Status forNumber(int number) {
                for (Status value : values()) {
                    if (value.number == number) return value;
                }
                return null;
            }
        }

        String macAddress;
        Status status;

        public String getMacAddress() { return orEmpty(macAddress); }
        /**
         * A status that is absent, or was unknown when read, reports ONLINE, the constant numbered
         * 0.
         */
        public Status getStatus() { return status != null ? status : Status.ONLINE; }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            writeString(out, 1, macAddress);
            // A null status is not written at all, so a status that was unknown when read is
            // dropped when the message is written back out.
            if (status != null) out.writeEnum(2, status.getNumber());
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (tag == 10) macAddress = in.readString();
            else if (tag == 16) status = Status.forNumber(in.readEnum());
            else return false;
            return true;
        }

        public static DeviceStatusAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new DeviceStatusAttribute(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final DeviceStatusAttribute m = new DeviceStatusAttribute();

            public Builder setMacAddress(String macAddress) { m.macAddress = macAddress; return this; }
            public Builder setStatus(Status status) { m.status = status; return this; }
            public DeviceStatusAttribute build() { return m.copy(); }
        }
    }

    /** Motion recording toggle: zone 1 (empty when motion recording is off). */
    public static final class MvrToggleAttribute extends ProtoMessage<MvrToggleAttribute> {
        /**
         * Shared empty instance that CommandAttributes.getMvrToggleAttribute returns when no
         * toggle was set, so callers get "" rather than null for the zone.
         */
        static final MvrToggleAttribute DEFAULT = new MvrToggleAttribute();

        String zone;

        public String getZone() { return orEmpty(zone); }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            writeString(out, 1, zone);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (tag == 10) zone = in.readString();
            else return false;
            return true;
        }

        public static MvrToggleAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new MvrToggleAttribute(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final MvrToggleAttribute m = new MvrToggleAttribute();

            public Builder setZone(String zone) { m.zone = zone; return this; }
            public MvrToggleAttribute build() { return m.copy(); }
        }
    }
}
