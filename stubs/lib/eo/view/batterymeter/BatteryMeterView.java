// Replaces batterymeter (eo.view.batterymeter, not served): draws a battery outline filled to the charge level.
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A battery drawn with its charge level; the critical colour below the critical level. */
public class BatteryMeterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer chargeLevel;
    private boolean charging;
    private int color = Color.BLACK;
    private int criticalColor = Color.RED;
    private int chargingColor = Color.GREEN;
    private int criticalChargeLevel = 10;

    public BatteryMeterView(Context context) {
        super(context);
    }

    /**
     * Only the plain View attributes reach the superclass here; the charge level and colours set
     * in the layout's XML attributes are not read in this stub, unlike the library's view, which
     * takes them from the layout, so they must be set through the setters.
     */
    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryMeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Integer getChargeLevel() { return chargeLevel; }

    public void setChargeLevel(Integer level) {
        chargeLevel = level == null ? null : Math.max(0, Math.min(100, level));
        invalidate();
    }

    public boolean isCharging() { return charging; }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setCriticalColor(int color) {
        criticalColor = color;
        invalidate();
    }

    public void setChargingColor(int color) {
        chargingColor = color;
        invalidate();
    }

    public void setCriticalChargeLevel(int level) {
        criticalChargeLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float tip = h / 8f;
        float stroke = Math.max(1f, w / 12f);
        int current = charging ? chargingColor
                : chargeLevel != null && chargeLevel <= criticalChargeLevel ? criticalColor : color;
        paint.setColor(current);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left + w / 3f, top, left + 2f * w / 3f, top + tip, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(left + stroke / 2f, top + tip + stroke / 2f, left + w - stroke / 2f, top + h - stroke / 2f, paint);
        if (chargeLevel != null) {
            paint.setStyle(Paint.Style.FILL);
            float inner = h - tip - 2f * stroke;
            float bottom = top + h - stroke;
            canvas.drawRect(left + stroke, bottom - inner * chargeLevel / 100f, left + w - stroke, bottom, paint);
        }
    }
}
