package app.norlera.dashboard;

import app.util.ScreenTracker;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.norlera.profile.BabyProfileMapper;
import app.norlera.fragment.setup.BabyMeasurementViewModel;
import app.ui.BaseFragment;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.storage.PrefsStore;
import app.databinding.library.AppExecutors;
import app.norlera.fragment.setup.AddBabyProfileFragment;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import javax.inject.Inject;

import k.a.u.CompositeDisposable;

/**
 * Settings screen for editing or adding a baby profile and for choosing standard units (lb, oz,
 * in) or metric units (kg, ml, cm). The choice is stored in local prefs and also passed to
 * saveMeasurement.
 */
public class NorleRaSettingsFragment extends BaseFragment implements AddPumpingFragment, Injectable {
    public Context context;
    @Inject
    public AppSettings userSessionManager;
    public CompositeDisposable disposables = new CompositeDisposable();
    public SettingsCallback settingsCallback;
    public TextView editProfileView, addProfileView;
    /**
     * Set in onResume from the loaded baby profiles. It stays 0 until that load returns, so adding
     * is allowed in the meantime.
     */
    public int profileCount = 0;
    public RadioButton standardUnitsButton, metricUnitsButton;
    public BabyMeasurementViewModel viewModel;
    public FragmentNavigator navigationHost;
    @Inject
    public AppExecutors apiService;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baby_tracker_settings_fragment, container, false);

        editProfileView = view.findViewById(R.id.tracker_edit_profile);
        addProfileView = view.findViewById(R.id.tracker_add_profile);

        standardUnitsButton = view.findViewById(R.id.ms_standard);
        metricUnitsButton = view.findViewById(R.id.ms_metric);
        // A missing preference counts as "standard", and any other stored value checks the metric
        // button. The buttons are checked here, before their listeners are attached, so restoring
        // the saved choice writes no prefs and makes no saveMeasurement call.
        String measurementType = PrefsStore.getInstance().getString("unit_pref", "standard");
        if (measurementType.equalsIgnoreCase("standard")) {
            standardUnitsButton.setChecked(true);
        } else {
            metricUnitsButton.setChecked(true);
        }

        editProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second flag is true here for editing and false in the add handler below.
                AddBabyProfileFragment addBabyProfileFragment = AddBabyProfileFragment.newInstance(false,
                        true, false, false);
                navigationHost.showFragment(addBabyProfileFragment, true, getString(R.string.edit_profile));
            }
        });

        addProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three or more profiles, adding is refused with a snackbar. The same
                // threshold greys out this button in onResume.
                if (profileCount > 2) {
                    NorleRaUtil.showSnackbar(context, navigationHost.getRootLayout(),
                            getString(R.string.profile_addition_validate_msg), null, null);
                } else {
                    AddBabyProfileFragment fragment = AddBabyProfileFragment.newInstance(false,
                            false, false, false);
                    navigationHost.showFragment(fragment, true, getString(R.string.create_profile_tag));
                }
            }
        });

        standardUnitsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event writes anything. An unchecked event is ignored.
                if (isChecked) {
                    // The local prefs are written before the server call and do not depend on its
                    // outcome.
                    PrefsStore.getInstance().putString("unit_pref", "standard");
                    PrefsStore.getInstance().putString("Weight", "lb");
                    PrefsStore.getInstance().putString("Volume", "oz");
                    PrefsStore.getInstance().putString("Length", "in");

                    MeasurementKeyValue measurementKeyValue = new MeasurementKeyValue("lb","oz","in");
                    // The session token is what gets passed as the userId argument.
                    String userId = userSessionManager.getSessionToken();
                    // viewModel is assigned in onActivityCreated, after this view is built. The
                    // listener relies on that having run before any tap.
                    viewModel.saveMeasurement(userId, measurementKeyValue);
                }
            }
        });

        metricUnitsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefsStore.getInstance().putString("unit_pref", "metric");
                    PrefsStore.getInstance().putString("Weight", "kg");
                    PrefsStore.getInstance().putString("Volume", "ml");
                    PrefsStore.getInstance().putString("Length", "cm");

                    MeasurementKeyValue measurementKeyValue = new MeasurementKeyValue("kg","ml","cm");
                    String userId = userSessionManager.getSessionToken();
                    viewModel.saveMeasurement(userId, measurementKeyValue);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference taken in onAttach.
        context = null;
        disposables.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        settingsCallback.setTitle(getString(R.string.settings));
        // This local HubbleProfileViewModel shadows the BabyMeasurementViewModel field of the same
        // name.
        HubbleProfileViewModel viewModel = new ViewModelProvider(this,
                viewModelFactory).get(HubbleProfileViewModel.class);
        // Profiles are fetched again on every resume, so profileCount and the button colour follow
        // changes made on other screens. Both observers are tied to the view lifecycle.
        viewModel.fetchProfiles(userSessionManager.getSessionToken(), false).observe(getViewLifecycleOwner(), resource -> {
            // Null data or an empty list leaves profileCount and the colour unchanged.
            if (resource != null && resource.data != null && ((List) resource.data).size() > 0) {
                new BabyProfileMapper().loadBabyProfiles((List) resource.data, true, apiService)
                        .observe(getViewLifecycleOwner(), babyProfiles -> {
                            profileCount = babyProfiles.size();
                            // Matches the check in the add handler: more than two profiles shows
                            // the button grey.
                            if (babyProfiles.size() > 2) {
                                addProfileView.setTextColor(getResources().getColor(R.color.text_gray));
                            } else {
                                addProfileView.setTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
                            }
                        });
            }
        });


        ScreenTracker.track(getActivity(), "Baby Tracker Setting");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement both FragmentNavigator and SettingsCallback. Otherwise attaching
        // throws ClassCastException.
        navigationHost = (FragmentNavigator) context;
        settingsCallback = (SettingsCallback) context;
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BabyMeasurementViewModel.class);
    }

    @Override
    public boolean onBackPressed() {
        // onSave runs before onBack. Returning true marks the back press as handled.
        settingsCallback.onSave();
        settingsCallback.onBack();
        return true;
    }
}
