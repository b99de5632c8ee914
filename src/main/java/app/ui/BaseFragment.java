/*
 * Abstract base for fragments that receive an injected UserPreferences. On creation it makes a
 * call against the host activity and catches any RuntimeException, forwarding only its message, so
 * onCreate still completes. The pause, start and stop overrides only delegate to the superclass.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.prefs.UserPreferences;

import b.h.a.b.d.i.b_2;

import javax.inject.Inject;

import t.a.a;

public abstract class BaseFragment extends BaseHubbleFragment implements Injectable {

    @Inject
    public UserPreferences helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            b_2.a(requireActivity());
        } catch (RuntimeException e) {
            a.c.b(e.getMessage(),new Object[0]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
