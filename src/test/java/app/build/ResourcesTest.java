package app.build;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.hubbleconnected.hubbleready.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The linked resources reach the host: a layout of src/main/res inflates through the app's R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void splashLayoutInflates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(R.layout.fragment_splash);
        assertNotNull(activity.findViewById(R.id.animation_view));
    }
}
