/*
 * Draws a circular start/end time picker and turns handle drags into times of day. Each handle's
 * angle, measured clockwise from 12 o'clock, maps to a seconds offset that is added to that
 * handle's base date in epoch seconds. Touch events move the two handles and keep them in a valid
 * order. Every redraw pushes the formatted time and the sleep duration to the registered listener.
 * The listener must be a SleepTimerListener, because the code casts to that type on every
 * callback. setTimes or setChangeDate seed the dates and times, and the radians are derived from
 * them.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.api.AppContext;
import app.sleep.history.SleepTimerListener;

import com.hubbleconnected.hubbleready.R;

import java.util.concurrent.TimeUnit;

/**
 * A change to any of the angle or time fields only shows after invalidate(), which the touch
 * handler and both setters call.
 */
public class CircularProgressTimerView extends View {

    /**
     * Handle angles in radians, clockwise from the top of the circle, kept within 0 to 2π by the
     * drag code; a start angle greater than the end angle means the arc wraps past 12 o'clock.
     */
    public float startRadian = 0.0f;
    public float endRadian = 0.0f;

    /**
     * Geometry set in onMeasure; the handles sit on the circle of this radius, and handleOffset
     * also sets the drawable placement and the touch hit distance.
     */
    public float centerX;
    public float centerY;
    public float radius;
    public float handleOffset;


    public float textSize;
    public float strokeWidth;

    public int fillColor;
    public int accentColor;
    public int strokeColor;
    public int timerGreyColor;

    public Paint backgroundPaint;
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint handlePaint;
    public Drawable startDrawable;
    public Drawable endDrawable;

    /**
     * True while a drag that began on that handle is in progress; cleared on ACTION_UP.
     */
    public boolean draggingStart;
    public boolean draggingEnd;
    /**
     * Set false when the end handle is grabbed and true when the start handle is grabbed; it picks
     * the handle paint order and which time onDraw reports.
     */
    public boolean endActive;

    /**
     * Angle of the last touch point, used to turn each move event into an angle delta.
     */
    public float touchAngle;

    /**
     * Dates are base epoch seconds, and times are date plus the handle's offset, so time minus
     * date is the seconds offset shown on the dial.
     */
    public int startDate, startTime, endTime, endDate;
    public TouchStateListener progressListener;

    public TimeChangedListener timeChangedListener;

    public CircularProgressTimerView(Context context) {
        this(context, null);
    }

    public CircularProgressTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d("CircleTimerView", "initialize");
        // Set default values for properties
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        // All sizes are given in dp and converted to pixels for the current screen density.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());
        handleOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        fillColor = AppContext.appContext.getResources().getColor(R.color.colorPrimary);
        accentColor = AppContext.appContext.getResources().getColor(R.color.colorPrimary);
        strokeColor = AppContext.appContext.getResources().getColor(R.color.colorPrimary);
        timerGreyColor = AppContext.appContext.getResources().getColor(R.color.color_timer_grey);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);




        backgroundPaint.setColor(timerGreyColor);
        backgroundPaint.setTextSize(textSize);
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);



        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        handlePaint.setColor(accentColor);
        handlePaint.setAntiAlias(true);
        handlePaint.setStyle(Paint.Style.FILL);

        // Bounds start at the origin, and onDraw moves the canvas so each drawable lands at its
        // handle.
        startDrawable = getResources().getDrawable(R.drawable.sleep_start);
        startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());

        endDrawable = getResources().getDrawable(R.drawable.sleep_end);
        endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Draws the grey ring, the coloured arc between the handles and both handle drawables, then
     * reports the current times to the listener as a side effect of every redraw.
     */
    @Override
    public void onDraw(Canvas canvas) {

            canvas.save();

            // Full background ring in timerGreyColor.
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);


            // Start drawing new circle (behind)
            canvas.save();


            // Rotate the canvas
            canvas.rotate(-90f, centerX, centerY);


            // The canvas is rotated −90° first, because drawArc counts 0° at 3 o'clock while the
            // angles here count from 12 o'clock. For a wrapped arc such as start 300° and end 60°,
            // the sweep is 360 − 300 + 60 = 120°.
            RectF arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            // Draw the arc which represents the length
            if (startRadian > endRadian)
                canvas.drawArc(arcRect, (float) Math.toDegrees(startRadian), (float) Math.toDegrees((float) (2.0 * Math.PI)) - (float) Math.toDegrees(startRadian) + (float) Math.toDegrees(endRadian), false, strokePaint);
            else
                canvas.drawArc(arcRect, (float) Math.toDegrees(startRadian), (float) Math.toDegrees(endRadian) - (float) Math.toDegrees(startRadian), false, strokePaint);


            canvas.restore();

            // Draw the handles; the active one is drawn last so it stays on top
            canvas.save();

        // Each handle is drawn by rotating the canvas by its angle and moving the drawable's
        // top-left corner handleOffset left of and above the top of the circle. When endActive is
        // true, the end drawable is painted first and the start drawable over it; otherwise the
        // order is reversed.
        if (endActive) {
                    canvas.rotate((float) Math.toDegrees(endRadian), centerX, centerY);
                    canvas.translate(centerX - handleOffset, centerY - radius - handleOffset);
                    endDrawable.draw(canvas);

            canvas.restore();

            canvas.save();

                    canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
                    canvas.translate(centerX - handleOffset, centerY - radius - handleOffset);
                    startDrawable.draw(canvas);

            canvas.restore();
                canvas.save();


        } else {

                    canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
                    canvas.translate(centerX - handleOffset, centerY - radius - handleOffset);
                    startDrawable.draw(canvas);

            canvas.restore();
            canvas.save();

                    canvas.rotate((float) Math.toDegrees(endRadian), centerX, centerY);
                    canvas.translate(centerX - handleOffset, centerY - radius - handleOffset);
                    endDrawable.draw(canvas);


            canvas.restore();
                canvas.save();

        }



            // With endActive true, the start time goes straight to the fragment's text and
            // startEpoch; otherwise the end time goes through onTimeSelected. Example: an offset
            // of 27930 s gives hours 7, minutes (27930 − 25200) / 60 = 45, text "07:45" and a
            // value of date + 27900.
            if (timeChangedListener != null) {
                int transitionTime;
                final int hours;
                final int minutes;
                int duration;

                if (endActive) {

                    transitionTime = startTime - startDate;
                    hours = transitionTime / 3600;
                    minutes = (transitionTime - (hours * 3600)) / 60;
                    // Start time truncated to the whole minute
                    duration = minutes * 60 + hours * 3600 + startDate;
                    String time = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes);
                    ((SleepTimerListener) timeChangedListener).fragment.startText.setText(time);
                    ((SleepTimerListener) timeChangedListener).fragment.startEpoch = duration;
                    ((SleepTimerListener) timeChangedListener).fragment.hideKeyboard();
                } else {

                    transitionTime = endTime - endDate;
                    hours = transitionTime / 3600;
                    minutes = (transitionTime - (hours * 3600)) / 60;
                    // End time truncated to the whole minute
                    duration = minutes * 60 + hours * 3600 + endDate;
                    String time = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes);
                    ((SleepTimerListener) timeChangedListener).onTimeSelected(time, duration);

                }

                // Each time is floored to a whole minute before subtracting. Example: start 1000 s
                // and end 8230 s become 960 and 8220, so the gap is 7260 s, reported as 2 h 1 min.
                int durationToFixedOffset = (int) (TimeUnit.SECONDS.toMinutes(endTime) * 60 - TimeUnit.SECONDS.toMinutes(startTime) * 60);

                int sleepDurationHour = durationToFixedOffset / 3600;
                int sleepDurationMin = (durationToFixedOffset - sleepDurationHour * 3600) / 60;


                    ((SleepTimerListener) timeChangedListener).onDurationChanged(sleepDurationHour, sleepDurationMin);



            }
            canvas.restore();
            canvas.save();

            canvas.restore();


            super.onDraw(canvas);

    }

    /**
     * The centre comes from the given size. The radius uses the width only, shrunk by handleOffset
     * so the handles stay inside the view. width / 2 is integer division before the float store.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("CircleTimerView", "onMeasure");

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);


        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2 - handleOffset;

        setMeasuredDimension(width, height);
    }

    /**
     * Only the radians and dates are stored, so the times are rebuilt as date plus radian times
     * the radian-to-seconds factor, truncated to an int by the cast.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable instanceState = bundle.getParcelable("instance_status");

            super.onRestoreInstanceState(instanceState);

            endRadian = bundle.getFloat("status_end_radian");
            startRadian = bundle.getFloat("status_start_radian");

            endDate = bundle.getInt("status_end_date");
            startDate = bundle.getInt("status_start_date");

            endTime = (int) (endDate + (endRadian * 13750.987083139758));
            startTime = (int) (startDate + (startRadian * 13750.987083139758));


        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Wraps the superclass state in a Bundle with the two radians and two dates, under the keys
     * read back in onRestoreInstanceState.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_status", super.onSaveInstanceState());
        bundle.putFloat("status_end_radian", endRadian);
        bundle.putFloat("status_start_radian", startRadian);

        bundle.putInt("status_end_date", endDate);
        bundle.putInt("status_start_date", startDate);

        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Down picks a handle, move rotates it within the allowed range, and up ends the drag. The
     * progress listener hears about every event, including ones that touch no handle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {



        // Reported to the progress listener
        boolean hasTouchedHandle = false;
        // Whether the event is consumed by this view
        boolean handled = false;

        switch (event.getAction() & event.getActionMasked()) {
            // Handle down events
            case MotionEvent.ACTION_DOWN:
                // Catch the current position
                float currentXPosition = event.getX();
                float currentYPosition = event.getY();

                // Compute the position of the two handles
                float endX = (float) (centerX + (radius * Math.sin(endRadian)));
                // Handle centre on the circle: sin gives the horizontal offset and −cos the
                // vertical one, so angle 0 is straight up.
                float endY = (float) (centerY - (radius * Math.cos(endRadian)));

                // Distance verification to check if the touch has been made on the end handle
                float xDistanceToEndHandle = currentXPosition - endX;
                float yDistanceToEndHandle = currentYPosition - endY;
                double distanceToEndHandle = Math.sqrt((xDistanceToEndHandle * xDistanceToEndHandle) + (yDistanceToEndHandle * yDistanceToEndHandle));

                float startX = (float) (centerX + (radius * Math.sin(startRadian)));
                float startY = (float) (centerY - (radius * Math.cos(startRadian)));

                // Distance verification to check if the touch has been made on the start handle
                float xDistanceToStartHandle = currentXPosition - startX;
                float yDistanceToStartHandle = currentYPosition - startY;
                double distanceToStartHandle = Math.sqrt((xDistanceToStartHandle * xDistanceToStartHandle) + (yDistanceToStartHandle * yDistanceToStartHandle));

                // If touches handle end, let's take into account it is the handle we are dragging
                if (distanceToEndHandle < handleOffset + 20 && isEnabled()) {
                    // A hit is within handleOffset + 20 px of a handle centre. The end handle is
                    // checked first, so it wins when the two overlap.
                    draggingEnd = true;
                    endActive = false;
                    hasTouchedHandle = true;
                    handled = true;
                    touchAngle = calculateAngle(event.getX(), event.getY());
                }

                // If touches handle start, let's take into account this is the handle we are dragging
                else if (distanceToStartHandle < handleOffset + 20 && isEnabled()) {
                    draggingStart = true;
                    endActive = true;
                    hasTouchedHandle = true;
                    handled = true;
                    touchAngle = calculateAngle(event.getX(), event.getY());
                }

                break;

            // Handle user dragging either one of the two handles
            case MotionEvent.ACTION_MOVE:

                // The new angle comes from the change in finger angle since the last event, not
                // from the finger's absolute position, so grabbing slightly off-centre does not
                // make the handle jump.
                if (draggingEnd && isEnabled()) {
                    // Calculate the angle
                    float angle = calculateAngle(event.getX(), event.getY());

                    // Adjusts touchAngle when the finger crosses 12 o'clock between events, so
                    // that angle − touchAngle stays a small step instead of nearly a full turn.
                    if (touchAngle > Math.toRadians(270) && angle < Math.toRadians(90)) {
                        // cross the 0° mark
                        touchAngle -= Math.PI * 2;
                    } else if (touchAngle < Math.toRadians(90) && angle > Math.toRadians(270)) {
                        // Cross the 0° mark the other way
                        touchAngle = (float) (angle - Math.PI * 2 + angle - touchAngle);
                    }

                    float transitionEndRadian = angle - touchAngle + endRadian;

                    // touchAngle is updated even when the move is rejected below, so a refused
                    // step is dropped rather than saved up.
                    touchAngle = angle;

                    // Wraps the candidate back into the 0 to 2π range.
                    if (transitionEndRadian > 2 * Math.PI)
                        transitionEndRadian -= (float) (2 * Math.PI);

                    if (transitionEndRadian < 0f)
                        transitionEndRadian += (float) (2 * Math.PI);

                    int transitionEndDate = endDate;
                    // A change of 6 radians or more can only come from wrapping past 12 o'clock,
                    // so the date moves by one day. Example: endRadian 6.2 moving to 0.05 gives a
                    // difference of 6.15 ≥ 6, so the date moves forward a day; the opposite wrap
                    // moves it back.
                    if (endRadian - transitionEndRadian <= -6) {
                        transitionEndDate -= DateUtils.DAY_IN_MILLIS / 1000;
                    } else if (endRadian - transitionEndRadian >= 6) {
                        transitionEndDate += DateUtils.DAY_IN_MILLIS / 1000;
                    }

                    int transitionEndTime = (int) (transitionEndDate + (transitionEndRadian * 13750.987083139758));

                    // Set the variables
                    if (startTime <= transitionEndTime && transitionEndTime - startTime <= 64800 && transitionEndTime <= System.currentTimeMillis() / 1000) {

                        // The listener is told about a date change only when the wrap actually
                        // moved the date.
                        if (endDate != transitionEndDate) {
                            endDate = transitionEndDate;
                            if (timeChangedListener != null) {
                                ((SleepTimerListener) timeChangedListener).onDateChanged(startDate, endDate);
                            }
                        }

                        endTime = transitionEndTime;
                        endRadian = transitionEndRadian;

                        invalidate();
                    }

                    // Reported as touching a handle even when the step was refused, because the
                    // drag is still active.
                    hasTouchedHandle = true;
                    handled = true;
                } else if (draggingStart && isEnabled()) {
                    // Calculate the angle
                    float angle = calculateAngle(event.getX(), event.getY());

                    if (touchAngle > Math.toRadians(270) && angle < Math.toRadians(90)) {
                        // cross the 0° mark
                        touchAngle -= Math.PI * 2;
                    } else if (touchAngle < Math.toRadians(90) && angle > Math.toRadians(270)) {
                        // Cross the 0° mark the other way
                        touchAngle = (float) (angle - Math.PI * 2 + angle - touchAngle);
                    }

                    // Same delta, wrap and day-rollover logic as the end handle, applied to the
                    // start handle.
                    float transitionStartRadian = angle - touchAngle + startRadian;

                    touchAngle = angle;

                    if (transitionStartRadian > 2 * Math.PI)
                        transitionStartRadian -= (float) (2 * Math.PI);

                    if (transitionStartRadian < 0f)
                        transitionStartRadian += (float) (2 * Math.PI);

                    int transitionStartDate = startDate;
                    if (startRadian - transitionStartRadian <= -6) {
                        transitionStartDate -= DateUtils.DAY_IN_MILLIS / 1000;
                    } else if (startRadian - transitionStartRadian >= 6) {
                        transitionStartDate += DateUtils.DAY_IN_MILLIS / 1000;
                    }

                    int transitionStartTime = (int) (transitionStartDate + (transitionStartRadian * 13750.987083139758));

                    // Set the variables
                    if (transitionStartTime <= endTime && endTime - transitionStartTime <= 64800 && transitionStartTime <= System.currentTimeMillis() / 1000) {
                        if (startDate != transitionStartDate) {

                            startDate = transitionStartDate;
                            if (timeChangedListener != null) {
                                ((SleepTimerListener) timeChangedListener).onDateChanged(startDate, endDate);
                            }

                        }
                        startTime = transitionStartTime;
                        startRadian = transitionStartRadian;

                        invalidate();
                    }

                    hasTouchedHandle = true;
                    handled = true;
                }


                break;

            // Gets out when the touch action is over
            case MotionEvent.ACTION_UP:
                // Only clears the flag of the drag in progress; the up event is consumed only if a
                // drag was active.
                if (draggingEnd && isEnabled()) {
                    draggingEnd = false;
                    handled = true;
                } else if (draggingStart && isEnabled()) {
                    draggingStart = false;
                    handled = true;
                }

                break;
        }

        // Called for every event; on ACTION_UP, hasTouchedHandle is always false.
        if(progressListener != null) {
            progressListener.onTouchStateChanged(hasTouchedHandle);
        }

        // Events that touch no handle fall through to the default View handling.
        return handled || super.onTouchEvent(event);
    }


    /**
     * Returns the clockwise angle from 12 o'clock to the point, in 0 to 2π. atan(dx / (centerY −
     * y)) gives the angle within a half plane, so lower-half points add π and upper-left points
     * add 2π. Example: a point 10 px right of and below the centre gives atan(−1) = −π/4, plus π,
     * which is 3π/4 (135°).
     */
    public final float calculateAngle(float xPosition, float yPosition) {
        // When y equals centerY the division gives ±infinity, so atan returns ±π/2. A point to the
        // right of the centre then needs no correction and yields π/2.
        float result = (float) Math.atan((xPosition - centerX) / (centerY - yPosition));
        if ((xPosition > centerX && yPosition > centerY) || (xPosition < centerX && yPosition > centerY)) {
            // Lower half: add PI
            result += Math.PI;
        } else if (xPosition < centerX && yPosition < centerY) {
            // In this case, you need to add 2*PI
            result += Math.PI * 2;
        }
        return result;
    }

    /**
     * Sets every date and time to the same value, so both offsets are zero and onDraw reports
     * 00:00 and a zero duration. The radians are not changed here.
     */
    public void setParameterForNew(int date) {
        startDate = date;
        endDate = date;
        startTime = date;
        endTime = date;

    }

    /**
     * Requires a SleepTimerListener to be registered first, since it calls onTimeSelected without
     * a null check.
     */
    public void setTimes(int startDate, int endDate, int startTime, int endTime) {
        this.startDate = startDate;
        this.endDate = endDate;


        this.startTime = startTime;
        this.endTime = endTime;

        // Inverse of the radian-to-seconds mapping used in the touch code: offset seconds divided
        // by the factor gives the handle angle.
        startRadian = (float) ((this.startTime - this.startDate) / 13750.987083139758);
        endRadian = (float) ((this.endTime - this.endDate) / 13750.987083139758);


        // Marks the start handle as the one last grabbed, so the next onDraw reports the start
        // time through the fragment.
        endActive = true;
        invalidate();
        // Reports the end time as "HH:mm". Unlike onDraw, it passes the untruncated endTime rather
        // than a minute-rounded value.
        final int transitionTime = this.endTime -this.endDate;
        final int hours = transitionTime / 3600;
        final int minutes = (transitionTime - (hours * 3600)) / 60;

        String time = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes);
        ((SleepTimerListener) timeChangedListener).onTimeSelected(time, endTime);
    }

    /**
     * Moves both handles to a new base date while keeping each one's time-of-day offset, clamped
     * so neither time lies in the future.
     */
    public void setChangeDate(int dateStartSeconds) {
        Log.d("timechange", "dateStartSeconds " + dateStartSeconds);

        int startTimeOffset = startTime - startDate;
        int endTimeOffset = endTime - endDate;

        // Equal dates mean start and end share one day, so both get the new date. Otherwise the
        // end date is set one day after the new start date.
        if (startDate == endDate) {
            startDate = dateStartSeconds;
            endDate = dateStartSeconds;
            // If the start would land in the future, both offsets collapse to zero and each time
            // equals its date.
            if (startDate + startTimeOffset > System.currentTimeMillis() / 1000) {
                startTime = startDate;
                endTime = endDate;
            } else {
                startTime = startDate + startTimeOffset;
                // The end is clamped to the current epoch second when its kept offset would place
                // it in the future. Example: a kept end of now + 600 s becomes now.
                if (endDate + endTimeOffset > System.currentTimeMillis() / 1000) {
                    endTime = (int) (System.currentTimeMillis() / 1000);
                } else {
                    endTime = endDate + endTimeOffset;
                }
            }
            Log.d("timechange", "mStartDate " + startDate + " mStartTime " + startTime + " mEndTime " + endTime);
        } else {
            startDate = dateStartSeconds;
            endDate = (int) (dateStartSeconds + DateUtils.DAY_IN_MILLIS / 1000);

            if (startDate + startTimeOffset > System.currentTimeMillis() / 1000) {
                startTime = startDate;
                endTime = endDate;
            } else {
                startTime = startDate + startTimeOffset;
                if (endDate + endTimeOffset > System.currentTimeMillis() / 1000) {
                    endTime = (int) (System.currentTimeMillis() / 1000);
                } else {
                    endTime = endDate + endTimeOffset;
                }
            }
            Log.d("timechange", "mStartDate " + startDate + " mEndDate " + endDate + " mStartTime " + startTime + " mEndTime " + endTime);

        }

        ((SleepTimerListener) timeChangedListener).onDateChanged(startDate, endDate);


        // Radians are rebuilt from the adjusted times so the handles match the new offsets before
        // the redraw.
        startRadian = (float) ((this.startTime - this.startDate) / 13750.987083139758);
        endRadian = (float) ((this.endTime - this.endDate) / 13750.987083139758);

        endActive = true;
        invalidate();
        final int transitionTime = this.endTime -this.endDate;
        final int hours = transitionTime / 3600;
        final int minutes = (transitionTime - (hours * 3600)) / 60;

        String time = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes);
        ((SleepTimerListener) timeChangedListener).onTimeSelected(time, endTime);

    }

    /**
     * Null is ignored, so a listener once set cannot be cleared through this method.
     */
    public void setOnTimeChangedListener(TimeChangedListener listener) {
        if (listener != null) {
            this.timeChangedListener = listener;
        }
    }

    public void setOnTimeChangeProgress(TouchStateListener listener) {
        if (listener != null) {
            this.progressListener = listener;
        }
    }

    /**
     * Declares no methods. The code reaches its callbacks only by casting the registered object to
     * SleepTimerListener.
     */
    public interface TimeChangedListener {

    }

    /**
     * Receives, for each touch event, whether that event involved a handle.
     */
    public interface TouchStateListener {
        void onTouchStateChanged(boolean hasTouchedHandle);
    }


}
