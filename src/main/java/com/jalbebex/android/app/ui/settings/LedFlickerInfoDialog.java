/*
 * Shows an informational dialog whose layout is bound to this instance and reads a URL from remote
 * settings under "led_flicker_url". The close view is visible only when that URL is longer than
 * one character. openLedFlickerPage dismisses the dialog and navigates to the web page destination
 * with the URL and a title. onStart sizes the window to a share of the screen over a transparent
 * background.
 */
package com.jalbebex.android.app.ui.settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.LedFlickerInfoBinding;
import app.di.component.Injectable;
import app.util.DeviceUtils;
import app.util.RemoteSettings;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class LedFlickerInfoDialog extends DialogFragment implements Injectable {
    public String ledFlickerUrl;

    @Inject
    public RemoteSettings sdkSettings;

    /**
     * Dismisses first, then navigates with this dialog's nav controller, relying on ledFlickerUrl
     * having been read in onCreateView.
     */
    public void openLedFlickerPage() {
        onClose();
        NavController navController = NavHostFragment.findNavController(this);

        Bundle bundle = new Bundle();
        bundle.putString("url",ledFlickerUrl);
        bundle.putString("title", getString(R.string.led_flicker));
        navController.navigate(R.id.webPageFragment, bundle);
    }

    public void onClose() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LedFlickerInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.led_flicker_info, container, false);
        binding.setDialog(this);
        DeviceUtils.clearCache();
        ledFlickerUrl = sdkSettings.getString("led_flicker_url");

        // A null or one-character value counts as no URL, and the close view is hidden.
        if (ledFlickerUrl != null && ledFlickerUrl.length() > 1) {
            binding.closeView.setVisibility(View.VISIBLE);
        } else {
            binding.closeView.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();


        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();

            if (getActivity() != null) {
                // Without an activity the metrics stay 0, so the window gets width and height 0;
                // on a 1080 by 1920 screen it becomes 972 by 1344.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }

            if (params != null) {
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.width = (int) (metrics.widthPixels * 0.9);
                params.height = (int) (metrics.heightPixels * 0.7);

                getDialog().getWindow().setAttributes(params);
            }

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
