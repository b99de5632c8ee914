/*
 * Holds a settable MainApi reference, null until set, so that objects built before MainApi can
 * reach it later.
 */
package app.di;

import androidx.annotation.Nullable;

import remote.api.MainApi;

public class SessionHolder {


    public MainApi session = null;

    @Nullable
    public MainApi getSession() {
        return session;
    }

    public void setSession(MainApi session) {
        this.session = session;
    }
}
