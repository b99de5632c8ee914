package app.crop;

import android.graphics.RectF;

import com.jalbebex.android.app.ui.Cropper.CropImageOptions;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.Cropper.CropWindowMoveHandler;

/**
 * Holds the crop rectangle and image bounds, and maps a touch point to the move handler that
 * should act on it.
 */
public final class CropWindowHelper {

    public float imageY;

    public float imageX;

    public final RectF cropRect = new RectF();

    public final RectF cropRectCopy = new RectF();

    /**
     * Scales start at 1, so the bound getters divide by a nonzero value before setImageGeometry is
     * called. A scale of 0 would make the quotients infinite or NaN.
     */
    public float scaleX = 1;

    public float scaleY = 1;

    public float minX;

    public float minY;

    public float maxX;

    public float maxY;

    public float maxWidth;

    public float maxHeight;

    public void setImageGeometry(float imageX, float imageY, float scaleX, float scaleY) {
        this.imageX = imageX;
        this.imageY = imageY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * The smaller of imageY and maxHeight in scaled units is used. For example, maxHeight 800 at
     * scaleY 2 gives 400.
     */
    public float getImageBottom() {
        return Math.min(imageY, maxHeight / scaleY);
    }

    public float getImageRight() {
        return Math.min(imageX, maxWidth / scaleX);
    }

    public float getImageTop() {
        return Math.max(minY, maxY / scaleY);
    }

    public float getImageLeft() {
        return Math.max(minX, maxX / scaleX);
    }

    /**
     * Returns the same shared RectF on every call, overwritten with the current crop rect, so
     * callers must not hold it across calls.
     */
    public RectF copyCropRect() {
        cropRectCopy.set(cropRect);
        return cropRectCopy;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    /**
     * Both sides must be at least 100, so a 150 x 99 window counts as small.
     */
    public boolean isLargeEnough() {
        return !(cropRect.width() < 100.0F) && !(cropRect.height() < 100.0F);
    }

    /**
     * The touch must lie strictly between startX and endX, so points at the ends fall to the
     * corner checks instead.
     */
    public static boolean isNearHorizontalEdge(float eventX, float eventY, float startX, float endX, float yVal, float threshold) {
        return eventX > startX && eventX < endX && Math.abs(eventY - yVal) <= threshold;
    }

    public static boolean isNearVerticalEdge(float eventX, float eventY, float xVal, float startY, float endY, float threshold) {
        return Math.abs(eventX - xVal) <= threshold && eventY > startY && eventY < endY;
    }

    public void applyOptions(CropImageOptions options) {
        minX = options.minX;
        minY = options.minY;
        maxX = options.maxX;
        maxY = options.maxY;
        maxWidth = options.maxWidth;
        maxHeight = options.maxHeight;
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    /**
     * @param x the x-coordinate of the touch point
     * @param y the y-coordinate of the touch point
     * @return the Handle for the touched area, null if no handle applies.
     */
    public CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape) {

        CropWindowMoveHandler.Type moveType = null;

        // The oval path never returns null: every point, even one outside the rect, lands in one
        // of nine zones.
        if (cropShape == CropImageView.CropShape.OVAL) {
            // Split the crop window into bands one sixth wide along each edge and a center area
            float sixthWidth = cropRect.width() / 6;
            float left = cropRect.left;
            // For example, width 600 with left 0 gives a left band of x < 100 and a right band of
            // x >= 500.
            float rightBandStart = sixthWidth * 5 + left;
            float sixthHeight = cropRect.height() / 6;
            float top = cropRect.top;
            float topBandEnd = top + sixthHeight;
            float bottomBandStart = sixthHeight * 5 + top;
            if (x < left + sixthWidth) {
                if (y < topBandEnd) {
                    moveType = CropWindowMoveHandler.Type.TOP_LEFT;
                } else if (y < bottomBandStart) {
                    moveType = CropWindowMoveHandler.Type.LEFT;
                } else {
                    moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
                }
            } else if (x < rightBandStart) {
                if (y < topBandEnd) {
                    moveType = CropWindowMoveHandler.Type.TOP;
                } else if (y < bottomBandStart) {
                    moveType = CropWindowMoveHandler.Type.CENTER;
                } else {
                    moveType = CropWindowMoveHandler.Type.BOTTOM;
                }
            } else if (y < topBandEnd) {
                moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
            } else if (y < bottomBandStart) {
                moveType = CropWindowMoveHandler.Type.RIGHT;
            } else {
                moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
            }
        } else {
            // Use Square cropping
            // Check for corner proximity
            if (isNearPoint(x, y, cropRect.left, cropRect.top, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.TOP_LEFT;
            } else if (isNearPoint(x, y, cropRect.right, cropRect.top, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
            } else if (isNearPoint(x, y, cropRect.left, cropRect.bottom, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
            } else if (isNearPoint(x, y, cropRect.right, cropRect.bottom, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
            } else if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom) &&
                    isSmallWindow()) {
                // Nor near a corner then check if touch is within bounds of crop window.
                moveType = CropWindowMoveHandler.Type.CENTER;
            } else if(isNearHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.top, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.TOP;
            } else if(isNearHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.bottom, targetRadius)) {
                moveType = CropWindowMoveHandler.Type.BOTTOM;
            } else if(isNearVerticalEdge(x, y, cropRect.left, cropRect.top, cropRect.bottom, targetRadius)){
                moveType = CropWindowMoveHandler.Type.LEFT;
            } else if(isNearVerticalEdge(x, y, cropRect.right, cropRect.top, cropRect.bottom, targetRadius)){
                moveType = CropWindowMoveHandler.Type.RIGHT;
            } else if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom) &&
                    !isSmallWindow()) {
                // Nor near a corner then check if touch is within bounds of crop window.
                moveType = CropWindowMoveHandler.Type.CENTER;
            }
        }
        // Returns null when the square path matches nothing, for example a touch outside the rect
        // and beyond every radius.
        return moveType != null ? new CropWindowMoveHandler(moveType, this, x, y) : null;
    }

    /**
     * Bounds are exclusive, so a point exactly on an edge counts as outside.
     */
    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {

        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Determines if the specified coordinate is at (or near) the given target, i.e. within the target radius of it on
     * both axes.
     *
     * @param x            the x-coordinate of the test point.
     * @param y            the y-coordinate of the test point.
     * @param targetX      the x-coordinate of the target point.
     * @param targetY      the y-coordinate of the target point.
     * @param targetRadius the target touch radius
     * @return true iff the distances between (x, y) and (targetX, targetY) on both axes are within the target radius.
     */
    public static boolean isNearPoint(float x, float y, float targetX, float targetY, float targetRadius) {
        // Tests a square box, not a circle. With radius 20, a point 20 off on both axes (about 28
        // away) still counts.
        return (Math.abs(x - targetX) <= targetRadius && Math.abs(y - targetY) <= targetRadius);
    }

    /**
     * Determines if crop window is smaller than the minimum size.
     */
    public final boolean isSmallWindow() {
        return !isLargeEnough();
    }
}
