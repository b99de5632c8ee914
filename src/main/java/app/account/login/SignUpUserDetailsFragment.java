/*
 * User-details step of sign-up. It inflates fragment_signup_user_details and binds it to the
 * SignUpViewModel scoped to the activity, with this fragment as the layout's sign-up event
 * variable. Once the view exists, it observes whether the username and email already exist. Each
 * observer sets an error on its input layout when it receives true and clears the error otherwise.
 */
package app.account.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.SignUpBinding4;
import app.di.component.Injectable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class SignUpUserDetailsFragment extends Fragment implements Injectable {

    public SignUpBinding4 binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SignUpViewModel viewModel;


    public void observeEmailExists(TextInputLayout emailLayout) {
        // Observes with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed. A null or false value clears the error.
        this.viewModel.getEmailExistsData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object e) {
                if (e != null && (Boolean) e) {
                    emailLayout.setError(getResources().getText(R.string.email_exist));
                    emailLayout.bringToFront();
                    return;
                }
                emailLayout.setError(null);
                emailLayout.bringToFront();
            }
        });
    }

    public void observeUserNameExists(TextInputLayout secondLayout) {
        // Same pattern as the email check, applied to the username flag and the second layout.
        this.viewModel.getUsernameExistsData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object e) {
                if (e != null && (Boolean) e) {
                    secondLayout.setError(getResources().getText(R.string.user_name_exist));
                    secondLayout.bringToFront();
                    return;
                }
                secondLayout.setError(null);
                secondLayout.bringToFront();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Same activity-scoped instance the password page uses, so values entered here are visible
        // on that page.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
         binding=DataBindingUtil.inflate(inflater,
                 R.layout.fragment_signup_user_details,
                 container,
                 false
         );
         binding.setLifecycleOwner(this);
         binding.setViewModel(viewModel);
        // Gives the layout access to this fragment as its sign-up event handler.
        binding.setSignUpEvent(this);
        binding.setRegisterResult(viewModel.getRegisterResult());

        return binding.getRoot();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here rather than in onCreateView because getViewLifecycleOwner is only valid
        // once the view exists; binding is already set by then.
        observeUserNameExists(binding.secondLayout);
        observeEmailExists(binding.firstLayout);

    }
}
