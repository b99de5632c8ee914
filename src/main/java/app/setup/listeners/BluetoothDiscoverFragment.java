/*
 * Fragment that inflates the Bluetooth discovery layout through data binding. It binds itself as
 * the header, and binds two boolean LiveData values as the refreshing and progress flags. On
 * activity creation it gets DiscoverViewModel from the activity's ViewModelProvider using the
 * injected factory, so that instance is shared with the activity's other fragments.
 */
package app.setup.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BaseHubbleFragment;
import app.databinding2.SetupBleBinding;
import app.api.FragmentScopedHolder;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class BluetoothDiscoverFragment extends BaseHubbleFragment {

    /**
     * Bound as the layout's refreshing flag, so setting a value updates the view.
     */
    public MutableLiveData<Boolean> scanningState = new MutableLiveData<>();
    public MutableLiveData<Boolean> connectingState = new MutableLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModelFactory must already be injected here, because ViewModelProvider uses it to
        // create the instance.
        DiscoverViewModel discoverViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(DiscoverViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        SetupBleBinding setupBleBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_bluetooth_discover, container, false);
        // The lifecycle owner lets the binding observe the LiveData values passed below; without
        // it their changes would not reach the views.
        setupBleBinding.setLifecycleOwner(this);
        setupBleBinding.setHeader(this);
        setupBleBinding.setRefreshing(scanningState);
        setupBleBinding.setProgressVisible(connectingState);
        new FragmentScopedHolder<>(this, (SetupBleBinding) setupBleBinding);
        return setupBleBinding.getRoot();
    }
}
