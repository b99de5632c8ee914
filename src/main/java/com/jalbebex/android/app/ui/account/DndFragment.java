/*
 * Lets the user turn do-not-disturb on until it is switched off, or for a chosen 1 to 23 hours,
 * and syncs those choices with the server through DndViewModel calls. onStart fetches the saved
 * sessions, then a chain of LiveData observers fills the view model in order: the session list,
 * the session count, the on/off status, the open-ended session and finally the timed session,
 * which clears the loading flag. Switch and radio changes call scheduleSave, which delays writes
 * by ten seconds; saveDndSettings then writes whichever mode is checked and sends the ids of the
 * other sessions to updateSettings. The idle flag records whether a save is pending, and onStop
 * flushes it.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.account.login.DndViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding2.DndSettingsBinding2;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.UserPreferences;
import app.storage.model.ScheduleConfig;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.CronExpression;
import app.util.DndScheduleUtils;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.util.CronExpressionCreator;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.io.EOFException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import s.Callback;
import s.Call;
import s.Response;
import app.logging.Logger;

public class DndFragment extends Fragment implements Injectable {
   /**
    * Inflated in onCreateView; every UI method reads switch state from it, so none of them may run
    * before the view exists.
    */
   public DndSettingsBinding2 binding;
   public DndViewModel dndViewModel;
   /**
    * Hour count for the timed mode; adjustHours keeps it within 1 to 23, and saveDndSettings turns
    * it into seconds, e.g. 3 hours gives 10800.
    */
   public int hours = 1;
   @Inject
   public ViewModelProvider.Factory viewModelFactory;
   @Inject
   public AppSettings dndPreferences;

   /**
    * Session saved while dndSwitch is checked: enabled, with no duration, schedule or time zone.
    * Set from dndLiveData by sessionObserver.
    */
   public DndSessionInfo untilTurnOffSession = null;
   /**
    * Session carrying a cron schedule and a duration in seconds, saved while enableSwitch is
    * checked. Set from untilOffLiveData by untilOffObserver.
    */
   public DndSessionInfo timedSession = null;
   /**
    * While false, a successful list load also attaches hoursObserver; it is set back to false
    * after every success.
    */
   public boolean refreshing = false;
   /**
    * Created without a Looper argument, so it posts to the thread that builds the fragment; it
    * only ever holds the pending delayed save, which is why removeCallbacksAndMessages(null) may
    * clear everything.
    */
   public Handler handler = new Handler();

   /**
    * Set false in onDestroyView; network callbacks check it before calling getViewLifecycleOwner,
    * which throws once the view is gone.
    */
   public boolean viewActive = true;

   public MutableLiveData<Integer> hoursLiveData = new MutableLiveData<>();
   public DNDRequest dndRequest;
   public DndSessionInfo[] sessions;
   /**
    * True when no save is waiting. scheduleSave clears it, saveDndSettings and clearDndSessions
    * set it, and saveDndSettings returns at once while it is true, so onStop only writes when an
    * edit is pending.
    */
   public boolean idle = true;

   /**
    * These three are assigned in onStart and stay null until then, so the observer chain below
    * must not start earlier.
    */
   public LiveData<DndSessionInfo> dndLiveData = null;
   public LiveData<Boolean> toggleLiveData = null;
   public LiveData<DndSessionInfo> untilOffLiveData = null;

   /**
    * Bound as the layout's enabled state; true while a fetch or clear is under way, set false by
    * untilOffObserver at the end of the chain or by the fetch callbacks.
    */
   public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

   /**
    * First link of the observer chain. A successful non-null list is stored, the count from
    * countActiveDndSessions becomes the selected minute and refresh is turned off; an error that
    * still carries data moves straight on to the count. A null resource or null data stops the
    * chain here.
    */
   public Observer<Resource<DndSessionInfo[]>> dndListObserver =
         new Observer<Resource<DndSessionInfo[]>>() {
            @Override
            public void onChanged(Resource<DndSessionInfo[]> resource) {
               if (resource != null) {
                  if (resource.data != null) {
                     if (resource.status == Status.SUCCESS) {
                        dndViewModel.setSessionInfos(resource.data);
                        dndViewModel.setSelectedMinute(
                              DndScheduleUtils.countActiveDndSessions(
                                    resource.data));
                        dndViewModel.setRefreshEnabled(false);
                        if (!refreshing) {
                           dndViewModel.getSessionCount()
                               .observe(getViewLifecycleOwner(), hoursObserver);
                        }
                        refreshing = false;
                     } else if (resource.status == Status.ERROR) {
                        dndViewModel.getSessionCount()
                            .observe(getViewLifecycleOwner(), hoursObserver);
                     }
                  }
               }
            }
         };

   /**
    * Third link: a null status counts as disabled, then the open-ended session from dndLiveData is
    * observed.
    */
   public Observer<Boolean> enabledObserver = new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean enabled) {
         if (enabled != null) {
            dndViewModel.setDndEnabled(enabled);
         } else dndViewModel.setDndEnabled(false);
         dndLiveData.observe(getViewLifecycleOwner(), sessionObserver);
      }
   };

   /**
    * Second link: a null count selects hour 0 and ends the chain without observing the status; a
    * real count continues to toggleLiveData.
    */
   public Observer<Integer> hoursObserver = new Observer<Integer>() {
      @Override
      public void onChanged(Integer hours) {
         if (hours != null) {
            dndViewModel.setSelectedHour(hours);
            toggleLiveData.observe(getViewLifecycleOwner(), enabledObserver);
         } else {
            dndViewModel.setSelectedHour(0);
         }
      }
   };

   /**
    * Fourth link: the active flag mirrors the session's enabled flag, or is false with no session,
    * then the timed session is observed.
    */
   public Observer<DndSessionInfo> sessionObserver =
         new Observer<DndSessionInfo>() {
            @Override
            public void onChanged(DndSessionInfo dndSessionInfo) {
               if (dndSessionInfo != null) {
                  untilTurnOffSession = dndSessionInfo;
                  dndViewModel.setDndActive(
                        untilTurnOffSession.getDndData().isEnabled());
               } else {
                  untilTurnOffSession = null;
                  dndViewModel.setDndActive(false);
               }
               untilOffLiveData.observe(getViewLifecycleOwner(),
                     untilOffObserver);
            }
         };
   /**
    * Last link: a timed session refreshes the end-time text with both flags false, so no save
    * follows; without one the timed switch is unchecked. Either way loading ends here.
    */
   public Observer<DndSessionInfo> untilOffObserver =
         new Observer<DndSessionInfo>() {
            @Override
            public void onChanged(DndSessionInfo dndSessionInfo) {
               if (dndSessionInfo != null) {
                  timedSession = dndSessionInfo;
                  updateTimerUi(false, false);
               } else {
                  timedSession = null;
                  binding.enableSwitch.setChecked(false);
               }
               loadingLiveData.setValue(false);
            }
         };

   /**
    * Shows when the timed mode will end and decides whether to save. forced means hours changed,
    * so its seconds overwrite the session duration; state is the new radio state passed on focus
    * changes. Nothing happens while dndSwitch is checked.
    */
   public final void updateTimerUi(boolean forced, boolean state) {
      if (binding.dndSwitch.isChecked()) return;

      if (timedSession != null && timedSession.getDndData() != null
            && timedSession.getDndData().getSchedule() != null) {
         binding.enableSwitch.setChecked(
               timedSession.getDndData().isEnabled());
         // With a scheduled session the end time is the cron start plus the stored duration,
         // formatted by shiftedTimeString in the user's 12 or 24 hour style, and hours is read
         // back from that duration, e.g. 7200 seconds gives 2.
         CronExpression cronExpression = new CronExpression();
         cronExpression.parseExpression(
               timedSession.getDndData().getSchedule());
         if (forced) {
            Long duration = TimeUnit.HOURS.toSeconds(hours);
            timedSession.getDndData().setDuration(duration);
         }
         String shifted =
               DndScheduleUtils.shiftedTimeString(cronExpression.getHour(),
                     cronExpression.getMinute(),
                     timedSession.getDndData().getDuration(),
                     DateFormat.is24HourFormat(getContext()));
         hours = (int) TimeUnit.SECONDS.toHours(
               timedSession.getDndData().getDuration());
         binding.repeatText.setText(shifted);
      } else {
         // Without a scheduled session the end time is counted from now: at 14:05 with hours 2 the
         // text reads 16:05, or 04:05 PM on a 12-hour clock.
         long currentTime = System.currentTimeMillis();
         long offTime = currentTime + TimeUnit.HOURS.toMillis(hours);

         SimpleDateFormat df = new SimpleDateFormat(
               DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "hh:mm aa");
         binding.repeatText.setText(df.format(offTime));
         binding.repeatText.setVisibility(View.VISIBLE);
         binding.footerText.setVisibility(View.VISIBLE);
      }

      // Keeps the two controls in step with the 1 to 23 range: at 23 titleText is disabled, at 1
      // subtitleText is.
      binding.titleText.setEnabled(hours < 23);
      binding.subtitleText.setEnabled(hours > 1);

      binding.repeatText.setVisibility(View.VISIBLE);
      binding.footerText.setVisibility(View.VISIBLE);
      // When not forced, the save is skipped if state is false, or if the timed session's enabled
      // flag already equals state; && binds tighter than ||, so !state alone is enough to return.
      if (!forced) {
         if (timedSession != null && timedSession.getDndData() != null
               && timedSession.getDndData().isEnabled() == state || !state) return;
      }
      scheduleSave();
   }

   /**
    * Steps hours by one while enableSwitch is checked. updateTimerUi runs only for a result inside
    * 1 to 23; past either edge the value is clamped back: 23 plus one gives 24, no update, then 23
    * with titleText disabled; 1 minus one gives 0, then 1 with subtitleText disabled.
    */
   public void adjustHours(boolean increase) {
      if (!binding.enableSwitch.isChecked()) return;
      if (increase) {
         hours += 1;
         if (hours < 24) updateTimerUi(true, false);
      } else {
         hours -= 1;
         if (hours >= 1) updateTimerUi(true, false);
      }

      if (hours <= 1) {
         binding.titleText.setEnabled(true);
         binding.subtitleText.setEnabled(false);
         hours = 1;
      } else if (hours >= 24) {
         binding.titleText.setEnabled(false);
         binding.subtitleText.setEnabled(true);
         hours = 23;
      }
   }

   // Saves the settings after a delay, restarting the delay on every change
   public final void scheduleSave() {
      // Dropping the earlier post means a burst of changes yields a single saveDndSettings call
      // 10000 ms after the last one; idle is cleared so that call, or onStop, really writes.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(() -> {
         saveDndSettings();
      }, 10000);
      idle = false;
   }

   /**
    * Turns off every DND session at once. Any pending save is cancelled and idle set so onStop
    * writes nothing, and loading is shown. Enabled sessions in the stored list are passed through
    * disableEnabledSessions and saved, while the ids of both known sessions go to updateSettings;
    * each successful response updates the view model and re-observes the count.
    */
   public void clearDndSessions() {
      handler.removeCallbacksAndMessages(null);
      idle = true;
      loadingLiveData.setValue(true);
      List<String> ids = new ArrayList<>();
      if (dndViewModel.getSessionInfos() != null && dndViewModel.getSessionInfos().length > 0) {
         sessions = dndViewModel.disableEnabledSessions(dndViewModel.getSessionInfos());
         if (sessions != null && sessions.length > 0)
            dndViewModel.saveDndSessions(sessions).enqueue(new
                  Callback<DndSessionInfo[]>() {
                     @Override
                     public void onFailure(Call<DndSessionInfo[]> call,
                                           Throwable t) {

                     }

                     @Override
                     public void onResponse(Call<DndSessionInfo[]> call,
                                            Response<DndSessionInfo[]> response) {
                        dndViewModel.removeDndSessions(response.body());
                        if (viewActive)
                           dndViewModel.getSessionCount()
                               .observe(getViewLifecycleOwner(), hoursObserver);
                     }

                  });
      }

      if (timedSession != null && !TextUtils.isEmpty(timedSession.getId()))
         ids.add(timedSession.getId());

      if (untilTurnOffSession != null && !TextUtils.isEmpty(untilTurnOffSession.getId()))
         ids.add(untilTurnOffSession.getId());

      if (ids.size() > 0) {
         dndViewModel.updateSettings(ids).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
               dndViewModel.removeSettingIds(ids);
               if (viewActive)
                  dndViewModel.getSessionCount().observe(getViewLifecycleOwner(),
                        hoursObserver);
            }
         });
      } else {
         // With no ids to send, both switches are unchecked locally; loading is cleared here only
         // when the view model holds sessions.
         if (binding.enableSwitch.isChecked()) binding.enableSwitch.setChecked(false);
         if (binding.dndSwitch.isChecked()) binding.dndSwitch.setChecked(false);
         if (dndViewModel.getSessionInfos() != null && dndViewModel.getSessionInfos().length > 0) {
            dndViewModel.setDndEnabled(false);
            loadingLiveData.setValue(false);
         }
      }
   }

   public void openScheduleList() {
      NavHostFragment.findNavController(this)
          .navigate(new ActionOnlyNavDirections(R.id.showScheduleList));
   }

   /**
    * The callback is removed first so the activity's onBackPressed reaches the default back
    * handling instead of calling exitScreen again.
    */
   public void exitScreen() {
      backPressedCallback.remove();
      requireActivity().onBackPressed();
   }

   /**
    * Writes the checked mode to the server. Returns at once when idle, so a delayed run after
    * onStop, or onStop with no pending edit, sends nothing. dndSwitch takes precedence over
    * enableSwitch; the ids of the session not in use are collected and sent to updateSettings at
    * the end.
    */
   public final void saveDndSettings() {
      if (idle) return;
      handler.removeCallbacksAndMessages(null);
      idle = true;
      List<String> ids = new ArrayList<>();
      if (binding.dndSwitch.isChecked()) {
         // The open-ended mode reuses the known session with duration, schedule and time zone
         // cleared, or builds a new enabled ScheduleConfig, and sends it through buildDndRequest
         // and saveDndRequest.
         if (untilTurnOffSession != null) {
            untilTurnOffSession.getDndData().setEnabled(true);
            untilTurnOffSession.getDndData().setDuration(null);
            untilTurnOffSession.getDndData().setSchedule(null);
            untilTurnOffSession.getDndData().setTimeZone(null);
         } else {
            untilTurnOffSession = new DndSessionInfo();
            ScheduleConfig config = new ScheduleConfig();
            config.setEnabled(true);
            untilTurnOffSession.setDndData(config);
         }
         dndRequest = dndViewModel.buildDndRequest(untilTurnOffSession);
         dndViewModel.saveDndRequest(dndRequest)
             .enqueue(new Callback<DndSessionInfo[]>() {
                @Override
                public void onFailure(Call<DndSessionInfo[]> call,
                                      Throwable t) {

                }

                @Override
                public void onResponse(Call<DndSessionInfo[]> call,
                                       Response<DndSessionInfo[]> response) {
                   dndViewModel.removeDndSessions(response.body());
                   if (viewActive)
                      dndLiveData.observe(getViewLifecycleOwner(),
                            sessionObserver);
                }
             });
         if (timedSession != null && !TextUtils.isEmpty(timedSession.getId()))
            ids.add(timedSession.getId());
      } else if (binding.enableSwitch.isChecked()) {
         // Timed mode: hours in seconds, e.g. 5 hours gives 18000.
         Long duration = TimeUnit.HOURS.toSeconds(hours);
         // A session that already has a schedule keeps its start; only the duration changes before
         // it is wrapped and saved.
         if (timedSession != null && timedSession.getDndData().getSchedule() != null) {
            timedSession.getDndData().setDuration(duration);
            sessions = dndViewModel.wrapSession(timedSession);
            dndViewModel.saveDndSessions(sessions)
                .enqueue(new Callback<DndSessionInfo[]>() {
                   @Override
                   public void onFailure(Call<DndSessionInfo[]> call,
                                         Throwable t) {

                   }

                   @Override
                   public void onResponse(Call<DndSessionInfo[]> call,
                                          Response<DndSessionInfo[]> response) {
                      dndViewModel.removeDndSessions(response.body());
                      if (viewActive)
                         dndLiveData.observe(getViewLifecycleOwner(),
                               sessionObserver);
                   }
                });
         } else {
            // Otherwise the schedule starts now: the current UTC date and time, e.g. 14:05 for the
            // time part, feed CronExpressionCreator, and the session records UTC as its time zone
            // to match.
            CronExpressionCreator cron = new CronExpressionCreator();
            SimpleDateFormat dateFormat =
                  new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            cron.setCustomExpression(dateFormat.format(System.currentTimeMillis()));
            cron.setTime(timeFormat.format(System.currentTimeMillis()));
            if (timedSession != null && timedSession.getDndData() != null &&
                  timedSession.getDndData().getSchedule() != null) {
               timedSession.getDndData().setSchedule(cron.buildCronExpression());
               timedSession.getDndData().setDuration(duration);
               timedSession.getDndData().setTimeZone("UTC");
               sessions = dndViewModel.wrapSession(timedSession);
               if (sessions != null && sessions.length > 0) {
                  dndViewModel.saveDndSessions(sessions)
                      .enqueue(new Callback<DndSessionInfo[]>() {
                         @Override
                         public void onFailure(Call<DndSessionInfo[]> call,
                                               Throwable t) {

                         }

                         @Override
                         public void onResponse(Call<DndSessionInfo[]> call,
                                                Response<DndSessionInfo[]> response) {
                            dndViewModel.removeDndSessions(response.body());
                            if (viewActive)
                               dndLiveData.observe(getViewLifecycleOwner(),
                                     sessionObserver);
                         }
                      });
               }
            } else {
               // With no scheduled session a new enabled config is built from the duration and
               // cron and sent as a new request; a null request is not sent.
               timedSession = new DndSessionInfo();
               ScheduleConfig config = new ScheduleConfig();
               config.setEnabled(true);
               config.setDuration(duration);
               config.setSchedule(cron.buildCronExpression());
               config.setTimeZone("UTC");
               timedSession.setDndData(config);
               dndRequest = dndViewModel.buildDndRequest(timedSession);
               if (dndRequest != null) {
                  dndViewModel.saveDndRequest(dndRequest)
                      .enqueue(new Callback<DndSessionInfo[]>() {
                         @Override
                         public void onFailure(Call<DndSessionInfo[]> call,
                                               Throwable t) {

                         }

                         @Override
                         public void onResponse(Call<DndSessionInfo[]> call,
                                                Response<DndSessionInfo[]> response) {

                            dndViewModel.removeDndSessions(response.body());
                            if (viewActive)
                               dndLiveData.observe(getViewLifecycleOwner(),
                                     sessionObserver);
                         }
                      });
               }
            }
            // In timed mode the open-ended session's id is the one sent to updateSettings.
            if (untilTurnOffSession != null && !TextUtils.isEmpty(untilTurnOffSession.getId()))
               ids.add(untilTurnOffSession.getId());
         }
      } else {
         // Neither switch checked: both known ids are sent.
         if (timedSession != null && !TextUtils.isEmpty(timedSession.getId()))
            ids.add(timedSession.getId());
         if (untilTurnOffSession != null && !TextUtils.isEmpty(untilTurnOffSession.getId()))
            ids.add(untilTurnOffSession.getId());
      }

      // Sent only when there is at least one id; on success the view model drops those ids and the
      // open-ended session is observed again.
      if (ids.size() > 0) {
         dndViewModel.updateSettings(ids).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
               dndViewModel.removeSettingIds(ids);
               if (viewActive)
                  dndLiveData.observe(getViewLifecycleOwner(), sessionObserver);
            }
         });
      }
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      // Hides the host's top and bottom views and marks the OTHERS tab; the casts require the host
      // to be both a MainActivity and a FlavourBaseActivity.
      super.onActivityCreated(savedInstanceState);
      ((MainActivity) requireActivity()).setTopViewVisible(false);
      ((MainActivity) requireActivity()).toggleBottomView(false);
      ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);

   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      // The ViewModel is scoped to this fragment through the injected factory; the layout binds
      // the fragment itself, the view model, hoursLiveData as the alarm count and loadingLiveData
      // as the enabled state, with this fragment as lifecycle owner.
      binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_do_not_disturb, container, false);
      dndViewModel = new ViewModelProvider(this, viewModelFactory)
                         .get(DndViewModel.class);
      binding.setFragment(this);
      binding.setAlarmCount(hoursLiveData);
      binding.setLifecycleOwner(this);
      binding.setViewModel(dndViewModel);
      binding.setEnabledState(loadingLiveData);
      return binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      // Cleared before super so any network callback arriving later skips getViewLifecycleOwner.
      viewActive = false;
      super.onDestroyView();
   }

   @Inject
   public UserPreferences dndSettings;

   @Inject
   public AnalyticsLogger analyticsTracker;

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Logs the screen name on each resume.
      analyticsTracker.logScreen(getActivity(), "DnD Settings");
   }

   @Override
   public void onStart() {
      // Sets up the toolbar as action bar with an up button, wires the view model's LiveData,
      // registers the list observer and fetches the saved sessions.
      super.onStart();
      ((AppCompatActivity) requireActivity()).setSupportActionBar(
          binding.toolbar);
      ((AppCompatActivity) requireActivity()).getSupportActionBar()
          .setDisplayHomeAsUpEnabled(true);
      ((AppCompatActivity) requireActivity()).getSupportActionBar()
          .setDisplayShowHomeEnabled(true);
      ((MainActivity) requireActivity()).setTopViewVisible(false);
      ((MainActivity) requireActivity()).toggleBottomView(false);
      setHasOptionsMenu(true);
      dndViewModel.setAccountId(dndPreferences.getSessionToken());
      dndViewModel.setSessionId(dndPreferences.getTimeZone());
      // The three LiveData fields must be assigned before the list observer can reach the
      // observers that use them.
      dndLiveData = dndViewModel.getDndSession();
      untilOffLiveData = dndViewModel.getLatestSession();
      toggleLiveData = dndViewModel.getDndStatus();
      // LiveData ignores a repeat observe of the same observer with the same owner, so this and
      // the later calls attach each link once per view; new values then arrive through that
      // subscription.
      dndViewModel.getDndSessions().observe(getViewLifecycleOwner(),
            dndListObserver);
      // Offline, only a snackbar is shown; the fetch below is still enqueued.
      if (NetworkUtils.isNetworkConnected(requireContext())) {
         dndViewModel.setRefreshEnabled(true);
         loadingLiveData.setValue(true);
      } else
         SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg,
               0);



      // On failure an EOFException resets the view model; on a non-null body the view model is
      // reset and a non-empty array passed to removeDndSessions. Both paths re-observe the list if
      // the view still exists and clear loading.
      dndViewModel.getDndSettings().enqueue(new Callback<DndSessionInfo[]>() {
         @Override
         public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {
            Logger.log("error:" + call);
            if(t instanceof EOFException)
            {
               dndViewModel.reset();
            }
            if(viewActive)
            dndViewModel.getDndSessions()
                .observe(getViewLifecycleOwner(), dndListObserver);
            loadingLiveData.setValue(false);
         }

         @Override
         public void onResponse(Call<DndSessionInfo[]> call,
                                Response<DndSessionInfo[]> response) {
            Logger.log("response received for Dnds");
            if (response.body() != null) {
               Logger.log(response.raw().message());
               dndViewModel.reset();
               if(response.body().length > 0)
               dndViewModel.removeDndSessions(response.body());
            }
            if(viewActive)
            dndViewModel.getDndSessions()
                  .observe(getViewLifecycleOwner(), dndListObserver);
            loadingLiveData.setValue(false);
         }
      });


      binding.toolbar.setNavigationOnClickListener(view -> exitScreen());
      int osVersion = android.os.Build.VERSION.SDK_INT;
      // setLetterSpacing exists from API 21, hence the version check.
      if(osVersion >= Build.VERSION_CODES.LOLLIPOP) {
         binding.endTimeText.setLetterSpacing(-0.01f);
         binding.label.setLetterSpacing(-0.01f);
         binding.daysText.setLetterSpacing(-0.01f);
         binding.footerText.setLetterSpacing(-0.01f);
         binding.repeatText.setLetterSpacing(-0.01f);
         binding.enableText.setLetterSpacing(-0.01f);
         binding.descriptionText.setLetterSpacing(-0.01f);
         binding.summaryText.setLetterSpacing(-0.01f);
      }
   }

   @Override
   public void onStop() {
      // Flushes a pending delayed save before the fragment stops; saveDndSettings itself does
      // nothing when idle.
      saveDndSettings();
      super.onStop();
   }

   public OnBackPressedCallback backPressedCallback;

   @Override
   public void onViewCreated(@NonNull View view,
                             @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Registered with the view lifecycle owner so the callback goes away with the view; it
      // starts enabled, so while the view exists each back press goes through exitScreen.
      backPressedCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            exitScreen();
         }
      };

      requireActivity().getOnBackPressedDispatcher()
          .addCallback(getViewLifecycleOwner(), backPressedCallback);
   }

   /**
    * Reacts to focus changes on the two mode radio buttons.
    */
   public void onOptionFocusChanged(View view, boolean hasFocus) {
      switch (view.getId()) {
         // Gaining focus on the one-hour option lets updateTimerUi decide on a save and sets hours
         // to 1 if it was 0; losing focus hides the end time, disables both controls, resets hours
         // to 1 and schedules a save.
         case R.id.one_hour_radio_button:
            if (hasFocus) {
               updateTimerUi(false, hasFocus);
               if (hours == 0) hours = 1;
            } else {
               binding.repeatText.setVisibility(View.GONE);
               binding.footerText.setVisibility(View.GONE);
               binding.titleText.setEnabled(false);
               binding.subtitleText.setEnabled(false);
               hours = 1;
               scheduleSave();
            }
            break;
         case R.id.until_turn_off_radio_button:
            // Choosing the open-ended option unchecks and locks the timed switch and hides its end
            // time; leaving it unlocks the switch and shows the end time only if the switch is
            // checked.
            if (hasFocus) {
               if (binding.enableSwitch.isChecked()) binding.enableSwitch.setChecked(false);
               binding.enableSwitch.setEnabled(false);
               binding.enableSwitch.setClickable(false);
               binding.repeatText.setVisibility(View.GONE);
               binding.footerText.setVisibility(View.GONE);
               binding.titleText.setEnabled(false);
               binding.subtitleText.setEnabled(false);
            } else {
               boolean checked = binding.enableSwitch.isChecked();
               binding.enableSwitch.setEnabled(true);
               binding.enableSwitch.setClickable(true);
               binding.repeatText.setVisibility(checked ? View.VISIBLE :
                     View.GONE);
               binding.footerText.setVisibility(checked ? View.VISIBLE :
                     View.GONE);
            }
            // A save is scheduled only when the stored active flag differs from the new focus
            // state, and the flag is then updated to match.
            Boolean isActive = dndViewModel.getDndActive().getValue();
            if (isActive != hasFocus) {
               scheduleSave();
               dndViewModel.setDndActive(hasFocus);
            }
            break;
      }
   }
}
