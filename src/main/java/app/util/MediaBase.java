/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.util;

public abstract class MediaBase {
}
