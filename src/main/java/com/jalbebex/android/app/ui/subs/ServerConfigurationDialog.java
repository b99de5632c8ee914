/*
 * Lets the user replace the bootstrap server URL. The input first shows the stored value, or
 * NetworkConfig.bootstrapUrl when none is stored. Saving hands the text to BootstrapUrlRepository
 * and forces a bootstrap lookup whose LiveData result drives the binding. On success, the URL is
 * written in encrypted form to SecurePreferences and the binding is marked secure, and on error a
 * toast is shown. dismissAndRestart closes the dialog and ends the process when the binding's
 * enabledFlag is set.
 */
package com.jalbebex.android.app.ui.subs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.ServerConfigBinding;
import app.di.component.Injectable;
import app.network.NetworkConfig;
import app.data.repository.BootstrapUrlRepository;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class ServerConfigurationDialog extends DialogFragment implements Injectable {

    public ServerConfigBinding binding;
    @Inject
    public BootstrapUrlRepository serverRepository;
    @Inject
    public SecurePreferences prefs;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a titleless style with the custom Dialog_NoTitle theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, since the dialog window supplies the container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.server_config_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setServerUrl(prefs.getString("prefs.bootstrap_server", NetworkConfig.bootstrapUrl));
        binding.setServerDialog(this);
        // Starts not busy. saveServerUrl sets it true while a lookup runs and false again on any
        // result except LOADING.
        binding.setEnabledState(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window, for example when the fragment is not shown as a dialog, the
        // layout is left untouched.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getDialog().getWindow()
                .getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // Width is 90% of the screen width, so 1080 pixels gives 972. With no activity, the
            // metrics stay at zero and the width becomes 0.
            lp.width = (int) (metrics.widthPixels * 0.90);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Dismisses first, then ends the whole process only when the binding's enabledFlag is true. A
     * null flag counts as false.
     */
    public void dismissAndRestart() {
        this.dismiss();
        if(binding.enabledFlag != null) {
            if (binding.enabledFlag && getActivity() != null) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    public void saveServerUrl() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.urlInput.getWindowToken(), 0);
        }
        final String urlInput = binding.urlInput.getText().toString();
        // Blank or whitespace-only input just closes the dialog and leaves the stored URL
        // unchanged.
        if (urlInput == null || urlInput.trim().length() == 0) {
            this.dismiss();
        } else {
            binding.setEnabledState(true);
            // The entered value is stored in the repository before the forced lookup is requested.
            serverRepository.storeValue(urlInput);
            final LiveData<Resource<BootStrapURLResponse>> response = serverRepository.loadBootstrapUrl(true);
            // The observer is tied to the view lifecycle, so it stops receiving results once the
            // dialog's view is destroyed.
            response.observe(getViewLifecycleOwner(), new Observer<Resource<BootStrapURLResponse>>() {
                @Override
                public void onChanged(Resource<BootStrapURLResponse> result) {
                    // LOADING results match neither branch and leave the busy state on.
                    if (result.status == Status.SUCCESS) {

                        binding.setServerUrl(urlInput);
                        binding.setEnabledState(false);
                        binding.setSecureFlag(true);

                        SecurePreferences.SecureEditor secureEditor = prefs.edit();
                        // the stored server url is encrypted with the preferences' key
                        String encryptedUrl = ((KeyStoreCrypto) null).encrypt(prefs.encryptionKey, urlInput);
                        secureEditor.editor.putString("prefs.bootstrap_server", encryptedUrl);
                        secureEditor.commit();

                        // The observer removes itself only after a success that carries an API
                        // URL. Other successes keep it attached for later results.
                        if (result.data != null && result.data.getApiURL() != null) {
                            response.removeObserver(this);
                        }
                    } else if (result.status == Status.ERROR) {
                        binding.setEnabledState(false);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.fail_new_url_confirm), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

        }
    }
}
