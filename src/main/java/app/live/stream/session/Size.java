/*
 * Mutable pair of an integer width and height, set at construction.
 */
package app.live.stream.session;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
