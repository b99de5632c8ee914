/*
 * A SwitchCompat that adds no behaviour of its own. Its three constructors pass straight through,
 * so it can be inflated from XML with or without a style attribute.
 */
package com.jalbebex.android.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The switch the settings lists show.
 */
public class HubbleSwitchCompat extends SwitchCompat {

    public HubbleSwitchCompat(Context context) {
        super(context);
    }

    public HubbleSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HubbleSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
