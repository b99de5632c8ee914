/*
 * Normalises raw result codes. 0, 1003, 1005, 1097, 1098 and 4001-4010 keep their value, the other
 * listed codes move into 1001-1011 (or 1098 for 5000), and anything else becomes 1099.
 */
package app.analytics;

public class ErrorCodeMapper {

  public static int mapErrorCode(int code) {
    // Codes 4001-4010 pass through unchanged
    if (code >= 4001 && code <= 4010) return code;

    switch (code) {
      case 0:
        return 0;
      case -1:
        return 1001;
      case -3:
        return 1002;
      case 1003:
        return 1003;
      case 1005:
        return 1005;
      case 3000:
        return 1006;
      case 3001:
        return 1007;
      case 3002:
        return 1008;
      case 3011:
        return 1009;
      case 3012:
        return 1010;
      case 3101:
        return 1011;
      case 1097:
        return 1097;
      // For example, 3002 gives 1008, 5000 falls through to 1098, and an unlisted 2 gives 1099.
      case 5000:
      case 1098:
        return 1098;
      default:
        return 1099;
    }
  }
}
