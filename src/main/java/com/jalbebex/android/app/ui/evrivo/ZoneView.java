/*
 * Draws a rectangular zone with eight round handles (four corners, four edge midpoints) and lets
 * one finger move it by dragging near its centre or resize it by dragging a handle. The zone stays
 * inside 0..maxWidth by 0..maxHeight and no smaller than minimums taken from resources. setup must
 * run first: it builds the paint and, through layoutZone, the eight handle points that onDraw,
 * onTouchEvent and getStartEndCoords all read. onTouchEvent picks MOVE or RESIZE on the first move
 * of a gesture and keeps that choice for later moves. MOVE goes to layoutZone, which recentres the
 * zone on the finger, and RESIZE goes to resizeZone, which moves the grabbed handle.
 */
package com.jalbebex.android.app.ui.evrivo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.hubbleconnected.hubbleready.R;

public class ZoneView extends View {
    public Paint paint;
    /**
     * originX/originY hold the zone's top-left during layout, but resizeZone reuses them for the
     * current finger position, so after a resize they hold the dragged point rather than the
     * corner.
     */
    public int originX;
    public int originY;
    public int initialWidth;
    public int initialHeight;
    public int maxWidth;
    public int maxHeight;
    /**
     * Current zone size; resizeZone derives each new size from these, so they must match the span
     * between the corners for the opposite edge to stay put.
     */
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int handleRadius;
    /**
     * Last finger position that fell near the zone; 0 in both means no touch yet, which layoutZone
     * treats as keep the given origin.
     */
    public int touchX;
    public int touchY;

    public boolean initialized = false;

    /**
     * When a layout or resize changes the handle points it replaces them with new Point objects,
     * and resizeZone identifies the grabbed handle by value with equals.
     */
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;

    public Point topCenter;
    public Point bottomCenter;
    public Point leftCenter;
    public Point rightCenter;

    /**
     * Time of the previous ACTION_DOWN in milliseconds, used for the 500 ms rule in onTouchEvent.
     */
    public long lastTouchTime;

    public enum TouchState {
        NONE, MOVE, RESIZE
    }

    /**
     * Null until the first ACTION_DOWN, and move events change nothing while it is null.
     */
    public TouchState touchState;

    public static final String TAG = ZoneView.class.getSimpleName();

    public Context context;


    /**
     * Each constructor only stores the context; setup must still be called before any move event,
     * because the touch code reads the handle points without checking initialized.
     */
    public ZoneView(Context context) {
        super(context);
        this.context = context;
    }

    public ZoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Sizes are view pixels; maxWidth and maxHeight bound the right and bottom edges, while the
     * left and top edges are bounded by 0.
     */
    public void setup(int originX, int originY, int initialWidth, int initialHeight, int maxWidth, int maxHeight) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.originX = originX;
        this.originY = originY;
        this.initialWidth = initialWidth;
        this.initialHeight = initialHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        // Zero touch coordinates make the layoutZone call below place the zone at the given origin
        // instead of centring it on an old finger position.
        touchX = 0;
        touchY = 0;


        // Minimum sizes and handle radius come from dimension resources already converted to
        // pixels.
        minWidth = context.getResources().getDimensionPixelSize(R.dimen.zone_min_width);
        minHeight = context.getResources().getDimensionPixelSize(R.dimen.zone_min_height);
        handleRadius = context.getResources().getDimensionPixelSize(R.dimen.zone_radius);
        // An initial size below the minimum is raised to it; with a minimum width of 100, an
        // initialWidth of 40 becomes 100.
        if(this.initialWidth < minWidth) {
            this.initialWidth = minWidth;
        }
        if(this.initialHeight < minHeight) {
            this.initialHeight = minHeight;
        }

        layoutZone(this.initialWidth, this.initialHeight);

        // Set last, so onDraw only draws once the paint and all eight points exist.
        initialized = true;
    }

    /**
     * Accepts a touch inside the zone's bounding box widened by 50 px on every side; with corners
     * (100,100) and (400,300), the point (60,340) counts and (40,200) does not.
     */
    public boolean isTouchNearZone(int x, int y) {
        int rx = 50;
        int ry = 50;
        return x >= topLeft.x - rx && x <= topRight.x + rx && y >= topLeft.y - ry && y <= bottomLeft.y + ry;
    }

    /**
     * Returns the top-left and bottom-right corners as new Point objects, so callers can change
     * them without moving the zone.
     */
    public Point[] getStartEndCoords() {
        Point[] points = new Point[2];
        // a zone that nearly covers the whole area snaps to the full area
        boolean isFullScreen = topLeft.x < 20 && topLeft.y < 20 && Math.abs(bottomRight.x - maxWidth) < 20 && Math.abs(bottomRight.y - maxHeight) < 20;
        // For example, with a 1000x700 area, corners (10,5) and (990,695) become (0,0) and
        // (1000,700), while a top-left at (25,5) is kept as is.
        if (isFullScreen) {
            points[0] = new Point(0, 0);
            points[1] = new Point(maxWidth, maxHeight);
        } else {
            points[0] = new Point(topLeft.x, topLeft.y);
            points[1] = new Point(bottomRight.x, bottomRight.y);
        }
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint and handle points are created in setup; until then they are null, so nothing
        // is drawn.
        if (!initialized) {
            return;
        }

        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        // The stroke width of 8 applies both to the outline and to the handle circles, which
        // FILL_AND_STROKE draws 4 px beyond handleRadius.
        paint.setStrokeWidth(8f);
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.color_zone, null));

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, paint);

        // draw handles
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(topLeft.x, topLeft.y, handleRadius, paint);
        canvas.drawCircle(topRight.x, topRight.y, handleRadius, paint);
        canvas.drawCircle(bottomLeft.x, bottomLeft.y, handleRadius, paint);
        canvas.drawCircle(bottomRight.x, bottomRight.y, handleRadius, paint);

        canvas.drawCircle(topCenter.x, topCenter.y, handleRadius, paint);
        canvas.drawCircle(leftCenter.x, leftCenter.y, handleRadius, paint);
        canvas.drawCircle(rightCenter.x, rightCenter.y, handleRadius, paint);
        canvas.drawCircle(bottomCenter.x, bottomCenter.y, handleRadius, paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Pointer count is only used to require a single finger before a gesture picks MOVE or
        // RESIZE.
        int count = event.getPointerCount();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long touchTime = System.currentTimeMillis();
                // A down more than 500 ms after the previous down resets the mode, so the next
                // move chooses afresh; a quicker second down keeps the previous MOVE or RESIZE
                // mode. The first down always resets, since lastTouchTime starts at 0.
                if (touchTime - lastTouchTime > 500) {
                    touchState = TouchState.NONE;
                }
                lastTouchTime = touchTime;
                Log.d(TAG, lastTouchTime + " state:" + touchState);
                break;

            case MotionEvent.ACTION_MOVE:
                int xi = (int) x;
                int yi = (int) y;

                // Moves outside the widened zone box change nothing, not even touchX and touchY.
                if(isTouchNearZone(xi, yi)) {
                    touchX = xi;
                    touchY = yi;

                    Point point = null;
                    // The hit box around each handle reaches handleRadius + 50 px left of and
                    // above it but handleRadius + 100 px right of and below it; with handleRadius
                    // 20 and topLeft at (100,100) it spans x and y from 30 to 220. Corners are
                    // tested before edge midpoints and the first match wins; for topCenter the
                    // vertical range leaves out handleRadius.
                    int halo = 50;
                    // check if resize handle is touched
                    if(touchX >= topLeft.x - handleRadius - halo && touchX <= topLeft.x + handleRadius + halo*2
                            && touchY >= topLeft.y - handleRadius - halo && touchY <= topLeft.y + handleRadius + halo*2) {
                        point = topLeft;
                    }

                    else if(touchX >= topRight.x - handleRadius - halo && touchX <= topRight.x + handleRadius + halo*2
                            && touchY >= topRight.y - handleRadius - halo && touchY <= topRight.y + handleRadius + halo*2) {
                        point = topRight;
                    }

                    else if(touchX >= bottomLeft.x - handleRadius - halo && touchX <= bottomLeft.x + handleRadius + halo*2
                            && touchY >= bottomLeft.y - handleRadius - halo && touchY <= bottomLeft.y + handleRadius + halo*2) {
                        point = bottomLeft;
                    }

                    else if(touchX >= bottomRight.x - handleRadius - halo && touchX <= bottomRight.x + handleRadius + halo*2
                            && touchY >= bottomRight.y - handleRadius - halo && touchY <= bottomRight.y + handleRadius + halo*2) {
                        point = bottomRight;
                    }

                    else if(touchX >= topCenter.x - handleRadius - halo && touchX <= topCenter.x + handleRadius + halo*2
                            && touchY >= topCenter.y - halo && touchY <= topCenter.y + halo*2) {
                        point = topCenter;
                    }

                    else if(touchX >= leftCenter.x - handleRadius - halo && touchX <= leftCenter.x + handleRadius + halo*2
                            && touchY >= leftCenter.y - handleRadius - halo && touchY <= leftCenter.y + handleRadius + halo*2) {
                        point = leftCenter;
                    }

                    else if(touchX >= rightCenter.x - handleRadius - halo && touchX <= rightCenter.x + handleRadius + halo*2
                            && touchY >= rightCenter.y - handleRadius - halo && touchY <= rightCenter.y + handleRadius + halo*2) {
                        point = rightCenter;
                    }

                    else if(touchX >= bottomCenter.x - handleRadius - halo && touchX <= bottomCenter.x + handleRadius + halo*2
                            && touchY >= bottomCenter.y - handleRadius - halo && touchY <= bottomCenter.y + handleRadius + halo*2) {
                        point = bottomCenter;
                    }

                    if (touchState != null) {
                        switch(touchState) {
                            case NONE:

                                    // Only a single-finger move can start a gesture; with more
                                    // fingers the state stays NONE and the next move tries again.
                                    if (count == 1) {
                                        // check if moving
                                        int cenY = (bottomLeft.y + topLeft.y) / 2;
                                        int cenX = (topRight.x + topLeft.x) / 2;
                                        Log.d(TAG, "centerV:" + cenY + " centerH:" + cenX + " x:" + touchX + " y:" + touchY);
                                        boolean isCenterTouch = touchX >= cenX - halo && touchX <= cenX + halo && touchY >= cenY - halo && touchY <= cenY + halo;
                                        if (isCenterTouch) {
                                            Log.d(TAG, "isCenterTouch:true");
                                        } else {
                                            Log.d(TAG, "isCenterTouch:false");
                                        }

                                        if(isCenterTouch) {
                                            Log.d(TAG, "move rectangle");
                                            //handle movement
                                            layoutZone(width, height);
                                            invalidate();
                                            touchState = TouchState.MOVE;
                                            Log.d(TAG, "new state:" + touchState);
                                        } else {
                                            if(point != null) {
                                                //do resize
                                                Log.d(TAG, "resize rectangle");
                                                resizeZone(point);
                                                invalidate();
                                                touchState = TouchState.RESIZE;
                                                Log.d(TAG, "new state:" + touchState);
                                            }
                                        }
                                    }

                                    break;
                            case MOVE:
                                // Each later move keeps recentring on the finger, wherever inside
                                // the widened zone box it is.
                                layoutZone(width, height);
                                invalidate();
                                break;
                            case RESIZE:
                                // The handle is looked up again on each move; since resizeZone
                                // puts the grabbed handle near the finger, it is normally found
                                // again, and a move outside every handle box changes nothing.
                                if(point != null) {
                                    //do resize
                                    resizeZone(point);
                                    invalidate();
                                }
                                break;
                        }
                    }

                }
                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture's
        // move events coming to this view.
        return true;
    }


    /**
     * Places a zone of the given size with its top-left at originX/originY, or centred on
     * touchX/touchY when both are nonzero, then pushes it back inside the area.
     */
    public final void layoutZone(int width, int height) {
        if(touchX != 0 && touchY != 0) {
            originX = touchX - width/2;
            originY = touchY - height/2;
        }

        // The origin was already taken from the requested size, so a size raised to the minimum
        // here grows right and down from that origin instead of staying centred on the finger.
        if(width < minWidth) {
            width = minWidth;
        }
        if(height < minHeight) {
            height = minHeight;
        }

        if(originX < 0) {
            originX = 0;
        }
        if(originY < 0) {
            originY = 0;
        }

        int pointRightX = originX + width;
        int pointBottomY = originY + height;

        // An overflow on the right shifts the zone left by the excess; with maxWidth 1000, width
        // 300 and touchX 950, originX is 800 and the right edge 1100, so the zone ends at
        // 700..1000. If width exceeds maxWidth the origin stops at 0 and the right edge at
        // maxWidth, narrowing the drawn zone.
        if(pointRightX > maxWidth) {
            int deltaX = pointRightX - maxWidth;
            originX -= deltaX;
            if(originX < 0) {
                originX = 0;
            }
            pointRightX -= deltaX;
        }

        // Same shift for the bottom edge against maxHeight.
        if(pointBottomY > maxHeight) {
            int deltaY = pointBottomY - maxHeight;
            originY -= deltaY;
            if(originY < 0) {
                originY = 0;
            }
            pointBottomY -= deltaY;
        }

        topLeft = new Point(originX, originY);
        topRight = new Point(pointRightX, originY);
        bottomLeft = new Point(originX, pointBottomY);
        bottomRight = new Point(pointRightX, pointBottomY);

        // Edge midpoints use integer division, so odd spans round down.
        topCenter = new Point((topRight.x + topLeft.x)/2, (int)topLeft.y);
        leftCenter = new Point((int)topLeft.x, (bottomLeft.y + topLeft.y)/2);
        rightCenter = new Point((int)topRight.x, (bottomRight.y + topRight.y)/2);
        bottomCenter = new Point((bottomRight.x + bottomLeft.x)/2, bottomLeft.y);

        // The stored size is the minimum-clamped request, not the span left after edge clamping,
        // so the two differ when the request exceeds the area.
        this.width = width;
        this.height = height;
    }

    /**
     * Moves the given handle, which is one of the current point objects, to touchX/touchY while
     * the opposite edge or corner stays fixed, then takes width, height and the edge midpoints
     * from the new corners.
     */
    public final void resizeZone(Point touchPoint) {
        // originX/originY are set before the bounds check, so a touch outside 0..max still
        // overwrites them even though the zone is left unchanged.
        originX = touchX;
        originY = touchY;

        int validatedWidth = 0;
        int validatedHeight = 0;

        if(originX < 0 || originY < 0 || originX > maxWidth || originY > maxHeight) {
            return;
        }

        // Dragging topLeft right or down shrinks the zone and left or up grows it, keeping the
        // right and bottom edges fixed. With topLeft (100,100), width 300, height 200 and small
        // minimums, a touch at (150,120) gives 250 by 180 and corners (150,120)-(400,300). A
        // shrink below a minimum returns with no change.
        if(touchPoint.equals(topLeft)) {
            if(originX > touchPoint.x) {
                validatedWidth = width - (originX - touchPoint.x);
                if(validatedWidth < minWidth) {
                    return;
                }
            } else {
                validatedWidth = width + (touchPoint.x - originX);
            }

            if(originY > touchPoint.y) {
                validatedHeight = height - (originY - touchPoint.y);
                if(validatedHeight < minHeight) {
                    return;
                }
            } else {
                validatedHeight = height + (touchPoint.y - originY);
            }

            // Growth is cut so the right and bottom edges stay within maxWidth and maxHeight.
            if(originX + validatedWidth > maxWidth) {
                int deltaX = (originX + validatedWidth) - maxWidth;
                validatedWidth = validatedWidth - deltaX;
            }
            if(originY + validatedHeight > maxHeight) {
                int deltaY = (originY + validatedHeight) - maxHeight;
                validatedHeight = validatedHeight - deltaY;
            }

            topLeft = new Point(originX, originY);
            topRight = new Point(originX + validatedWidth, originY);
            bottomLeft = new Point(originX, originY + validatedHeight);
            bottomRight = new Point(originX + validatedWidth, originY + validatedHeight);

        } else if(touchPoint.equals(topRight)) {
            if(originX < touchPoint.x) {
                validatedWidth = width - (touchPoint.x - originX);
                if(validatedWidth < minWidth) {
                    return;
                }
            } else {
                validatedWidth = width + (originX - touchPoint.x);
            }

            if(originY > touchPoint.y) {
                validatedHeight = height - (originY - touchPoint.y);
                if(validatedHeight < minHeight) {
                    return;
                }
            } else {
                validatedHeight = height + (touchPoint.y - originY);
            }

            if(originX - validatedWidth < 0) {
                int deltaX = 0 - (originX - validatedWidth);
                validatedWidth = validatedWidth - deltaX;
            }

            if(originY + validatedHeight > maxHeight) {
                int deltaY = (originY + validatedHeight) - maxHeight;
                validatedHeight = validatedHeight - deltaY;
            }

            topRight = new Point(originX, originY);
            topLeft = new Point(originX - validatedWidth, originY);
            bottomRight = new Point(originX, originY + validatedHeight);
            bottomLeft = new Point(originX - validatedWidth, originY + validatedHeight);


        } else if(touchPoint.equals(bottomLeft)) {
            if(originX < touchPoint.x) {
                validatedWidth = width + (touchPoint.x - originX);
            } else {
                validatedWidth = width - (originX - touchPoint.x);
                if(validatedWidth < minWidth) {
                    return;
                }
            }

            if(originY < touchPoint.y) {
                validatedHeight = height - (touchPoint.y - originY);
                if(validatedHeight < minHeight) {
                    return;
                }
            } else {
                validatedHeight = height + (originY - touchPoint.y);
            }

            if(originX + validatedWidth > maxWidth) {
                int deltaX = (originX + validatedWidth) - maxWidth;
                validatedWidth = validatedWidth - deltaX;
            }

            if(originY - validatedHeight < 0) {
                int deltaY = 0 - (originY - validatedHeight);
                validatedHeight = validatedHeight - deltaY;
            }

            bottomLeft = new Point(originX, originY);
            topLeft = new Point(originX, originY - validatedHeight);
            bottomRight = new Point(originX + validatedWidth, originY);
            topRight = new Point(originX + validatedWidth, originY - validatedHeight);

        } else if(touchPoint.equals(bottomRight)) {
            if(originX < touchPoint.x) {
                validatedWidth = width - (touchPoint.x - originX);
                if(validatedWidth < minWidth) {
                    return;
                }
            } else {
                validatedWidth = width + (originX - touchPoint.x);
            }

            if(originY < touchPoint.y) {
                validatedHeight = height - (touchPoint.y - originY);
                if(validatedHeight < minHeight) {
                    return;
                }
            } else {
                validatedHeight = height + (originY - touchPoint.y);
            }

            if(originX - validatedWidth < 0) {
                int deltaX = 0 - (originX - validatedWidth);
                validatedWidth = validatedWidth - deltaX;
            }

            if(originY - validatedHeight < 0) {
                int deltaY = 0 - (originY - validatedHeight);
                validatedHeight = validatedHeight - deltaY;
            }

            bottomRight = new Point(originX, originY);
            bottomLeft = new Point(originX - validatedWidth, originY);
            topRight = new Point(originX, originY - validatedHeight);
            topLeft = new Point(originX - validatedWidth, originY - validatedHeight);

        } else if(touchPoint.equals(topCenter)) {
            validatedWidth = width;

            if(originY < touchPoint.y) {
                validatedHeight = height + (touchPoint.y - originY);
            } else {
                validatedHeight = height - (originY - touchPoint.y);
                if(validatedHeight < minHeight) {
                    return;
                }
            }

            topLeft = new Point(topLeft.x, (int)originY);
            topRight = new Point(topRight.x, (int)originY);

        } else if(touchPoint.equals(leftCenter)) {
            validatedHeight = height;

            if(originX < touchPoint.x) {
                validatedWidth = width + (touchPoint.x - originX);
            } else {
                validatedWidth = width - (originX - touchPoint.x);
                if(validatedWidth < minWidth) {
                    return;
                }
            }

            topLeft = new Point((int)originX, topLeft.y);
            bottomLeft = new Point((int)originX, bottomLeft.y);

        } else if(touchPoint.equals(rightCenter)) {
            validatedHeight = height;

            if(originX > touchPoint.x) {
                validatedWidth = width + (originX - touchPoint.x);
            } else {
                validatedWidth = width - (touchPoint.x - originX);
                if(validatedWidth < minWidth) {
                    return;
                }
            }

            topRight = new Point((int)originX, topRight.y);
            bottomRight = new Point((int)originX, bottomRight.y);

        } else if(touchPoint.equals(bottomCenter)) {
            validatedWidth = width;

            if(originY > touchPoint.y) {
                validatedHeight = height + (originY - touchPoint.y);
            } else {
                validatedHeight = height - (touchPoint.y - originY);
                if(validatedHeight < minHeight) {
                    return;
                }
            }

            bottomLeft = new Point(bottomLeft.x, (int)originY);
            bottomRight = new Point(bottomRight.x, (int)originY);

        }

        // A zero result, as when touchPoint matches no handle, leaves the stored size unchanged.
        if(validatedWidth != 0 && validatedHeight != 0) {
            width = validatedWidth;
            height = validatedHeight;
        }

        // Midpoints are rebuilt from the moved corners, so the next move finds the grabbed handle
        // near the finger.
        topCenter = new Point((topRight.x + topLeft.x)/2, (int)topLeft.y);
        leftCenter = new Point((int)topLeft.x, (bottomLeft.y + topLeft.y)/2);
        rightCenter = new Point((int)topRight.x, (bottomRight.y + topRight.y)/2);
        bottomCenter = new Point((bottomRight.x + bottomLeft.x)/2, bottomLeft.y);
    }
}
