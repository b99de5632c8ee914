/*
 * Lets the user create a sleep entry or edit one passed in the arguments, then validates it and
 * saves it with an optional photo. onCreate reads the arguments. onActivityCreated binds the views
 * and fills them either from the entry or from today's midnight. The rating bar, date picker,
 * photo result and timer view then feed the shared fields startEpoch, endEpoch, sleepQuality and
 * isImageChanged. saveSleep reads those fields, starts the photo calls and hands SleepDataHandler
 * a save whose callback is onSaveResult. The host activity must implement FragmentNavigator,
 * SelectionStore and DashboardListener.
 */
package app.sleep.history;

import app.util.ScreenTracker;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.api.AppContext;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.databinding.BaseHubbleFragment;
import app.data.repository.ImageRepository;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.util.AppSettings;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.tracker.cache.TrackerImageDetail;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.SelectionStore;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.sleep.SleepNestedScrollView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.base.BaseDateTime;

public class AddEditSleepFragment extends BaseHubbleFragment implements View.OnClickListener, Injectable {

    public ImageViewerManager imageLoader = new ImageViewerManager();
    public FragmentNavigator listener;
    public Context context;
    /**
     * Both formatters are fixed to English, so month names do not follow the device locale;
     * dateFormat fills the header date and shortDateFormat fills the start and end day labels.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    public SelectionStore callback;
    public DashboardListener sleepCallback;
    public CircularProgressTimerView progressTimerView;
    public TextView trackerDateText;
    public TextView startDateText, endDateText;
    public TextView totalSleepText;
    public TextView startText, endText;
    public EditText notesEditText;
    public SleepMetaData sleepMetaData;
    public CircleImageView profileImage;
    public String babyName, dateArgument;
    public String addPicUri;
    public CircleImageView babyImage;
    /**
     * Rating from the RatingBar; it stays 0 until the user rates or an existing entry supplies its
     * own quality, and saveSleep reads it only at save time.
     */
    public float sleepQuality = 0;
    public String profileId;
    /**
     * Session start and end in epoch seconds, cast to int; saveSleep validates and saves exactly
     * these two values.
     */
    public int startEpoch, endEpoch;
    /**
     * Non-null only when the arguments carried a photo for the entry being edited; saveSleep uses
     * it to choose between updating that photo and uploading a new one.
     */
    public ImageDetail imageDetail = null;
    public SleepViewModel viewModel;
    /**
     * isFinished makes onSaveResult act once, until onResume clears it; isImageChanged is set when
     * a photo is picked or passed in, and tells saveSleep to send it.
     */
    public boolean isFinished = false, isImageChanged = false;
    public Button uploadButton;
    public SleepNestedScrollView scrollRootView;

    @Inject
    public AppPreferences preferences;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public ImageRepository sleepDataSource;

    @Inject
    public SleepWidgetHelper sleepRepository;

    @Inject
    public SleepDataHandler sleepSaver;

    @Inject
    public AppSettings userSession;

    @Inject
    public AnalyticsLogger analyticsLogger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys leave sleepMetaData and imageDetail null; a null sleepMetaData puts the
            // screen in new-entry mode, and a null imageDetail means there is no stored photo.
            Serializable serializable = bundle.getSerializable("sleep_tracker");
            Serializable imageDetail = bundle.getSerializable("sleep_image_key");
            babyName = bundle.getString("baby_name");
            dateArgument = bundle.getString("");
            addPicUri = bundle.getString("add_pic_uri");
            if (serializable != null) {
                // The cast throws ClassCastException if the argument holds some other Serializable
                // type.
                this.sleepMetaData = (SleepMetaData) serializable;
            }
            if (imageDetail != null) {
                this.imageDetail = (ImageDetail) imageDetail;
            }
        }
        imageLoader.recycleBitmaps();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_sleep, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and must exist before saveSleep passes it to
        // SleepDataHandler.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);
        // ProfileSpinnerListener writes this key, so the entry belongs to the child profile last
        // picked in the tracker's spinner.
        profileId = preferences.getString("selected_profile", "selected_profile");
        View rootView = requireView();
        scrollRootView = rootView.findViewById(R.id.sleep_scroll_root_view);
        profileImage = rootView.findViewById(R.id.tracker_profile_image);
        TextView babyNameText = rootView.findViewById(R.id.baby_name);
        ImageView calendarImg = rootView.findViewById(R.id.tracker_calender);
        TextView trackerNeText = rootView.findViewById(R.id.tracker_date);
        trackerDateText = rootView.findViewById(R.id.tracker_date_text);
        startDateText = rootView.findViewById(R.id.start_date);
        endDateText = rootView.findViewById(R.id.end_date);
        startText = rootView.findViewById(com.zenvivio.libm2m.R.id.start);
        endText = rootView.findViewById(com.zenvivio.libm2m.R.id.end);
        progressTimerView = rootView.findViewById(R.id.circularProgressTimerView);
        totalSleepText = rootView.findViewById(R.id.total_sleep_time);
        TextView sleepRate = rootView.findViewById(R.id.sleep_rate_text);
        RatingBar ratingBar = rootView.findViewById(R.id.sleep_rating);
        babyImage = rootView.findViewById(R.id.baby_image);
        // This upload icon stays unless an existing photo or a passed URI replaces it below.
        babyImage.setImageResource(R.drawable.ic_upload_sleep);
        uploadButton = rootView.findViewById(R.id.image_upload_button);

        babyImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(babyName))
            babyNameText.setText(babyName);

        calendarImg.setOnClickListener(this);
        trackerNeText.setOnClickListener(this);
        trackerDateText.setOnClickListener(this);

        progressTimerView.setOnTimeChangedListener(new SleepTimerListener(this));
        // While the circular timer is being dragged, scrolling is turned off so the scroll view
        // does not take over the gesture; scrolling is turned back on when dragging stops.
        progressTimerView.setOnTimeChangeProgress(dragging -> {
            scrollRootView.setAllowScroll(!dragging);
        });

        sleepRate.setText(getString(R.string.sleep_rate_text, babyName));
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> sleepQuality = rating);

        notesEditText = rootView.findViewById(R.id.tracker_notes);
        Bitmap profileBitmap = NorleRaUtil.loadProfileImage(profileId);
        if (profileBitmap != null) {
            profileImage.setImageBitmap(profileBitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        if (sleepMetaData != null) {
            // This header text is replaced below by startCal, which is the start day at 00:00:00,
            // written in the same format.
            trackerDateText.setText(NorleRaUtil.formatEpochSeconds(sleepMetaData.getStartEpochValue(), dateFormat));
            BaseDateTime datetime = NorleRaUtil.toDateTime(sleepMetaData.getStartEpochValue());
            // Dividing by 1000 turns milliseconds into the seconds used by the timer view and by
            // saveSleep.
            startEpoch = (int) (datetime.getMillis() / 1000);
            BaseDateTime endDatetime = NorleRaUtil.toDateTime(sleepMetaData.getEndEpochValue());
            endEpoch = (int) (endDatetime.getMillis() / 1000);
            sleepQuality = sleepMetaData.getSleepQuality();

            // startCal and endCal only drive the date labels. startTime and endTime come from
            // SleepUtil and go to the timer view together with the two epochs.
            Calendar startCal = Calendar.getInstance(Locale.ENGLISH);
            startCal.setTimeInMillis(datetime.getMillis());
            startCal.set(Calendar.HOUR_OF_DAY, 0);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            int startTime = SleepUtil.getMidNiteTimeOfDateLocalSecond(datetime.getMillis());

            Calendar endCal = Calendar.getInstance(Locale.ENGLISH);
            endCal.setTimeInMillis(endDatetime.getMillis());
            endCal.set(Calendar.HOUR_OF_DAY, 0);
            endCal.set(Calendar.MINUTE, 0);
            endCal.set(Calendar.SECOND, 0);
            int endTime = SleepUtil.getMidNiteTimeOfDateLocalSecond(endDatetime.getMillis());

            progressTimerView.setTimes(startTime, endTime, startEpoch, endEpoch);
            trackerDateText.setText(NorleRaUtil.formatMillis(startCal.getTimeInMillis(), dateFormat));
            startDateText.setText(NorleRaUtil.formatMillis(startCal.getTimeInMillis(), shortDateFormat));
            // When SleepUtil returns the same value for both epochs, only the start label is
            // shown; otherwise the end label shows endCal's day.
            if (startTime == endTime) {
                endDateText.setVisibility(View.GONE);
            } else {
                endDateText.setText(NorleRaUtil.formatMillis(endCal.getTimeInMillis(), shortDateFormat));
            }
            ratingBar.setRating(sleepQuality);
            // Notes stored as the literal text "null" or "nill", in any letter case, are treated
            // as empty and are not shown.
            if (!TextUtils.isEmpty(sleepMetaData.getNotes()) && !sleepMetaData.getNotes().equalsIgnoreCase("null")
                    && !sleepMetaData.getNotes().equalsIgnoreCase("nill"))
                notesEditText.setText(sleepMetaData.getNotes());
            // With a photo attached, a local file at imgPath (built from profileId and the start
            // epoch) is tried first and scaled to the thumbnail size. If it does not load, Picasso
            // fetches imageDetail.name and shows the timeline icon as placeholder and on error.
            if (imageDetail != null) {
                uploadButton.setText(R.string.edit_photo);
                int imageSize = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);

                String imgPath = new StringBuilder("").append(TrackerUtil.a(profileId, sleepMetaData.getStartEpochValue(), 0)).toString();
                Bitmap thumbnailBitmap = ImageViewerManager.loadLocalImage(requireContext(), imgPath, imageSize);
                if (thumbnailBitmap != null) {
                    Bitmap rotatedBitmap = Bitmap.createScaledBitmap(thumbnailBitmap, imageSize, imageSize, true);
                    babyImage.setImageBitmap(rotatedBitmap);
                } else {
                    Picasso.get().load(imageDetail.name)
                            .placeholder(R.drawable.ic_sleep_timeline)
                            .resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size)
                            .error(R.drawable.ic_sleep_timeline).into(babyImage);
                }
            }
        } else {
            // A new entry starts with start and end both set to today's local midnight, so
            // saveSleep rejects it with the first validation message until the two differ.
            Calendar calStart = Calendar.getInstance();
            calStart.set(Calendar.HOUR_OF_DAY, 0);
            calStart.set(Calendar.MINUTE, 0);
            calStart.set(Calendar.SECOND, 0);
            startEpoch = endEpoch = (int) (calStart.getTimeInMillis() / 1000);
            progressTimerView.setParameterForNew(startEpoch);
            trackerDateText.setText(NorleRaUtil.formatMillis(calStart.getTimeInMillis(), dateFormat));
            startDateText.setText(NorleRaUtil.formatMillis(calStart.getTimeInMillis(), shortDateFormat));
            endDateText.setVisibility(View.GONE);
        }
        // A URI passed in the arguments counts as a changed photo: it is shown now, and saveSleep
        // sends it for either a new or an existing entry.
        if (!TextUtils.isEmpty(addPicUri)) {
            Uri resultUri = Uri.parse(addPicUri);
            if (resultUri != null) {
                imageLoader.loadThumbnail(requireContext(), resultUri.getPath(), babyImage);
                isImageChanged = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing 0, which equals View.VISIBLE, shows the host's save action again; clearing
        // isFinished lets the next save result be handled.
        if (sleepCallback != null)
            sleepCallback.setSaveVisibility(0);
        isFinished = false;
        analyticsLogger.logScreen(getActivity(), "Sleep Update");
    }

    @Override
    public void onAttach(Context context) {
        // The three casts throw ClassCastException if the host activity lacks any of these
        // interfaces. The stored context is later used for the date picker, onBackPressed and the
        // snackbars.
        super.onAttach(context);
        this.context = context;
        listener = (FragmentNavigator) context;
        callback = (SelectionStore) context;
        sleepCallback = (DashboardListener) context;
    }

    /**
     * Callback for every save started in saveSleep. It closes the progress dialog. On success it
     * sets isFinished, calls the activity's onBackPressed and shows the success snackbar on the
     * navigator's root layout. On failure it shows the error snackbar and leaves the screen open
     * for another try. Once isFinished is set, later calls only close the dialog and send the
     * widget update time, which is sent whatever the result.
     */
    public final void onSaveResult(boolean result) {
        NorleRaUtil.dismissProgressDialog();
        NorleRaUtil.dismissProgressDialog();
        if (!isFinished) {
            if (result) {
                isFinished = true;
                ((Activity) context).onBackPressed();
                NorleRaUtil.showStatusSnackbar(context, false, listener.getRootLayout(),
                        AppContext.appContext.getString(R.string.sleep_success_msg), null, null);

            } else {
                NorleRaUtil.showStatusSnackbar(context, true, listener.getRootLayout(),
                        AppContext.appContext.getString(R.string.sleep_error_msg), null, null);
            }
        }
        sleepRepository.sendUpdateTime(AppContext.appContext);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_image:
                // Tapping the thumbnail opens the stored photo's url full screen when the entry
                // has a photo; otherwise it calls showFullScreen with no image.
                if (imageDetail != null)
                    imageLoader.showFullScreenImage(getContext(),
                            babyImage, imageDetail.url);
                else
                    imageLoader.showFullScreen(getContext());
                break;
            case R.id.tracker_calender:
            case R.id.tracker_date:
            case R.id.tracker_date_text:
                // The picker opens on today. Its maximum is now, and its minimum is the date
                // parsed from dateArgument, set only when that parsing gives a date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Date date = NorleRaUtil.parseDate(dateArgument);
                DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, (view, year1, month1, dayOfMonth) -> {
                    // DatePicker months are zero-based, hence month1 + 1: picking the fifth of
                    // March gives month1 = 2 and the text "5/3/" followed by the year. The timer
                    // view receives that day's local midnight in epoch seconds.
                    trackerDateText.setText(new StringBuilder("").append(dayOfMonth).append("/").append(month1 + 1).append("/").append(year1).toString());
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(year1, month1, dayOfMonth, 0, 0, 0);
                    int epoch = (int) (calendar1.getTimeInMillis() / 1000);
                    progressTimerView.setChangeDate(epoch);
                }, year, month, day);
                if (date != null) {
                    Calendar minDate = Calendar.getInstance();
                    minDate.setTime(date);
                    dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                }
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.image_upload_button:
                CropImage.a().a(getContext(), this, true);
                break;
        }
    }

    /**
     * Only request code 203 is handled. With RESULT_OK and a non-null URI, the new photo is shown
     * and isImageChanged is set so saveSleep sends it. A null URI changes nothing, and for result
     * code 204 only result.c() is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImageView.b_2 result = CropImage.a(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.g();
                if (resultUri == null) {
                    return;
                }
                imageLoader.loadThumbnail(requireContext(), resultUri.getPath(), babyImage);
                isImageChanged = true;
            } else if (resultCode == 204) {
                result.c();
            }
        }
    }

    /**
     * Saves along one of three paths. An existing entry with the same start and end passes only
     * quality and notes to updateSleepMetaData. An existing entry whose range moved calls
     * updateSleepRange first and saves the session only if that succeeds. A new entry saves the
     * session directly. In every path the photo calls come before the save and are keyed by
     * startEpoch.
     */
    public void saveSleep() {
        hideKeyboard();
        // Because start and end must also differ, this check amounts to end being later than
        // start; an untouched new entry, with both at midnight, gets the first validation message.
        if ((startEpoch != 0 || endEpoch != 0) && (endEpoch >= startEpoch) && startEpoch != endEpoch) {
            // The limit is 18 * 3600 = 64,800 seconds. From 22:00 to 17:00 the next day is 68,400
            // seconds and is refused, while 22:00 to 07:00 is 32,400 seconds and passes.
            if ((endEpoch - startEpoch) > (18 * 3600)) {
                NorleRaUtil.showSnackbar(getActivity(), listener.getRootLayout(),
                        getString(R.string.sleep_validation_msg_two), null, null);
            } else if (endEpoch > (System.currentTimeMillis() / 1000) || startEpoch > (System.currentTimeMillis() / 1000)) {
                // Either epoch being later than the current time in seconds marks a future
                // session, which is refused.
                NorleRaUtil.showSnackbar(getActivity(), listener.getRootLayout(),
                        getString(R.string.sleep_validation_msg_three), null, null);
            } else {
                // The progress dialog shown here stays up until onSaveResult closes it.
                NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
                IterableManager.getInstance().trackNorleRaEvent(200, null, null);

                if (sleepMetaData != null) {
                    if (sleepMetaData.getStartEpochValue() == startEpoch
                            && sleepMetaData.getEndEpochValue() == endEpoch) {
                        // For a changed photo, an existing image is updated by its uuid; with no
                        // stored photo, a new image is uploaded under startEpoch.
                        if (isImageChanged)
                            if (imageDetail != null)
                                imageLoader.updateImage(sleepDataSource, userSession.getAuthToken(), getActivity().getApplication(),
                                        profileId, startEpoch, 0, imageDetail.uuid.toString());
                            else
                                imageLoader.uploadNewImage(getActivity().getApplication(), userSession.getAuthToken(), sleepDataSource,
                                        profileId, startEpoch, 0, TrackerImageDetail.getInstance().getSleepImages());
                        sleepSaver.updateSleepMetaData(profileId, sleepMetaData, sleepQuality, notesEditText.getText().toString(),
                                viewModel, this, this::onSaveResult);
                    } else {
                        if (imageDetail != null) {
                            // A moved start with a stored photo sends the new and old start epochs
                            // to updateOrDeleteImage, together with isImageChanged, the url and
                            // the uuid. If the start is unchanged, only a changed photo is
                            // uploaded.
                            if (sleepMetaData.getStartEpochValue() != startEpoch)
                                imageLoader.updateOrDeleteImage(getActivity().getApplication(), userSession.getAuthToken(),
                                        sleepDataSource, profileId, startEpoch, sleepMetaData.getStartEpochValue(),
                                        0, TrackerImageDetail.getInstance().getSleepImages(), isImageChanged,
                                        imageDetail.url, imageDetail.uuid);
                            else if (isImageChanged)
                                imageLoader.uploadNewImage(getActivity().getApplication(), userSession.getAuthToken(), sleepDataSource,
                                        profileId, startEpoch, 0, TrackerImageDetail.getInstance().getSleepImages());
                        } else if (isImageChanged)
                            imageLoader.uploadNewImage(getActivity().getApplication(), userSession.getAuthToken(), sleepDataSource,
                                    profileId, startEpoch, 0, TrackerImageDetail.getInstance().getSleepImages());

                        // The session is saved only after updateSleepRange reports success; a
                        // failure goes straight to onSaveResult(false), so the error snackbar
                        // shows and the screen stays open.
                        sleepSaver.updateSleepRange(profileId, sleepMetaData, startEpoch, endEpoch, viewModel, this, result -> {
                            if (result) {
                                sleepSaver.saveSleepSession(profileId, startEpoch, endEpoch, sleepQuality, notesEditText.getText().toString(), false,
                                        viewModel, AddEditSleepFragment.this, AddEditSleepFragment.this::onSaveResult);
                                analyticsLogger.logEvent("tracker_sleep");
                            } else
                                AddEditSleepFragment.this.onSaveResult(false);
                        });
                    }
                } else {
                    // For a new entry, a picked photo is uploaded under startEpoch before the
                    // session is saved.
                    if (isImageChanged)
                        imageLoader.uploadNewImage(getActivity().getApplication(), userSession.getAuthToken(), sleepDataSource,
                                profileId, startEpoch, 0, TrackerImageDetail.getInstance().getSleepImages());
                    sleepSaver.saveSleepSession(profileId, startEpoch, endEpoch, sleepQuality, notesEditText.getText().toString(), false,
                            viewModel, AddEditSleepFragment.this, AddEditSleepFragment.this::onSaveResult);
                    analyticsLogger.logEvent("tracker_sleep");
                }
                // This runs within saveSleep for every accepted save with a new photo, whatever
                // the later save result: startEpoch is passed to the host's SelectionStore and the
                // photo event is logged.
                if (isImageChanged) {
                    callback.toggleSelection(startEpoch);
                    analyticsLogger.logBabyImage("sleep");
                }
            }
        } else {
            NorleRaUtil.showSnackbar(getActivity(), listener.getRootLayout(),
                    getString(R.string.sleep_validation_msg_one), null, null);
        }
    }

    /**
     * saveSleep calls this first; the keyboard is hidden only when the notes field holds focus.
     */
    public void hideKeyboard() {
        if (notesEditText.hasFocus()) NorleRaUtil.hideKeyboard(notesEditText);
    }
}
