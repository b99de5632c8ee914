package app.api;

import androidx.lifecycle.LiveData;

public class NullLiveData extends LiveData {

    public NullLiveData() {
        postValue(null);
    }
}
