package com.jalbebex.android.app.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen controls of the daily summary being cast; opened from the cast notification and from
 * the mini controller.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
