package com.jalbebex.android.app.ui.Cropper;

import java.io.Serializable;

/**
 * The bounds a crop window may take: its smallest position and its largest size, in image pixels.
 */
public class CropImageOptions implements Serializable {

    public float minX;

    public float minY;

    public float maxX;

    public float maxY;

    public float maxWidth = Float.MAX_VALUE;

    public float maxHeight = Float.MAX_VALUE;

    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
}
