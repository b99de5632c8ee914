/*
 * A fragment whose createLiveData returns a new, empty MutableLiveData of Boolean on every call,
 * typed as read-only LiveData.
 */
package app.setup.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LiveDataFragment extends Fragment {

    public LiveData<Boolean> createLiveData() {
        return new MutableLiveData<>();
    }
}
