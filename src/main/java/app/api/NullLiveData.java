/*
 * LiveData that posts null on construction, so observers receive a null value.
 */
package app.api;

import androidx.lifecycle.LiveData;

public class NullLiveData<T> extends LiveData<T> {

    public NullLiveData() {
        postValue(null);
    }
}
