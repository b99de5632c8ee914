/*
 * Carries an error code and message. getErrorObject overwrites both on this instance and returns
 * it, filling the message from codeToMessage only when no message is given.
 */
package com.zenvivio.m2m;

public class ErrorObject {
    public int error_code = 0;
    public String errorMessage = null;

    private String codeToMessage(int error_code) {
        // Codes without an entry fall through to a generic text; for example, 42 gives "Error :
        // 42". Codes 3011 and 3012 share one message.
        if (error_code == 1001)
            return "CONN_SERVER_POST_UNKNOWDATA";
        else if (error_code == 1002)
            return "CONN_SERVER_UNKNOWNROLE";
        else if (error_code == 1003)
            return "Invalid SID (invalid license key)";
        else if (error_code == 1004)
            return "CONN_SERVER_NO_VALID_TAT";
        else if (error_code == 1005)
            return "The host device get disconnected";
        else if (error_code == 3000)
            return "HTTP post timeout";
        else if (error_code == 3001)
            return "Client's P2P Connection timeout";
        else if (error_code == 3002)
            return "Data Exchanging timeout between the host device and P2P Server";
        else if (error_code == 3011)
            return "the host device is disconnected with STUN server (TAT Server)";
        else if (error_code == 3012)
            return "the host device is disconnected with STUN server (TAT Server)";
        else if (error_code == 3100)
            return "DNS query failed (usually happens when there is no available";
        else if (error_code == -3)
            return "P2P password verification timeout";
        else if (error_code == -1)
            return "Invalid P2P password";
        else if (error_code == -2)
            return "m2m user connection full";
        else
            return "Error : " + error_code;
    }

    public ErrorObject getErrorObject(int code, String message) {
        error_code = code;
        // A non-null message, even an empty one, is kept as given, and the code table is not
        // consulted.
        if (message != null)
            errorMessage = message;
        else
            errorMessage = codeToMessage(code);

        return this;
    }
}
