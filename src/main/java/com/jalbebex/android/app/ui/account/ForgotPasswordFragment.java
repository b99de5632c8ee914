/*
 * Lets the user request a password-reset link for an email address. submitResetRequest checks the
 * address locally before the view model sends the request, and the observer set in onViewCreated
 * reacts to the result by showing a message and leaving the screen.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.ForgotPasswordBinding;
import app.di.component.Injectable;
import app.account.login.ForgotPasswordViewModel;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

import t.a.a;

public class ForgotPasswordFragment extends Fragment implements Injectable {
  @Inject public ViewModelProvider.Factory viewModelFactory;
  public ForgotPasswordViewModel viewModel;
  public ForgotPasswordBinding binding;

  /**
   * Hides the keyboard first, then checks the input: null, empty or not matching
   * Patterns.EMAIL_ADDRESS sets an error on the field and sends nothing. Example: a string with no
   * @ fails the pattern.
   */
  public void submitResetRequest() {
    DeviceUtils2.hideKeyboard(getActivity());
    if ((viewModel.getLoginInput() == null || viewModel.getLoginInput().isEmpty())
        || !Patterns.EMAIL_ADDRESS.matcher(viewModel.getLoginInput()).matches()) {
      binding.inputLayout.setError(getString(R.string.email_warning_message));

    } else {
      viewModel.requestPasswordReset();
    }
  }

  public void goBack() {
    requireActivity().onBackPressed();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.fragment_forgot_password, container, false);
    binding.setLifecycleOwner(this);
    // Scoped to this fragment; the binding gets the view model, the fragment and the result
    // LiveData, and setLifecycleOwner above lets that result refresh the layout.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel.class);
    binding.setViewModel(viewModel);
    binding.setFragment(this);
    binding.setResource(viewModel.getPasswordResult());
    binding.emailInput.requestFocus();
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();

    ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);

    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

    binding.toolbar.setNavigationOnClickListener(v -> goBack());
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel
        .getPasswordResult()
        .observe(
            getViewLifecycleOwner(),
            registerResourceResource -> {
              // Success shows the message and goes back. A 404 gets the same message and also goes
              // back, so the screen looks the same whether or not the address was found; other
              // errors and loading change nothing here.
              if (registerResourceResource.status == Status.SUCCESS) {
                a.c.a("Reset Password link sent", new Object[0]);
                SnackbarUtils.showSnackbar(requireActivity(), R.string.generic_message_forget_pwd, 0);
                goBack();
              } else if (registerResourceResource.status == Status.ERROR
                  && registerResourceResource.code == 404) {
                SnackbarUtils.showSnackbar(requireActivity(), R.string.generic_message_forget_pwd, 0);
                goBack();
              }
            });
  }
}
