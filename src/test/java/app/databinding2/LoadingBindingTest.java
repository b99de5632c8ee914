/*
 * Inflates two shared loading layouts with a plain LayoutInflater and wraps each root in a
 * hand-built binding. Each test first checks that constructing the binding registers it, so
 * DataBindingUtil.getBinding finds it on the root. It then sets a state and calls
 * executePendingBindings, because bindings apply changes only when they run, and reads the
 * resulting visibility.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.sdk.model.vo.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared loading layouts are read by their binding classes, and their state drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingBindingTest {
    @Test
    public void loadingAnimationFollowsLoading() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.loading_animation, null, false);
        LoadingBinding binding = new LoadingBinding(null, root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        // After the binding is constructed, the root's layout tag has been cleared.
        assertNull(root.getTag());

        // No lifecycle owner is set, so the later change is made by handing over a new LiveData
        // rather than by updating this one.
        MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
        binding.setLoading(loading);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());

        binding.setLoading(new MutableLiveData<>(false));
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
    }

    @Test
    public void loadingStateFollowsResource() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.loading_state, null, false);
        ResourceLottieBinding binding = new ResourceLottieBinding(null, root);
        assertSame(binding, DataBindingUtil.getBinding(root));

        binding.setResource(Resource.loading(null));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());

        // A successful Resource hides the loading view and, as the next two checks show, the
        // content layout too.
        binding.setResource(Resource.success("done", null, 200));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
    }
}
