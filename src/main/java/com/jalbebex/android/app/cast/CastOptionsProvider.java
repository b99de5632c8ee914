/*
 * Supplies the Cast framework configuration. The receiver application ID is a fixed literal. Both
 * the media notification's target and the expanded controller open ExpandedControlsActivity.
 */
package com.jalbebex.android.app.cast;

import android.content.Context;

import b.h.a.b.d.i.f_2;
import b.h.a.b.d.i.s_2;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements f_2 {
    @Override
    public CastOptions b(Context context) {
        // Two builders are nested inside the outer one: the notification options are built first
        // and attached to the media options. Both name the same activity class, so tapping the
        // notification and opening the expanded controls lead to one screen.
        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(new CastMediaOptions.Builder().setNotificationOptions(new NotificationOptions.Builder()
                        .setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build())
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName()).build()).build();
    }

    @Override
    public List<s_2> a(Context context) {
        return null;
    }
}
