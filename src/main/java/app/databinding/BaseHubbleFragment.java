package app.databinding;

import androidx.fragment.app.Fragment;

/**
 * The fragment the app's screens extend.
 */
public abstract class BaseHubbleFragment extends Fragment {
}
