/*
 * Shows the freemium dialog for a given number of days, passing the managePageFragment id, on the
 * parent fragment manager under the dialog's own tag.
 */
package app.account.settings;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.FreemiumDialogFragment;
import com.hubbleconnected.hubbleready.R;

public class FreemiumPromptFragment extends Fragment {

    public FreemiumPromptFragment() {
        // Required empty public constructor
    }

    public void showFreemiumDialog(int days) {
        FreemiumDialogFragment.Companion.newInstance(R.id.managePageFragment, days)
                .show(getParentFragmentManager(), FreemiumDialogFragment.Companion.getFragmentTag());
    }
}
