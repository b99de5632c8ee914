/*
 * Holds a zone's four edge values. The constructor sets only these, leaving topLeft and
 * bottomRight null and gridWidth and gridHeight 0.
 */
package app.evrivo.viewmodel;

import android.graphics.Point;

public class ZoneBounds {

    public int left, top, right, bottom;
    public Point topLeft, bottomRight;
    public int gridWidth, gridHeight;

    public ZoneBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
