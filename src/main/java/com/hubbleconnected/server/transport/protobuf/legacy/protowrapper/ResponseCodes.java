package com.hubbleconnected.server.transport.protobuf.legacy.protowrapper;

/**
 * Status codes carried in a packet header. The first value is the proto2 default, so a header
 * without a code reads as OK.
 */
public final class ResponseCodes {
    private ResponseCodes() {
    }

    public enum StatusCodes {
        OK(0), ERROR(1), TIMEOUT(2), MVR_QUOTA_EXCEEDED(3);

        private final int number;

        StatusCodes(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static StatusCodes forNumber(int number) {
            for (StatusCodes value : values()) {
                if (value.number == number) return value;
            }
            return null;
        }
    }
}
