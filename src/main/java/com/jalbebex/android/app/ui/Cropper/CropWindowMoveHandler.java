/*
 * A handler is made at touch-down with the grabbed part and the start point, and then receives
 * each later touch point through move. move edits a copy of the helper's crop rect, clamps it
 * against the image bounds the helper reports, and writes it back.
 */
package com.jalbebex.android.app.ui.Cropper;

import android.graphics.RectF;

import app.crop.CropWindowHelper;

/**
 * Moves one edge, one corner or the whole crop window as the touch point moves.
 */
public class CropWindowMoveHandler {

    public enum Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    public final Type type;

    public final CropWindowHelper helper;

    public float lastX;

    public float lastY;

    public CropWindowMoveHandler(Type type, CropWindowHelper helper, float x, float y) {
        this.type = type;
        this.helper = helper;
        this.lastX = x;
        this.lastY = y;
    }

    /** Applies the move from the last touch point to (x, y); the window stays inside the image. */
    public void move(float x, float y) {
        float dx = x - lastX;
        float dy = y - lastY;
        // The last point advances by the full finger motion even when clamping absorbs part of it.
        // Dragging 50 past the edge and then back 10 therefore moves the window 10 inward at once.
        lastX = x;
        lastY = y;
        RectF rect = helper.copyCropRect();
        float left = helper.getImageLeft();
        float top = helper.getImageTop();
        float right = helper.getImageRight();
        float bottom = helper.getImageBottom();
        if (type == Type.CENTER) {
            // The shift is clamped instead of each edge, so the size is kept. With the image
            // spanning 0..1000 and rect.right at 950, dx=100 becomes 50.
            dx = Math.max(left - rect.left, Math.min(right - rect.right, dx));
            dy = Math.max(top - rect.top, Math.min(bottom - rect.bottom, dy));
            rect.offset(dx, dy);
        } else {
            if (type == Type.LEFT || type == Type.TOP_LEFT || type == Type.BOTTOM_LEFT) {
                // Each moving edge is held between the image bound and the opposite edge, so the
                // window can shrink to zero width or height but not invert.
                rect.left = Math.max(left, Math.min(rect.right, rect.left + dx));
            }
            if (type == Type.RIGHT || type == Type.TOP_RIGHT || type == Type.BOTTOM_RIGHT) {
                rect.right = Math.min(right, Math.max(rect.left, rect.right + dx));
            }
            if (type == Type.TOP || type == Type.TOP_LEFT || type == Type.TOP_RIGHT) {
                rect.top = Math.max(top, Math.min(rect.bottom, rect.top + dy));
            }
            if (type == Type.BOTTOM || type == Type.BOTTOM_LEFT || type == Type.BOTTOM_RIGHT) {
                rect.bottom = Math.min(bottom, Math.max(rect.top, rect.bottom + dy));
            }
        }
        helper.setCropRect(rect);
    }
}
