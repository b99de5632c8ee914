/*
 * Shows a motion event in a window sized to its content and loads the event image, if the
 * launching intent supplied a non-empty image URL, into the bound image view. The request for that
 * image is built by a chain of calls starting at b_2, passing this activity, the URL and the
 * default event drawable, and the resulting f_2 is applied to the image view. Public methods let
 * the caller either just close the window or return to the main screen.
 */
package com.jalbebex.android.app.ui.events;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.MotionEventBinding;
import b.e.a.b_2;
import b.e.a.f_2;

import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

public class MotionEventInteractionActivity extends SecurityActivity {
    public String eventImageUrl;
    public MotionEventBinding binding;

    /**
     * Builds a launcher-style intent for MainActivity. FLAG_ACTIVITY_CLEAR_TOP makes Android clear
     * any activities above an existing MainActivity in the task instead of stacking a new one.
     * This window is then finished as well.
     */
    public void navigateToMain() {
        Intent intent = Intent
                .makeMainActivity(new ComponentName(this, MainActivity.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    public void closeActivity() {
        finish();
    }

    public void onBackgroundClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motion_event_interaction);
        // Puts this activity into the binding so the layout's binding expressions can reach its
        // public methods.
        binding.activity = this;
        // Called after the content is set, so the window shrinks to its content rather than
        // filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Bundle bundle = getIntent().getExtras();

        // Without extras nothing is read, and the image view keeps whatever the layout gives it.
        if (bundle != null) {
            String deviceId = bundle.getString("event_device_reg_id");
            String eventType = bundle.getString("event_code");
            eventImageUrl = bundle.getString("event_image_url");
            String deviceName = bundle.getString("event_device_name");

            // Both null and empty URLs skip the image request entirely.
            if ((eventImageUrl != null) && !eventImageUrl.isEmpty()) {
                f_2 requestBuilder = b_2
                        .a(this)
                        .a(eventImageUrl)
                        .b()
                        .b(R.drawable.ic_eventdefault);
                requestBuilder.a(binding.imageView);
            }
        }
    }
}
