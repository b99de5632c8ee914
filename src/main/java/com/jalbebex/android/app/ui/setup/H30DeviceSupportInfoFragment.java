/*
 * Follows the same flow as the other support-info screen, but for a different companion app and as
 * a plain Fragment without injection. onCreateView checks whether the package is installed and
 * sets the message and button label to match. openCareApp, reached from the layout through the
 * bound fragment, then launches the app or opens its store listing.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.H30DeviceSupportInfoBinding;
import app.security.PackageUtils;

import com.hubbleconnected.hubbleready.R;

public class H30DeviceSupportInfoFragment extends Fragment {

    /**
     * Set in onCreateView, so openCareApp sees the real value only after the view has been
     * created.
     */
    public boolean isAppInstalled = false;


    public void openCareApp() {
        if (isAppInstalled) {
            Intent launchIntent = null;
            try {
                launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage("com.jalbebex.care");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.jalbebex.care")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.jalbebex.care")));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H30DeviceSupportInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_h30_device_support_info, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        isAppInstalled = PackageUtils.isPackageInstalled(requireContext(), "com.jalbebex.care");
        if (isAppInstalled) {
            // The message pattern takes the unsupported notice and a hint that depends on install
            // state, and Html.fromHtml renders its markup.
            binding.infoText.setText(Html.fromHtml(String.format(getString(R.string.no_support_msg_format), getString(R.string.not_supported_msg), getString(R.string.use_h3o_app))));
            binding.titleLabel.setText(R.string.open_app);
        } else {
            binding.infoText.setText(Html.fromHtml(String.format(getString(R.string.no_support_msg_format), getString(R.string.not_supported_msg), getString(R.string.use_h3o_app_play_store))));
            binding.titleLabel.setText(R.string.get_from_store);
        }
        return binding.getRoot();
    }

}
