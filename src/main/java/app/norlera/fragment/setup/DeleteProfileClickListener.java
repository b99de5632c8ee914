/*
 * Confirm handler for the delete-profile dialog: it looks up the fragment's selected profile,
 * shows a blocking progress dialog and calls the profile view model's deleteProfile, passing the
 * dialog, the profile and each emitted resource to the fragment's onDeleteResult.
 */
package app.norlera.fragment.setup;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.amazonaws.mobile.client.R;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.model.entity.BabyProfile;

import t.a.a;

public class DeleteProfileClickListener implements DialogInterface.OnClickListener {
  public final AddBabyProfileFragment fragment;

  public DeleteProfileClickListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (this.fragment.findSelectedProfile() != null) {
      // The profile is looked up again here, and the null check below on this second result
      // decides between deleting and showing the error snackbar.
      BabyProfile selectedProfile = this.fragment.findSelectedProfile();
      a.c.b("Delete Profile call", new Object[0]);
      if (selectedProfile != null) {
        ProgressDialog progressDialog = new ProgressDialog(this.fragment.context);
        progressDialog.setMessage(this.fragment.getString(R.string.please_wait));
        // Not cancelable, so the user cannot close it by hand; it is handed to onDeleteResult
        // together with the profile.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        this.fragment.profileViewModelRef.deleteProfile(
            this.fragment.userId, selectedProfile).observe(
            this.fragment.getViewLifecycleOwner(),
            resource -> this.fragment.onDeleteResult(
                progressDialog, selectedProfile, resource));
      } else {
        NorleRaUtil.showStatusSnackbar(
            this.fragment.context,
            true,
            this.fragment.hostListener.getRootLayout(),
            this.fragment.getString(com.hubbleconnected.hubbleready.R.string.profile_delete_error_message),
            null,
            null);
      }
    }
  }
}
