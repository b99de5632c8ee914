/*
 * Tells the user that this device is not supported here and points to a separate app. onCreateView
 * checks whether that app's package is installed, then fills the message and button label to
 * match. openBlinkApp, reached from the layout through the bound fragment, either launches the app
 * or opens its store listing.
 */
package com.jalbebex.android.app.ui.setup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.BaseFragment;
import app.databinding2.DeviceSupportInfoBinding;
import app.di.component.Injectable;
import app.security.PackageUtils;

import com.hubbleconnected.hubbleready.R;

public class DeviceSupportInfoFragment extends BaseFragment implements Injectable {

    /**
     * Set in onCreateView, so openBlinkApp sees the real value only once the view exists; before
     * that it stays false.
     */
    public boolean isAppInstalled = false;


    public void openBlinkApp() {
        if (isAppInstalled) {
            Intent launchIntent = null;
            try {
                launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage("com.blinkhd");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.blinkhd")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.blinkhd")));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceSupportInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_support_info, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        isAppInstalled = PackageUtils.isPackageInstalled(requireContext(), "com.blinkhd");
        if (isAppInstalled) {
            // The format string takes two arguments, the unsupported notice and the app hint, and
            // Html.fromHtml turns any markup in the result into styled text.
            binding.infoText.setText(Html.fromHtml(String.format(getString(R.string.no_support_msg_format), getString(R.string.not_supported_msg), getString(R.string.use_h2o_app))));
            binding.titleLabel.setText(R.string.open_app);
        } else {
            binding.infoText.setText(Html.fromHtml(String.format(getString(R.string.no_support_msg_format), getString(R.string.not_supported_msg), getString(R.string.use_h2o_app_play_store))));
            binding.titleLabel.setText(R.string.get_from_store);
        }
        return binding.getRoot();
    }

}
