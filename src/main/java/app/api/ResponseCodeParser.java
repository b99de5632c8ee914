/*
 * Returns a string resource id for the message of a response code, or 0. The code is trimmed
 * before matching, so " 001005" still finds the email-format message. Null and unlisted codes give
 * 0. parse, getMessageRes and getMessageResource only call parseResponseCode.
 */
package app.api;

import com.hubbleconnected.hubbleready.R;

/**
 * Maps the server's X-Response-Code header (six digits) to the message to show; 0 when the code
 * has no message of its own.
 */
public class ResponseCodeParser {

    public static int parseResponseCode(String code) {
        if (code == null) {
            return 0;
        }
        switch (code.trim()) {
            case "000007":
                return R.string.file_invalid_format;
            case "001005":
                return R.string.user_invalid_format_email;
            case "001019":
                return R.string.primary_number_required;
            case "001020":
                return R.string.secondary_number_required;
            case "001027":
                return R.string.email_required;
            case "003001":
                return R.string.user_session_invalid_client;
            case "042004":
                return R.string.facebook_login_invalid_email;
            // Callers must read 0 as "no message of its own", since 0 is never a valid Android
            // resource id.
            default:
                return 0;
        }
    }

    public static int parse(String code) {
        return parseResponseCode(code);
    }

    public static int getMessageRes(String code) {
        return parseResponseCode(code);
    }

    public static int getMessageResource(String code) {
        return parseResponseCode(code);
    }
}
