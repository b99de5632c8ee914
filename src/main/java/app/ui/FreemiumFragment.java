/*
 * Shows the freemium dialog for a given feature, with at most one instance up at a time, and
 * always returns true.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.FreemiumDialogFragment;
import com.hubbleconnected.hubbleready.R;

public class FreemiumFragment extends Fragment {

    public FreemiumDialogFragment dialog;

    public boolean showFreemiumDialog(int FEATURE) {
        // A dialog that is already added or visible is kept, so repeated calls never stack
        // duplicates.
        if (dialog != null && (dialog.isAdded() || dialog.isVisible())) {
            return true;
        }

        dialog = FreemiumDialogFragment.Companion
                .newInstance(R.id.managePageFragment, FEATURE);
        dialog.show(getParentFragmentManager(), FreemiumDialogFragment.Companion.getFragmentTag());
        return true;
    }

}
