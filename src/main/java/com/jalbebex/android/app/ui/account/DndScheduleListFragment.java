/*
 * Shows the user's do-not-disturb schedules in a list and lets them add, open, delete and switch
 * schedules on or off. The list arrives through listObserver after onViewCreated sets the account
 * and session ids on the activity-scoped DndViewModel. Switch changes from the adapter are not
 * sent at once: onScheduleChanged collects flipped schedules in pendingDeletes, and onStop saves
 * them in one request. Deletion goes through a confirm dialog, submitSettings and a one-shot
 * deleteObserver, and isDeleting is bound to the layout for the whole request.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapter.DndScheduleAdapter;
import app.analytics.AnalyticsLogger;
import app.databinding2.FragmentDndScheduleBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.account.login.AddScheduleDirections;
import app.account.login.DndSessionListener;
import app.account.login.DndViewModel;
import app.account.login.SignUpMarker;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import s.b_2;
import s.d_2;
import s.u;

public class DndScheduleListFragment
        extends Fragment
        implements Injectable, DndSessionListener, SignUpMarker {

  public FragmentDndScheduleBinding binding;

  @Inject public UserPreferences userSession;
  @Inject public AppSettings settings;
  @Inject public AnalyticsLogger tracker;

  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  public DndViewModel viewModel;
  public DndSessionInfo[] sessions;
  public DndScheduleAdapter adapter;

  /**
   * Bound to the layout in onCreateView; set true when a delete request is submitted and false
   * once its successful result arrives.
   */
  public MutableLiveData<Boolean> isDeleting = new MutableLiveData<>();

  public int sessionCount = 0;

  /**
   * Only a successful result with non-null data changes the screen; loading and error results
   * leave the current list or empty state as it is. An empty array switches to the empty state
   * without clearing the adapter, so the adapter keeps its last sessions.
   */
  public Observer<Resource<DndSessionInfo[]>> listObserver =
      new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
          if (dndSessionInfoResource != null
              && dndSessionInfoResource.data != null
              && dndSessionInfoResource.status == Status.SUCCESS) {
            viewModel.setSessionInfos(dndSessionInfoResource.data);
            sessionCount = dndSessionInfoResource.data.length;
            if (dndSessionInfoResource.data.length > 0) {
              showEmptyState(false);
              sessions = dndSessionInfoResource.data;
              adapter.setSessions(sessions);
              adapter.notifyDataSetChanged();
            } else {
              showEmptyState(true);
            }
          }
        }
      };

  /**
   * Registered anew for each delete and removed after its first successful result, so repeated
   * deletes do not stack observers on the shared request result. The snackbar appears only for
   * codes 200 or 202; other success codes just end the deleting state.
   */
  public Observer<Resource<DndSessionInfo[]>> deleteObserver =
      new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
          if (dndSessionInfoResource != null
              && dndSessionInfoResource.data != null
              && dndSessionInfoResource.status == Status.SUCCESS) {
            isDeleting.setValue(false);
            viewModel.getRequestResult().removeObserver(deleteObserver);
            if (dndSessionInfoResource.code == 202 || dndSessionInfoResource.code == 200) {
              SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_deleted_successfully, 0);
            }
          }
        }
      };
  public List<DndSessionInfo> pendingDeletes = new ArrayList<>();
  public DndSessionInfo[] pendingSessions;

  public Observer<Resource<DndSessionInfo[]>> updateObserver =
      new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
          if (dndSessionInfoResource != null
              && dndSessionInfoResource.data != null
              && dndSessionInfoResource.status == Status.SUCCESS) {
            viewModel
                .fetchDndSessions(pendingSessions)
                .removeObserver(DndScheduleListFragment.this.updateObserver);
          }
        }
      };

  /**
   * Asks the user to confirm, and on the positive button deletes the given schedule by id; the
   * negative button only closes the dialog.
   */
  @Override
  public void onScheduleAdded(DndSessionInfo info) {
    DialogUtils.showMessageDialog(
        requireContext(),
        getResources().getString(R.string.do_not_disturb),
        getResources().getString(R.string.do_not_disturb_delete),
        (dialog, which) -> {
          String id = info.getId();
          // A pending switch change for the same id is dropped, so onStop does not save a schedule
          // that is being deleted. The loop breaks right after remove, which keeps the for-each
          // from throwing ConcurrentModificationException on its next step.
          if (pendingDeletes != null && pendingDeletes.size() > 0) {
            for (DndSessionInfo dndSessionInfo : pendingDeletes) {
              if (id.equalsIgnoreCase(dndSessionInfo.getId())) {
                pendingDeletes.remove(dndSessionInfo);
                break;
              }
            }
          }
          List<String> strings = new ArrayList<>();
          strings.add(id);

          // The request takes a list of ids; here it always holds exactly one.
          viewModel.submitSettings(strings);
          isDeleting.setValue(true);
          // Observed with the view lifecycle, so the observer also goes away if the view is
          // destroyed before a success arrives.
          viewModel.getRequestResult().observe(getViewLifecycleOwner(), deleteObserver);
          dialog.dismiss();
        },
        (dialog, which) -> dialog.dismiss(),
        false);
  }

  /**
   * Records a switch change locally instead of sending it; the change is saved in onStop. Returns
   * early when the requested state already matches the schedule's current enabled flag.
   */
  @Override
  public void onScheduleChanged(DndSessionInfo info, boolean isEnabled) {
    if (isEnabled == info.getDndData().isEnabled()) return;
    DndSessionInfo workingInfo = info;
    String id = info.getId();
    // If this schedule was already changed, its pending entry is taken out and becomes the one
    // flipped, then added back, so each id appears at most once in pendingDeletes.
    if (pendingDeletes != null && pendingDeletes.size() > 0) {
      for (DndSessionInfo dndSessionInfo : pendingDeletes) {
        if (id.equalsIgnoreCase(dndSessionInfo.getId())) {
          pendingDeletes.remove(dndSessionInfo);
          workingInfo = dndSessionInfo;
          break;
        }
      }
    }

    boolean status = workingInfo.getDndData().isEnabled();
    workingInfo.getDndData().setEnabled(!status);

    pendingDeletes.add(workingInfo);
  }

  @Override
  public void onScheduleDeleted(DndSessionInfo info) {
    openDndDetail(info);
  }

  /**
   * Navigates to the add-schedule destination with the chosen schedule as first argument;
   * openAddDnd uses the same direction with null in its place.
   */
  public void openDndDetail(DndSessionInfo info) {
    NavController navController = NavHostFragment.findNavController(this);
    navController.navigate(new AddScheduleDirections(info, null));
  }

  /**
   * After this call exactly one of the list and the empty layout is visible.
   */
  public void showEmptyState(boolean isEmpty) {
    if (!isEmpty) {
      binding.scheduleList.setVisibility(View.VISIBLE);
      binding.emptyLayout.getRoot().setVisibility(View.GONE);
    } else {
      binding.scheduleList.setVisibility(View.GONE);
      binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
    }

    DeviceUtils2.isFlavourBuild();
  }

  public void goBack() {
    requireActivity().onBackPressed();
  }

  public void openAddDnd() {
    NavController navController = NavHostFragment.findNavController(this);
    navController.navigate(new AddScheduleDirections(null, null));
  }

  /**
   * Requires the host activity to be both a MainActivity and a FlavourBaseActivity; any other host
   * throws ClassCastException here. Hides the activity's top and bottom views for this screen.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((MainActivity) requireActivity()).setTopViewVisible(false);
    ((MainActivity) requireActivity()).toggleBottomView(false);
    ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.menu_dnd, menu);

    // The add item follows the view model's dndEnabled value only when that value is set;
    // otherwise it keeps its inflated visibility. onPrepareOptionsMenu then sets it visible before
    // the menu is shown.
    if (viewModel != null
        && viewModel.getDndEnabled() != null
        && viewModel.getDndEnabled().getValue() != null) {
      MenuItem menuItem = menu.findItem(R.id.add_dnd);
      menuItem.setVisible(viewModel.getDndEnabled().getValue());
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.fragment_dnd_schedule, container, false);
    // Scoped to the activity, so any other fragment of the same activity that asks for
    // DndViewModel gets this same instance and its data.
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DndViewModel.class);
    // Needed so bound LiveData such as isDeleting updates the views.
    binding.setLifecycleOwner(this);

    AppCompatActivity activity = (AppCompatActivity) requireActivity();
    activity.setSupportActionBar(binding.toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    binding.setIsDeleting(isDeleting);
    binding.setFragment(this);

    binding.setEmptyDescription(getString(R.string.dnd_empty_screem_desc));
    binding.setEmptyTitle(getString(R.string.dnd_empty_screem_title));

    // The menu is rebuilt by invalidateOptionsMenu at the end of this method, once viewModel is
    // set for onCreateOptionsMenu to read.
    setHasOptionsMenu(true);
    // The fragment is passed to the adapter as its DndSessionListener.
    adapter = new DndScheduleAdapter(this);

    binding.setAdapter(adapter);

    binding.toolbar.setNavigationOnClickListener(
            v -> goBack());

    if (DeviceUtils2.isFlavourBuild()) {
      binding.emptyLayout.iconView.setImageResource(R.drawable.ic_empty_schedule);
    } else {
      binding.emptyLayout.iconView.setImageResource(R.drawable.ic_empty_schedule);
    }
    this.requireActivity().invalidateOptionsMenu();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Only the add item is handled here; every other item goes to the default handling.
    if (item.getItemId() != R.id.add_dnd) {
      return super.onOptionsItemSelected(item);
    }
    openAddDnd();
    return true;
  }


  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    if (DeviceUtils2.isFlavourBuild()) {
      menu.findItem(R.id.add_dnd).setVisible(true);
    } else {
      menu.findItem(R.id.add_dnd).setVisible(true);
    }

    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onResume() {
    super.onResume();
    tracker.logScreen(getActivity(), "DnD Settings");
  }

  @Override
  public void onStop() {
    // Sends the locally toggled schedules to the server before leaving the screen.
    if (pendingDeletes != null && pendingDeletes.size() > 0) {
      // Copies the pending schedules into a new array held in pendingSessions before the
      // asynchronous save, so later changes to the list do not alter what is sent.
      pendingSessions = pendingDeletes.toArray(new DndSessionInfo[pendingDeletes.size()]);
      if (pendingSessions != null && pendingSessions.length > 0) {
        viewModel
            .saveDndSessions(pendingSessions)
            .a(
                new d_2<DndSessionInfo[]>() {
                  @Override
                  public void onResponse(b_2<DndSessionInfo[]> call, u<DndSessionInfo[]> response) {
                    viewModel.removeDndSessions(response.b);
                  }

                  @Override
                  public void onFailure(b_2<DndSessionInfo[]> call, Throwable throwable) {}
                });
      }
    }
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.setAccountId(settings.getSessionToken());
    viewModel.setSessionId(settings.getTimeZone());
    // Observed with the view lifecycle, so the observer is removed when the view is destroyed and
    // registered again when the view is recreated.
    viewModel.getDndSessions().observe(getViewLifecycleOwner(), listObserver);
  }
}
