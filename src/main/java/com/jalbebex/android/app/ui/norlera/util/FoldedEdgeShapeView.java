package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.hubbleconnected.hubbleready.R;

/**
 * Draws a 45 px folded-corner mark at the top-right. 45 is in raw pixels, so its size on screen
 * changes with display density.
 */
public class FoldedEdgeShapeView extends View {
    public Paint paint;
    public Context context;

    public FoldedEdgeShapeView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public FoldedEdgeShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public FoldedEdgeShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();

        // Create a path for the triangle
        Path trianglePath = new Path();
        // White triangle over the outer corner, covering the area above the diagonal from
        // (width-45, 0) to (width, 45).
        trianglePath.moveTo(width - 45, 0); // Top left
        trianglePath.lineTo(width, 0);      // Top right
        trianglePath.lineTo(width, 45);     // Bottom right
        trianglePath.lineTo(width - 45, 0); // Close the triangle
        trianglePath.close();

        // Set the color for the triangle
        paint.setColor(Color.WHITE);

        // Draw the triangle on the canvas
        canvas.drawPath(trianglePath, paint);

        // Create a path for the folded part
        Path foldPath = new Path();
        // Grey triangle on the other side of the same diagonal, forming the fold's underside.
        foldPath.moveTo(width - 45, 0);   // Top left
        foldPath.lineTo(width, 45);       // Bottom right
        foldPath.lineTo(width - 45, 45);  // Bottom left
        foldPath.lineTo(width - 45, 0);   // Close the triangle
        foldPath.close();
        // The shared Paint is recoloured before each path is drawn, so the draw order matters.
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.dark_grey, null));

        canvas.drawPath(foldPath, paint);
    }
}
