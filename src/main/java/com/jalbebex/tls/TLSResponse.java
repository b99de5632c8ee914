package com.jalbebex.tls;

/** Result of a session test with a local device: code 0 is success. */
public class TLSResponse {
    public final int code;
    public final String message;

    public TLSResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
