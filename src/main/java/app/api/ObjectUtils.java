/*
 * Null-tolerant equality: two nulls are equal, one null never equals a non-null, and otherwise
 * a.equals(b) decides.
 */
package app.api;

public class ObjectUtils {
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            } else {
                return a.equals(b);
            }
        }
    }
}
