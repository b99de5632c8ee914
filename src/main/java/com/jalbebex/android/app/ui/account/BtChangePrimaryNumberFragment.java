/*
 * The layout offers a country picker backed by CountryCodeAdapter, which reports each choice to
 * onCountryCodeSelected. It also has a phone field that onSubmitClick checks and joins to the
 * chosen code. Submitting sets contactRequest on the activity-scoped
 * ContactVerificationViewModel2, and updateObserver watches observeContactUpdate for the outcome.
 * Each pick writes the code both to this fragment's field and to the view model.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.account.login.ContactVerificationViewModel2;
import app.callbacks.CountryCodeCallback;
import app.databinding2.ChangePrimaryNumberBinding;
import app.di.component.Injectable;
import app.ui.adapter.CountryCodeAdapter;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Changes the primary phone number while it waits for verification. The new number goes out as
 * a PRIMARY_NUMBER contact update through the view model shared with
 * BtPrimaryNumberVerificationFragment; on success the user goes back to that screen.
 */
public class BtChangePrimaryNumberFragment extends Fragment implements Injectable, CountryCodeCallback {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ContactVerificationViewModel2 viewModel;

    public ChangePrimaryNumberBinding binding;

    /**
     * Null until a code is picked; until then onSubmitClick sends the bare number.
     */
    public String countryCode;

    /**
     * Ignores null and LOADING. On SUCCESS it stores the number as typed, without the country
     * code, reading the field again at that moment, then confirms and pops back; other statuses
     * show a generic error.
     */
    public Observer<Resource<StatusResponse>> updateObserver = resource -> {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        if (resource.status == Status.SUCCESS) {
            viewModel.setPrimaryPhoneNumber(binding.phoneInput.getText().toString());
            SnackbarUtils.showSnackbar(requireActivity(), R.string.verification_code_sent, -1);
            Navigation.findNavController(requireView()).popBackStack();
        } else {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.something_went_wrong, -1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the verification screen reads the number stored here after
        // the pop.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ContactVerificationViewModel2.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_primary_number, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.setStatus(viewModel.observeContactUpdate());
        // This fragment is passed as the adapter's callback, which is how onCountryCodeSelected
        // gets called.
        binding.setDataModel(new CountryCodeAdapter(requireActivity(), android.R.layout.simple_spinner_item,
                Arrays.asList(DeviceUtils2.countryCodes), this, getResources().getColor(R.color.colorPrimary)));
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).popBackStack());
        viewModel.observeContactUpdate().observe(getViewLifecycleOwner(), updateObserver);
        return binding.getRoot();
    }

    @Override
    public void onCountryCodeSelected(String countryCode) {
        this.countryCode = countryCode;
        viewModel.setPrimaryCountryCode(countryCode);
    }

    public void onSubmitClick() {
        // getText may be null, so it falls back to an empty string, which then fails the check
        // below.
        String number = binding.phoneInput.getText() != null ? binding.phoneInput.getText().toString() : "";
        if (TextUtils.isEmpty(number)) {
            binding.phoneLayout.setError(getString(R.string.enter_primary_number));
            return;
        }
        binding.phoneLayout.setError(null);
        Contact contact = new Contact();
        contact.setContactType("PRIMARY_NUMBER");
        // The code and number are simply concatenated: "91" and "12345" give "9112345".
        contact.setNewValue(countryCode != null ? countryCode + number : number);
        // Setting contactRequest is the only step that hands the update to the view model; an
        // empty field never reaches it.
        viewModel.contactRequest.setValue(contact);
    }
}
