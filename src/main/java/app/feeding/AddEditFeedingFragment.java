/*
 * Android fragment that adds a new feeding entry or edits an existing one for the selected
 * profile, using one of three swappable forms: breast, bottle or solid. onCreate reads the entry,
 * its image detail, the baby name and the timeline times from the arguments. onActivityCreated
 * then binds the shared header, fills date and time from the entry or from now, and inflates the
 * matching form into feedingContentLayout. onClick routes every tap. The public saveFeeding checks
 * the active form and builds a FeedingData, and saveFeedingData updates, re-times or adds it,
 * uploads any image, schedules a reminder and closes through handleSaveResult.
 */
package app.feeding;

import app.util.ScreenTracker;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.norlera.common.BottomArticlesHost;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.feeding.widget.FeedingWidget;
import app.ui.BaseFragment;
import app.tracker.image.SelectionStore;
import app.tracker.image.ImageViewerManager;
import app.scroll.OffsetListener;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.util.AppSettings;
import app.api.AppContext;
import app.storage.PrefsStore;
import app.tracker.cache.TrackerImageDetail;
import app.data.repository.ImageRepository;
import app.prenatal.profile.filter.NumberRangeFilter;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.inject.Inject;

public class AddEditFeedingFragment extends BaseFragment implements View.OnClickListener, Injectable {
    private static final String MOOD_LIKE = "Liked\u00a0it";
    private static final String MOOD_HATE = "Hated\u00a0it";
    private static final String MOOD_ALLERGIC = "Allergic\u00a0reaction";

    /**
     * The two public keys carry the latest and the previous-latest timeline entry times.
     * scheduleFeedingReminder compares them with entry timestamps multiplied by 1000, so they are
     * read as epoch milliseconds.
     */
    public static final String LATEST_PREV_ENTRY_TIME_ARGS = "latest_prev_entry_time";
    public static final String LATEST_ENTRY_TIME_ARGS = "latest_entry_time";
    private static final String ARG_ADD_PIC_URI = "add_pic_uri";
    private static final String ARG_FEEDING_IMAGE = "feeding_image_key";
    private static final String ARG_FEEDING_TRACKER = "feeding_tracker";
    private static final String ARG_BABY_NAME = "baby_name";
    /**
     * The value under this key is read into saveDate in onCreate and later parsed to set the
     * earliest date the date picker allows.
     */
    public static final String ARG_FEEDING_DATASET = "";
    /**
     * View references shared by all three forms are bound once in onActivityCreated.
     */
    public CircleImageView babyImageView;
    public Button breastTabButton;
    public Button bottleTabButton;
    public Button solidTabButton;
    public Button imageUploadButton;
    public TextView dateTextView;
    public Button leftSideButton;
    public Button rightSideButton;
    /**
     * The form-specific inputs below are bound only when their form is inflated, so they stay null
     * until that form has been shown. After a tab switch they still point at the views of the
     * previous form, which have been removed.
     */
    public EditText leftMinutesInput;
    public EditText leftSecondsInput;
    public EditText rightMinutesInput;
    public EditText rightSecondsInput;
    public EditText bottleMinutesInput;
    public EditText bottleSecondsInput;
    public EditText notesEditText;
    public TextView timeTextView;
    public ImageButton fruitButton;
    public ImageButton cerealButton;
    public ImageButton veggiesButton;
    public ImageButton meatButton;
    public ImageButton riceButton;
    public ImageButton juiceButton;
    public ImageButton breadButton;
    public ImageButton dairyButton;
    public ImageButton fishButton;
    public ImageButton otherButton;
    public ImageButton likeButton;
    public ImageButton hateButton;
    public ImageButton allergicButton;
    public TextView quantityTextView;
    public FrameLayout feedingContentLayout;
    public RulerValuePicker rulerPicker;
    /**
     * Set only by the ruler picker's onOffsetStart callback. A value of zero blocks a bottle save
     * with a validation message.
     */
    public float bottleQuantity;

    /**
     * mArgs supplies only the selected profile id. settingsStore, of the same type, holds the
     * reminder settings and the feedback flag.
     */
    @Inject
    public AppPreferences mArgs;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public ImageRepository imageRepository;

    @Inject
    public AppPreferences settingsStore;

    @Inject
    public AppSettings userSession;

    @Inject
    public AnalyticsLogger analyticsLogger;

    public String logTag = AddEditFeedingFragment.class.getName();
    public Context mContext;
    public FeedingViewModel feedingViewModel;
    public String userToken;
    /**
     * Set when a new picture comes from the arguments or from a successful crop. saveFeedingData
     * uploads or updates the image only while this is true.
     */
    public boolean isImageChanged = false;
    /**
     * Food subtypes in the order they were tapped. It is kept in step with the selected state of
     * the food buttons by toggleFoodSelection.
     */
    public List<String> selectedSolidFoods = new ArrayList<>();
    /**
     * The entry time in epoch seconds. It is seeded from the edited entry or by the date picker,
     * but every save recomputes it by parsing the date and time text views, so that text is what
     * counts.
     */
    public int feedingDateInt = 0;
    public CircleImageView profileImageView;
    /**
     * Decides which branch saveFeeding runs. Each show*Form method sets it together with inflating
     * its layout, so the branch always matches the inputs currently bound.
     */
    public NorleRaUtil.TrackingType feedingViewType = NorleRaUtil.TrackingType.MOTHER_MILK;
    /**
     * showBottleForm always resets this to Bottle. It is passed as the third FeedingData
     * constructor argument for bottle saves.
     */
    public String selectedBottleType = NorleRaUtil.FoodType.Bottle.toString();
    /**
     * The bottle milk subtype. It defaults to formula and changes only when one of the radio
     * buttons becomes checked.
     */
    public String selectedFoodType = NorleRaUtil.FoodSubType.FormulaMilk.toString();
    public int leftSeconds;
    public int rightSeconds;
    /**
     * Stays null until a mood is tapped or restored. It is saved as the solid entry's comments, so
     * a save without a mood stores null there.
     */
    public String selectedMood;
    /**
     * Null means add mode. When set, the entry is being edited, and its feedingType field is used
     * throughout as the entry's epoch-seconds timestamp.
     */
    public FeedingData feedingData = null;
    public String profileId;
    /**
     * The unit label passed to formatSmallUnit. The metric branch of showBottleForm sets it
     * explicitly.
     */
    public String unitName = "";
    public String unitPreference = "standard";
    /**
     * Both default to 0 when the arguments lack them, because Bundle.getLong returns 0 for a
     * missing key.
     */
    public long latestDailyTimelineEntryTime = 0;
    public long latestDailyTimelinePrevEntryTime = 0;
    public FragmentNavigator listener;
    public DashboardListener dashboardListener;
    public BottomArticlesHost bottomArticlesHost;
    public String mBabyName;
    /**
     * This and the other host interfaces are the attaching activity itself, cast in onAttach.
     */
    public SelectionStore selectionStore;
    public ImageViewerManager imageUploader = new ImageViewerManager();
    public String saveDate;
    /**
     * Image metadata for an entry being edited. When it is non-null, the photo is replaced rather
     * than newly uploaded, and the thumbnail is tapped to view it full screen.
     */
    public ImageDetail imageDetail = null;
    public String addPicUri;
    /**
     * Latches after the first successful save result so that later emissions from the observed
     * LiveData cannot navigate back twice. onResume clears it.
     */
    public boolean mIsUpdating = false;

    /**
     * Builds the shared header, then branches on feedingData. In edit mode it restores the date,
     * time, notes, image and form. In add mode it shows the breast form stamped with the current
     * time. It runs after onCreate has read the arguments and depends on the fields onCreate set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // profileId falls back to the literal "selected_profile" when no profile is stored. Every
        // save and image call uses this id.
        userToken = userSession.getAuthToken();
        profileId = mArgs.getString("selected_profile", "selected_profile");
        feedingViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);
        View contentView = requireView();
        NestedScrollView containerLayout = contentView.findViewById(R.id.scroll_root_view);
        profileImageView = contentView.findViewById(R.id.tracker_profile_image);
        dateTextView = contentView.findViewById(R.id.tracker_date_text);
        timeTextView = contentView.findViewById(R.id.tracker_time_text);
        feedingContentLayout = contentView.findViewById(R.id.feeding_content);
        babyImageView = contentView.findViewById(R.id.baby_image);
        // The upload icon is the default thumbnail. Edit mode or a passed-in picture may replace
        // it further down.
        babyImageView.setImageResource(R.drawable.ic_upload_feeding);
        imageUploadButton = contentView.findViewById(R.id.image_upload_button);

        babyImageView.setOnClickListener(this);
        imageUploadButton.setOnClickListener(this);

        notesEditText = contentView.findViewById(R.id.tracker_notes);
        View notesDetailLayout = contentView.findViewById(R.id.tracker_notes_layout);
        notesDetailLayout.setVisibility(View.VISIBLE);
        breastTabButton = contentView.findViewById(R.id.feeding_breast_btn);
        bottleTabButton = contentView.findViewById(R.id.feeding_bottle_btn);
        solidTabButton = contentView.findViewById(R.id.feeding_solid_btn);

        // A stored profile bitmap is shown when present. Otherwise a bundled drawable is used.
        Bitmap profileImage = NorleRaUtil.loadProfileImage(profileId);
        if (null != profileImage) {
            profileImageView.setImageBitmap(profileImage);
        } else {
            profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        // The calendar icon, the date row and the date text all route to the same date-picker case
        // in onClick. The clock, time row and time text work the same way for the time picker.
        contentView.findViewById(R.id.tracker_calender).setOnClickListener(this);
        contentView.findViewById(R.id.tracker_date).setOnClickListener(this);
        dateTextView.setOnClickListener(this);

        contentView.findViewById(R.id.tracker_clock).setOnClickListener(this);
        contentView.findViewById(R.id.tracker_time).setOnClickListener(this);
        timeTextView.setOnClickListener(this);

        breastTabButton.setOnClickListener(this);
        bottleTabButton.setOnClickListener(this);
        solidTabButton.setOnClickListener(this);

        // The baby name label keeps its layout default when no name was passed.
        if (!TextUtils.isEmpty(mBabyName)) {
            TextView tvBabyName = (TextView) contentView.findViewById(R.id.baby_name);
            tvBabyName.setText(mBabyName);
        }

        // Both text views are rendered from the entry's epoch-seconds timestamp, one with a
        // day/month/year pattern and one with the class's time pattern. saveFeeding later joins
        // and parses the two.
        if (null != feedingData) {
            dateTextView.setText(NorleRaUtil.formatEpochSeconds(feedingData.feedingType, new SimpleDateFormat("dd/MM/yyyy",
                    Locale.ENGLISH)));
            timeTextView.setText(NorleRaUtil.formatEpochSeconds(feedingData.feedingType, new SimpleDateFormat("",
                    Locale.ENGLISH)));
            // Seeds feedingDateInt with the original timestamp. saveFeedingData compares the
            // recomputed value with feedingData.feedingType to tell an in-place update from a
            // re-timed entry.
            feedingDateInt = feedingData.feedingType;

            // notes
            if (!TextUtils.isEmpty(feedingData.feedingSource) && !feedingData.feedingSource.equalsIgnoreCase("null")) {
                // feedingSource holds the notes text. An empty value or the literal string "null"
                // leaves the notes box blank.
                notesEditText.setText(feedingData.feedingSource);
            }

            // A locally cached file named by TrackerUtil.getImageFileName for this profile and
            // timestamp is preferred, scaled to a square of the thumbnail dimension. When no local
            // bitmap loads, Picasso fetches imageDetail.name and shows the feeding drawable as
            // placeholder and on error.
            if (null != imageDetail) {
                imageUploadButton.setText(R.string.edit_photo);
                int length = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                Context context = requireContext();
                String path = new StringBuilder("").append(TrackerUtil.getImageFileName(feedingData.profileId,
                        feedingData.feedingType, 2)).toString();
                Bitmap bitMap = ImageViewerManager.loadLocalImage(context, path, length);
                if (bitMap != null) {
                    bitMap = Bitmap.createScaledBitmap(bitMap, length, length, true);
                    babyImageView.setImageBitmap(bitMap);
                } else {
                    Picasso.get().load(imageDetail.name).placeholder(R.drawable.ic_feeding_timeline).resizeDimen(R.dimen.thumbnail_image_size,
                            R.dimen.thumbnail_image_size).error(R.drawable.ic_feeding_timeline).into(babyImageView);
                }
            }

            // Picks the form from the stored food type. Only Breast, Bottle and Solid have cases,
            // so any other value inflates no form, and feedingViewType keeps its MOTHER_MILK
            // default.
            NorleRaUtil.FoodType foodType = NorleRaUtil.FoodType.fromString(feedingData.feedingDetail);
            switch (foodType) {
                case Breast:
                    showBreastForm();
                    break;
                case Bottle:
                    showBottleForm();
                    break;
                case Solid:
                    showSolidForm();
                    break;
            }
        } else {
            // Add mode opens on the breast tab. Date and time both come from the same current
            // epoch-seconds value, truncated from milliseconds by dividing by 1000.
            showBreastForm();
            dateTextView.setText(NorleRaUtil.formatEpochSeconds((int) (System.currentTimeMillis() / 1000),
                    new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
            timeTextView.setText(NorleRaUtil.formatEpochSeconds((int) (System.currentTimeMillis() / 1000),
                    new SimpleDateFormat("", Locale.ENGLISH)));
        }

        // A picture path passed in the arguments is shown at once and marked as changed, so the
        // first save uploads it even if the user never opens the cropper.
        if (!TextUtils.isEmpty(addPicUri)) {
            Uri uri = Uri.parse(addPicUri);
            if (uri != null) {
                imageUploader.loadThumbnail(requireContext(), uri.getPath(), babyImageView);
                isImageChanged = true;
            }
        }
    }


    /**
     * Receives the crop result. Only request code 203 is handled, and any other request is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203: crop image request, 204: crop image error result
        if (requestCode == 203) {
            // On RESULT_OK, the cropped file's path becomes the thumbnail and isImageChanged is
            // set, so the next save uploads or replaces the stored image.
            CropImageView.CropResult result = CropImage.a(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.g();
                if (resultUri != null) {
                    imageUploader.loadThumbnail(requireContext(), resultUri.getPath(), babyImageView);
                    isImageChanged = true;
                }
            } else if (resultCode == 204) {
                result.c();
            }
        }

    }

    /**
     * The host activity must implement FragmentNavigator, DashboardListener, BottomArticlesHost
     * and SelectionStore. Each cast throws ClassCastException otherwise, which stops the attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        listener = (FragmentNavigator) context;
        dashboardListener = (DashboardListener) context;
        bottomArticlesHost = (BottomArticlesHost) context;
        selectionStore = (SelectionStore) context;
    }

    /**
     * Single click dispatcher for every view that registers this fragment. Form-specific cases
     * work only after the matching form has bound its buttons.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.baby_image:
                if (null != imageDetail) {
                    imageUploader.showFullScreenImage(getContext(), babyImageView, imageDetail.url);
                } else {
                    imageUploader.showFullScreen(getContext());
                }
                break;
            case R.id.image_upload_button:
                Context context = getContext();
                CropImage.a().a(context, this, true);
                break;
            case R.id.feeding_breast_btn:
                showBreastForm();
                break;
            case R.id.feeding_bottle_btn:
                showBottleForm();
                break;
            case R.id.feeding_solid_btn:
                showSolidForm();
                break;
            // The side buttons only flip their selected state here. saveFeeding reads that state
            // to validate and to choose the stored side.
            case R.id.feeding_edit_left_btn:
                leftSideButton.setSelected(!leftSideButton.isSelected());
                break;
            case R.id.feeding_edit_right_btn:
                rightSideButton.setSelected(!rightSideButton.isSelected());
                break;
            // Each food button toggles both its own highlight and its subtype in
            // selectedSolidFoods.
            case R.id.fruit:
                toggleFoodSelection(fruitButton, NorleRaUtil.FoodSubType.Fruits.toString());
                break;
            case R.id.cereal:
                toggleFoodSelection(cerealButton, NorleRaUtil.FoodSubType.Cereals.toString());
                break;
            case R.id.veggies:
                toggleFoodSelection(veggiesButton, NorleRaUtil.FoodSubType.Veggies.toString());
                break;
            case R.id.meat:
                toggleFoodSelection(meatButton, NorleRaUtil.FoodSubType.Meat.toString());
                break;
            case R.id.rice:
                toggleFoodSelection(riceButton, NorleRaUtil.FoodSubType.Rice.toString());
                break;
            case R.id.juice:
                toggleFoodSelection(juiceButton, NorleRaUtil.FoodSubType.Juice.toString());
                break;
            case R.id.bread:
                toggleFoodSelection(breadButton, NorleRaUtil.FoodSubType.Bread.toString());
                break;
            case R.id.dairy:
                toggleFoodSelection(dairyButton, NorleRaUtil.FoodSubType.Dairy.toString());
                break;
            case R.id.fish:
                toggleFoodSelection(fishButton, NorleRaUtil.FoodSubType.Fish.toString());
                break;
            case R.id.other:
                toggleFoodSelection(otherButton, NorleRaUtil.FoodSubType.Other.toString());
                break;
            // The three mood buttons behave as a single choice: the tapped one is selected, the
            // other two are cleared, and selectedMood takes the matching constant.
            case R.id.like:
                selectedMood = MOOD_LIKE;
                likeButton.setSelected(true);
                hateButton.setSelected(false);
                allergicButton.setSelected(false);
                break;
            case R.id.hate:
                selectedMood = MOOD_HATE;
                likeButton.setSelected(false);
                hateButton.setSelected(true);
                allergicButton.setSelected(false);
                break;
            case R.id.allergic:
                selectedMood = MOOD_ALLERGIC;
                likeButton.setSelected(false);
                hateButton.setSelected(false);
                allergicButton.setSelected(true);
                break;
            // The date picker opens on today's date. It is bounded below by saveDate when that
            // parses and above by the current moment, so a future day cannot be chosen.
            case R.id.tracker_date:
            case R.id.tracker_date_text:
            case R.id.tracker_calender:
                Calendar currentDateTime;
                currentDateTime = Calendar.getInstance();
                int year = currentDateTime.get(Calendar.YEAR);
                int month = currentDateTime.get(Calendar.MONTH);
                int dayOfMonth = currentDateTime.get(Calendar.DAY_OF_MONTH);
                Date minDate = NorleRaUtil.parseDate(saveDate);
                DatePickerDialog datePicker = new DatePickerDialog(mContext, R.style.datepicker,
                        (view1, selectedYear, selectedMonth, selectedDay) -> {
                            // DatePickerDialog reports a zero-based month, so the text adds 1; for
                            // example, month index 2 is written as 3.
                            dateTextView.setText(new StringBuilder().append(selectedDay).append("")
                                    .append(selectedMonth + 1).append("/").append(selectedYear).toString());
                            SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                            // Builds UTC midnight of the chosen day and stores it as int epoch
                            // seconds in feedingDateInt. saveFeeding overwrites that value by
                            // re-parsing the date and time text.
                            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            cal.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
                            int ts = (int) (cal.getTime().getTime() / 1000);
                            feedingDateInt = ts;

                        }, year, month, dayOfMonth);
                if (null != minDate) {
                    Calendar currentDate = Calendar.getInstance();
                    currentDate.setTime(minDate);
                    datePicker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
                }
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
                break;
            case R.id.tracker_time_text:
            case R.id.tracker_clock:
            case R.id.tracker_time:
                Calendar currentDate = Calendar.getInstance();
                int hour = currentDate.get(Calendar.HOUR_OF_DAY);
                int minute = currentDate.get(Calendar.MINUTE);
                // The time picker starts at the current hour and minute and follows the device's
                // 24-hour setting.
                TimePickerDialog timePicker = new TimePickerDialog(this.getActivity(), R.style.datepicker,
                        (view1, hourOfDay, minute1) -> {
                            // The picker values are joined as hour:minute without padding, so 9
                            // and 5 give "9:5". That string is parsed and reformatted with the
                            // class's time formats before display.
                            String date = hourOfDay + ":" + minute1;
                            try {
                                Date parsedDate = new SimpleDateFormat("", Locale.ENGLISH).parse(date);
                                SimpleDateFormat targetFormat = new SimpleDateFormat("", Locale.ENGLISH);
                                String formattedDate = targetFormat.format(parsedDate);
                                timeTextView.setText(formattedDate);
                            } catch (ParseException e) {
                                // A parse failure leaves the previous time text in place and only
                                // prints the stack trace.
                                e.printStackTrace();
                            }
                        }, hour, minute, DateFormat.is24HourFormat(mContext));
                timePicker.show();
                break;
        }
    }

    /**
     * Reads the arguments before any view exists, so onActivityCreated can branch on feedingData,
     * imageDetail, addPicUri and mBabyName. Absent objects leave the fields at their null
     * defaults.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            Serializable feedingDataObj = args.getSerializable(ARG_FEEDING_TRACKER);
            Serializable imageDetailObj = args.getSerializable(ARG_FEEDING_IMAGE);
            latestDailyTimelineEntryTime = args.getLong(LATEST_ENTRY_TIME_ARGS);
            latestDailyTimelinePrevEntryTime = args.getLong(LATEST_PREV_ENTRY_TIME_ARGS);
            mBabyName = args.getString(ARG_BABY_NAME);
            saveDate = args.getString(ARG_FEEDING_DATASET);
            addPicUri = args.getString(ARG_ADD_PIC_URI);
            if (feedingDataObj != null) {
                feedingData = (FeedingData) feedingDataObj;
            }

            if (null != imageDetailObj) {
                imageDetail = (ImageDetail) imageDetailObj;
            }
        }
        // The unit preference defaults to "standard". Only "metric" switches the bottle ruler to
        // millilitres.
        unitPreference = PrefsStore.getInstance().getString("unit_pref", "standard");
        // Calls recycleBitmaps on the image manager, which this fragment instance created, before
        // any thumbnail is loaded.
        imageUploader.recycleBitmaps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_edit_feeding, container, false);
    }

    /**
     * Clears the ruler callback before the views go away, so later picker callbacks no longer
     * write into bottleQuantity or the removed quantity label.
     */
    @Override
    public void onDestroyView() {
        if (rulerPicker != null) {
            rulerPicker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each time the screen returns, it passes 0 (the value of View.VISIBLE) to the host's save
     * visibility, hides the settings entry and clears mIsUpdating, so a fresh save result can be
     * handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dashboardListener != null) {
            dashboardListener.setSaveVisibility(0);
        }

        if (bottomArticlesHost != null) {
            bottomArticlesHost.setSettingsVisibility(View.GONE);
        }
        mIsUpdating = false;
        analyticsLogger.logScreen(getActivity(), "Feeding Update");
    }

    /**
     * Checks and saves the active form. Each branch hides the keyboard of a focused field, runs
     * its check, and parses the date and time text into epoch seconds. A time that is not in the
     * past gets a snackbar. Otherwise the branch builds a FeedingData and passes it to
     * saveFeedingData. A parse failure leaves the switch with no message and no save.
     */
    public void saveFeeding() {
        // Only the breast branch uses this flag. The other branches return early with break
        // instead.
        boolean saveStatus = true;
        switch (feedingViewType) {
            case MOTHER_MILK:
                if (leftMinutesInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(leftMinutesInput);
                } else if (leftSecondsInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(leftSecondsInput);
                } else if (rightMinutesInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(rightMinutesInput);
                } else if (rightSecondsInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(rightSecondsInput);
                }
                // The minute and second text of each side is combined by parseMinutes into one int
                // per side. Those values drive both the check and the stored fields.
                leftSeconds = NorleRaUtil.parseMinutes(leftMinutesInput.getText().
                        toString(), leftSecondsInput.getText().toString());
                rightSeconds = NorleRaUtil.parseMinutes(rightMinutesInput.getText().
                        toString(), rightSecondsInput.getText().toString());
                // A breast entry needs at least one side button selected or a positive duration on
                // either side.
                if (!leftSideButton.isSelected() && !rightSideButton.isSelected() && leftSeconds <= 0 &&
                        rightSeconds <= 0) {
                    NorleRaUtil.showSnackbar(getContext(), listener.getRootLayout(),
                            getString(R.string.feeding_breastfeed_validation_msg1), null, null);
                    saveStatus = false;
                }

                if (saveStatus) {
                    // The date and time labels are joined with a space and parsed back into a
                    // Date, so the visible text is what decides the saved timestamp.
                    String dateTime = dateTextView.getText() + " " + timeTextView.getText();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
                    Date date = new Date();
                    try {
                        date = simpleDateFormat.parse(dateTime);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        break;
                    }
                    feedingDateInt = NorleRaUtil.toEpochSeconds2(date);
                    // Only timestamps that isPastTimestamp accepts are saved. Any other time shows
                    // the time validation snackbar.
                    if (NorleRaUtil.isPastTimestamp(feedingDateInt)) {
                        String side = NorleRaUtil.BreastSide.Both.toString();
                        // The side is Both when both sides show use through any mix of button or
                        // duration. For example, left selected with right duration 30 gives Both,
                        // while only left duration 90 gives Left. The check above guarantees that
                        // one branch matches.
                        if ((leftSideButton.isSelected() && rightSideButton.isSelected()) ||
                                leftSeconds > 0 && rightSeconds > 0 ||
                                leftSideButton.isSelected() && rightSeconds > 0 ||
                                rightSideButton.isSelected() && leftSeconds > 0) {
                            side = NorleRaUtil.BreastSide.Both.toString();
                        } else if (leftSideButton.isSelected() || leftSeconds > 0) {
                            side = NorleRaUtil.BreastSide.Left.toString();
                        } else if (rightSideButton.isSelected() || rightSeconds > 0) {
                            side = NorleRaUtil.BreastSide.Right.toString();
                        }
                        FeedingData data = new FeedingData(feedingDateInt, profileId,
                                NorleRaUtil.FoodType.Breast.toString());
                        // Field mapping for breast entries: startTime holds the total, endTime the
                        // left value and durationMinutes the right value, with the side in
                        // recordDate. For example, left 150 and right 60 store 210, 150 and 60.
                        // showBreastForm reads endTime and durationMinutes back into the left and
                        // right inputs.
                        data.startTime = leftSeconds + rightSeconds;
                        data.endTime = leftSeconds;
                        data.durationMinutes = rightSeconds;
                        data.recordDate = side;

                        // Notes are attached only when non-empty, so an empty box leaves
                        // feedingSource unset.
                        if (!TextUtils.isEmpty(notesEditText.getText().toString())) {
                            data.feedingSource = notesEditText.getText().toString();
                        }
                        saveFeedingData(data);
                    } else {
                        NorleRaUtil.showSnackbar(getContext(), listener.getRootLayout(),
                                getString(R.string.norlera_time_validation), null, null);
                    }
                }
                break;
            case BOTTLE:
                // The bottle form's duration inputs are the only ones whose keyboard is hidden in
                // this branch.
                if (bottleMinutesInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(bottleMinutesInput);
                } else if (bottleSecondsInput.hasFocus()) {
                    NorleRaUtil.hideKeyboard(bottleSecondsInput);
                }
                // A zero ruler value blocks the save before any date parsing.
                if (bottleQuantity == 0) {
                    NorleRaUtil.showSnackbar(mContext, listener.getRootLayout(),
                            getString(R.string.validation_quantity), null, null);
                    break;
                }
                // Detaching the ruler callback freezes bottleQuantity at the value checked above,
                // so moving the ruler during the save does not change it.
                if (null != rulerPicker) {
                    rulerPicker.setValuePickerListener(null);
                }
                String dateTime = dateTextView.getText() + " " + timeTextView.getText();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
                Date date = new Date();
                try {
                    date = simpleDateFormat.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
                feedingDateInt = NorleRaUtil.toEpochSeconds2(date);
                if (NorleRaUtil.isPastTimestamp(feedingDateInt)) {
                    // The bottle duration goes into startTime, matching what showBottleForm
                    // restores. The volume passes through convertVolumeUnit, and recordDate
                    // carries the milk subtype.
                    int timeTaken = NorleRaUtil.parseMinutes(bottleMinutesInput.getText().
                            toString(), bottleSecondsInput.getText().toString());
                    FeedingData data = new FeedingData(feedingDateInt, profileId, selectedBottleType);
                    data.startTime = timeTaken;
                    data.amount = NorleRaUtil.convertVolumeUnit(bottleQuantity);
                    data.recordDate = selectedFoodType;
                    if (!TextUtils.isEmpty(notesEditText.getText().toString())) {
                        data.feedingSource = notesEditText.getText().toString();
                    }
                    saveFeedingData(data);
                } else {
                    NorleRaUtil.showSnackbar(getContext(), listener.getRootLayout(),
                            getString(R.string.norlera_time_validation), null, null);
                }
                break;
            case SOLID:
                // The solid branch reuses the variables declared in the bottle case, which share
                // the switch scope. It does not hide any duration keyboard.
                dateTime = dateTextView.getText() + " " + timeTextView.getText();
                simpleDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
                date = new Date();
                try {
                    date = simpleDateFormat.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
                // Selected subtypes are concatenated in tap order. With no selection, Other is
                // stored.
                String solidTypeSelected = "";
                if (selectedSolidFoods.size() == 0) {
                    solidTypeSelected = NorleRaUtil.FoodSubType.Other.toString();
                } else {
                    for (String type : selectedSolidFoods) {
                        if (TextUtils.isEmpty(solidTypeSelected)) {
                            solidTypeSelected = type;
                        } else {
                            solidTypeSelected = solidTypeSelected + "" + type;
                        }
                    }
                }

                feedingDateInt = NorleRaUtil.toEpochSeconds2(date);
                if (NorleRaUtil.isPastTimestamp(feedingDateInt)) {
                    FeedingData data = new FeedingData(feedingDateInt, profileId,
                            NorleRaUtil.FoodType.Solid.toString());
                    data.recordDate = solidTypeSelected;
                    // comments stores the chosen mood, which may be null when no mood was tapped.
                    data.comments = selectedMood;

                    if (!TextUtils.isEmpty(notesEditText.getText().toString())) {
                        data.feedingSource = notesEditText.getText().toString();
                    }
                    saveFeedingData(data);
                } else {
                    NorleRaUtil.showSnackbar(getContext(), listener.getRootLayout(),
                            getString(R.string.norlera_time_validation), null, null);
                }
                break;
        }
        // After any branch, including early breaks, the keyboard is hidden if the notes box still
        // has focus.
        if (notesEditText.hasFocus()) {
            NorleRaUtil.hideKeyboard(notesEditText);
        }
    }

    /**
     * Hides the keyboard for the first focused field among the notes box and the four breast
     * inputs. The breast inputs are null-checked because they exist only after the breast form has
     * been inflated. The ruler's onOffsetEnd calls this.
     */
    public void clearFocusedNoteInput() {
        if (notesEditText.hasFocus()) {
            NorleRaUtil.hideKeyboard(notesEditText);
        } else if (leftMinutesInput != null && leftMinutesInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(leftMinutesInput);
        } else if (leftSecondsInput != null && leftSecondsInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(leftSecondsInput);
        } else if (rightMinutesInput != null && rightMinutesInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(rightMinutesInput);
        } else if (rightSecondsInput != null && rightSecondsInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(rightSecondsInput);
        }
    }

    /**
     * Keeps a button's selected state and selectedSolidFoods in step. A subtype is added only
     * while its button is unselected, so the list holds no duplicates from clicks. A repeated
     * token during restore turns the item back off; for example, Fruits twice ends unselected.
     */
    public final void toggleFoodSelection(View button, String subType) {
        if (!button.isSelected()) {
            button.setSelected(true);
            selectedSolidFoods.add(subType);
        } else {
            button.setSelected(false);
            selectedSolidFoods.remove(subType);
        }
    }

    /**
     * Switches the tab highlight to breast, swaps the content for a fresh breast layout and binds
     * its side buttons and duration inputs. When the edited entry is a breast feed, it also
     * restores that entry's values.
     */
    public final void showBreastForm() {
        breastTabButton.setSelected(true);
        bottleTabButton.setSelected(false);
        solidTabButton.setSelected(false);
        feedingViewType = NorleRaUtil.TrackingType.MOTHER_MILK;
        feedingContentLayout.removeAllViews();
        // The layout is inflated through the application context with a null parent and then added
        // to the container. Any previous form's views are removed first.
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.feeding_add_mother_milk, null);
        feedingContentLayout.addView(view);
        leftSideButton = view.findViewById(R.id.feeding_edit_left_btn);
        rightSideButton = view.findViewById(R.id.feeding_edit_right_btn);
        leftSideButton.setOnClickListener(this);
        rightSideButton.setOnClickListener(this);
        leftMinutesInput = view.findViewById(R.id.left_min_et);
        leftSecondsInput = view.findViewById(R.id.left_sec_et);
        rightMinutesInput = view.findViewById(R.id.right_min_et);
        rightSecondsInput = view.findViewById(R.id.right_sec_et);

        // Minutes accept 0 to 99 and seconds accept 0 to 59 through NumberRangeFilter.
        leftMinutesInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "99")});
        rightMinutesInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "99")});
        leftSecondsInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "59")});
        rightSecondsInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "59")});

        // The input underline tint is cosmetic, so a failure is only logged and the form stays
        // usable.
        try {
            leftMinutesInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            leftSecondsInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            rightMinutesInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            rightSecondsInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e(AddEditFeedingFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        // Restores from feedingData only when it is a breast entry, so switching tabs on an entry
        // of another type shows an empty breast form.
        if (feedingData != null && feedingData.feedingDetail.equalsIgnoreCase(NorleRaUtil.FoodType.Breast.toString())) {
            String side = feedingData.recordDate;
            if (!TextUtils.isEmpty(side)) {
                if (side.equalsIgnoreCase(NorleRaUtil.BreastSide.Both.toString())) {
                    leftSideButton.setSelected(true);
                    rightSideButton.setSelected(true);
                } else if (side.equalsIgnoreCase(NorleRaUtil.BreastSide.Left.toString())) {
                    leftSideButton.setSelected(true);
                } else if (side.equalsIgnoreCase(NorleRaUtil.BreastSide.Right.toString())) {
                    rightSideButton.setSelected(true);
                }
            }
            // formatTimePair splits a stored value into minute and second strings, at index 0 and
            // 1. A value of zero or less leaves that side's inputs empty.
            if (feedingData.endTime > 0) {
                String[] per_side = NorleRaUtil.formatTimePair(feedingData.endTime);
                leftMinutesInput.setText(per_side[0]);
                leftSecondsInput.setText(per_side[1]);
            }

            if (feedingData.durationMinutes > 0) {
                String[] per_side = NorleRaUtil.formatTimePair(feedingData.durationMinutes);
                rightMinutesInput.setText(per_side[0]);
                rightSecondsInput.setText(per_side[1]);
            }
        }
    }

    /**
     * Finishes a save. The progress dialog is always dismissed. The first success sets
     * mIsUpdating, navigates back and shows the success snackbar. A failure shows the error
     * snackbar and keeps the form open. Calls made while mIsUpdating is set do nothing more.
     */
    public final void handleSaveResult(boolean isSaveSuccess) {
        NorleRaUtil.dismissProgressDialog();
        if (!mIsUpdating) {
            if (isSaveSuccess) {
                mIsUpdating = true;
                ((Activity) mContext).onBackPressed();
                NorleRaUtil.showStatusSnackbar(mContext, false, listener.getRootLayout(),
                        AppContext.appContext.getString(R.string.feeding_success_msg), null, null);
            } else {
                NorleRaUtil.showStatusSnackbar(mContext, true, listener.getRootLayout(),
                        AppContext.appContext.getString(R.string.feeding_error_msg), null, null);
            }
        }
    }

    public void saveFeedingData(FeedingData dataDetails) {
        // The progress dialog shown here stays until handleSaveResult dismisses it.
        NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        IterableManager.getInstance().trackNorleRaEvent(206, null, null);
        // Chooses among three paths. Same timestamp as the edited entry means an in-place update.
        // An edited entry with a new timestamp means remove and re-add. No edited entry means a
        // plain add.
        if (null != this.feedingData && dataDetails.feedingType == this.feedingData.feedingType) {
            if (isImageChanged) {

                // toggleSelection receives the entry's timestamp before the image work starts.
                selectionStore.toggleSelection(dataDetails.feedingType);

                // An existing image is updated by its uuid. Without one, a new upload is started
                // with the feeding image list from TrackerImageDetail. feedingDateInt equals
                // dataDetails.feedingType at this point, because saveFeeding built the entry from
                // it.
                if (null != imageDetail) {
                    imageUploader.updateImage(imageRepository, userToken, getActivity().getApplication(), profileId,
                            feedingDateInt, 2, imageDetail.uuid.toString());
                } else {
                    List<String> feedingImages = TrackerImageDetail.getInstance().getFeedingImages();
                    imageUploader.uploadNewImage(getActivity().getApplication(), userToken, imageRepository,
                            profileId, feedingDateInt, 2, feedingImages);
                }

                analyticsLogger.logBabyImage("feeding");
            }

            // A null result from the update LiveData counts as failure. Unlike the add paths, this
            // path schedules no reminder.
            feedingViewModel.updateFeedingData(dataDetails).observe(this, isUpdated -> {
                if (isUpdated == null) isUpdated = false;
                Log.d(logTag, "Edit data detail is saved");
                FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
                handleSaveResult(isUpdated);
            });

        } else {
            // The entry was re-timed. An existing image is moved or replaced through
            // updateOrDeleteImage, using both the new and old timestamps. Without one, a new
            // upload happens only if a picture was picked.
            if (this.feedingData != null && dataDetails.feedingType != this.feedingData.feedingType) {
                // if the feeding data is modified time
                if (null != imageDetail) {
                    selectionStore.toggleSelection(dataDetails.feedingType);
                    imageUploader.updateOrDeleteImage(getActivity().getApplication(),
                            userToken,
                            imageRepository,
                            profileId,
                            dataDetails.feedingType,
                            feedingData.feedingType,
                            2,
                            TrackerImageDetail.getInstance().getFeedingImages(),
                            isImageChanged,
                            imageDetail.url,
                            imageDetail.uuid);
                } else {
                    if (isImageChanged) {
                        analyticsLogger.logBabyImage("feeding");

                        selectionStore.toggleSelection(dataDetails.feedingType);

                        imageUploader.uploadNewImage(getActivity().getApplication(),
                                userToken,
                                imageRepository,
                                profileId,
                                dataDetails.feedingType,
                                2,
                                TrackerImageDetail.getInstance().getFeedingImages());
                    }
                }
                // The old record is removed first, and the new one is added only inside the
                // removal observer, so the add always follows the removal whatever isRemovalOK
                // holds. Reminder, widget broadcast and result handling follow the add.
                feedingViewModel.removeFeedingData(profileId, feedingData.feedingType)
                        .observe(this, isRemovalOK ->
                                feedingViewModel.addFeedingData(dataDetails).observe(this,
                                        isInsertionOK -> {
                                            t.a.a.c.a("Edit data new time is saved", new Object[0]);
                                            // A null insertion result is treated as failure.
                                            final boolean finalSaveStatus = isInsertionOK == null ? false : isInsertionOK;
                                            scheduleFeedingReminder(dataDetails);
                                            FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
                                            handleSaveResult(finalSaveStatus);
                                        }
                                )
                        );
            } else {
                // if the feeding data is a new time
                if (isImageChanged) {
                    // New entry path: the image is uploaded only if a picture was picked. The
                    // feedback flag is set before the record is added.
                    selectionStore.toggleSelection(dataDetails.feedingType);
                    imageUploader.uploadNewImage(getActivity().getApplication(), userToken, imageRepository,
                            profileId, dataDetails.feedingType, 2, TrackerImageDetail.getInstance().getFeedingImages());
                    analyticsLogger.logBabyImage("feeding");
                }
                settingsStore.putBoolean("enable_feeding_feedback", true);

                // After the add emits, the reminder is scheduled, the widget is told to refresh,
                // the result is handled and a tracker event is logged.
                feedingViewModel.addFeedingData(dataDetails).observe(this, isInsertionOK -> {
                    final boolean finalSaveStatus = isInsertionOK == null ? false : isInsertionOK;
                    Log.d(logTag, "New data is saved");
                    scheduleFeedingReminder(dataDetails);
                    FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
                    handleSaveResult(finalSaveStatus);

                    analyticsLogger.logSimpleEvent("tracker_feeding");
                });
            }
        }
    }

    /**
     * Switches the tab highlight to bottle, inflates the bottle layout, sets up the duration
     * inputs, milk-type radios and volume ruler, and restores values when editing a bottle entry.
     */
    public final void showBottleForm() {
        breastTabButton.setSelected(false);
        bottleTabButton.setSelected(true);
        solidTabButton.setSelected(false);
        feedingViewType = NorleRaUtil.TrackingType.BOTTLE;
        feedingContentLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.feeding_bottle_quick_track_ll, null);
        feedingContentLayout.addView(view);
        bottleMinutesInput = view.findViewById(R.id.bottle_duration_min_et);
        bottleSecondsInput = view.findViewById(R.id.bottle_duration_sec_et);
        view.findViewById(R.id.bottle_duration_ll).setVisibility(View.GONE);
        // The quick-track button row is hidden and the save row shown. The duration row ends
        // visible after the two calls around it.
        view.findViewById(R.id.feeding_bottle_btn_ll).setVisibility(View.GONE);
        view.findViewById(R.id.feeding_bottle_save_ll).setVisibility(View.VISIBLE);
        view.findViewById(R.id.bottle_duration_ll).setVisibility(View.VISIBLE);
        bottleMinutesInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "99")});
        bottleSecondsInput.setFilters(new InputFilter[]{new
                NumberRangeFilter("0", "59")});
        try {
            bottleMinutesInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            bottleSecondsInput.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e(AddEditFeedingFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        // bottleQuantity is not reset here, so it keeps the last value the ruler reported.
        quantityTextView = view.findViewById(R.id.feeding_quantity);
        rulerPicker = view.findViewById(R.id.bottle_ruler_picker);
        selectedBottleType = NorleRaUtil.FoodType.Bottle.toString();
        RadioButton radio_breast = view.findViewById(R.id.type_breast);
        // The radio listeners change selectedFoodType only when a button becomes checked.
        // Restoring with setChecked below triggers them too.
        radio_breast.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked)
                selectedFoodType = NorleRaUtil.FoodSubType.BreastMilk.toString();
        });
        RadioButton radio_formula = view.findViewById(R.id.type_formula);
        radio_formula.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked)
                selectedFoodType = NorleRaUtil.FoodSubType.FormulaMilk.toString();
        });
        // The ruler is set up for ML with a(0, 320) under the metric preference, and for OZ with
        // a(0, 11) otherwise.
        if (unitPreference.equalsIgnoreCase("metric")) {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rulerPicker.a(0, 320);
            unitName = "";
        } else {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rulerPicker.a(0, 11);
        }
        // Only onOffsetStart stores bottleQuantity. onOffsetEnd refreshes the label and hides any
        // focused keyboard.
        rulerPicker.setValuePickerListener(new OffsetListener() {
            @Override
            public void onOffsetStart(float offset) {
                bottleQuantity = offset;
                quantityTextView.setText(NorleRaUtil.formatSmallUnit(offset, unitName));
            }

            @Override
            public void onOffsetEnd(float offset) {
                quantityTextView.setText(NorleRaUtil.formatSmallUnit(offset, unitName));
                clearFocusedNoteInput();
            }
        });
        if (feedingData != null && feedingData.feedingDetail.equalsIgnoreCase(NorleRaUtil.FoodType.Bottle.toString())) {
            // The stored startTime is split back into the bottle minute and second inputs. Zero
            // leaves them empty.
            if (feedingData.startTime > 0) {
                String[] duration = NorleRaUtil.formatTimePair(feedingData.startTime);
                bottleMinutesInput.setText(duration[0]);
                bottleSecondsInput.setText(duration[1]);
            }
            // recordDate selects the radio. A value matching neither subtype leaves both unchecked
            // and selectedFoodType at its current value.
            if (feedingData.recordDate.equalsIgnoreCase(NorleRaUtil.FoodSubType.FormulaMilk.toString())) {
                radio_formula.setChecked(true);
            } else if (feedingData.recordDate.equalsIgnoreCase(NorleRaUtil.FoodSubType.BreastMilk.toString())) {
                radio_breast.setChecked(true);
            }

            // The stored amount is rounded to the ruler's step for the unit preference:
            // roundToQuarter for standard, roundToFive for metric. A positive result is passed to
            // the ruler through a(value), and a non-positive one shows a zero label.
            float value = feedingData.amount;
            if (unitPreference.equalsIgnoreCase("standard")) {
                value = NorleRaUtil.roundToQuarter(value);
            } else if (unitPreference.equalsIgnoreCase("metric")) {
                value = NorleRaUtil.roundToFive(Float.valueOf(value));
            }
            if (value > 0) {
                rulerPicker.a(value);
            } else {
                quantityTextView.setText(NorleRaUtil.formatSmallUnit(0.0F, unitName));
            }

        } else {
            quantityTextView.setText(NorleRaUtil.formatSmallUnit(0.0F, unitName));
        }
    }

    /**
     * Schedule a feeding reminder notification for a given time period.
     *
     * @param mFeedingData The data for feeding time that was saved
     */
    public final void scheduleFeedingReminder(FeedingData mFeedingData) {
        // Reminders are on per profile unless the flag is stored as false.
        boolean isFeedingReminderSet = settingsStore.getBoolean(
                new StringBuilder("feeding_reminder_enable_flag_").append(profileId).toString(), true);
        if (isFeedingReminderSet) {
            // Entry timestamps are epoch seconds, so they are scaled to milliseconds to match the
            // timeline times.
            long feedingEpochTime = mFeedingData.feedingType * 1000L;
            boolean shouldScheduleReminder = true;

            //Edit feeding
            if (feedingData != null) {
                // When editing the entry that was the latest on the timeline, the reminder starts
                // from the later of its new time and the previous entry. For example, latest at
                // 10:00 moved to 8:30 with a previous entry at 9:00 uses 9:00.
                long oldFeedingEpochTime = feedingData.feedingType * 1000L;
                boolean shouldUpdateReminder = (latestDailyTimelineEntryTime == oldFeedingEpochTime);
                if (shouldUpdateReminder) {
                    if (latestDailyTimelinePrevEntryTime > feedingEpochTime) {
                        feedingEpochTime = latestDailyTimelinePrevEntryTime;
                    }
                } else if (latestDailyTimelineEntryTime > feedingEpochTime) {
                    // When editing an entry that was not the latest, no reminder is scheduled if
                    // the latest entry is still later than the new time.
                    shouldScheduleReminder = false;
                }
                //Add New feeding
            } else {
                // A new entry older than the latest timeline entry schedules no reminder.
                if (latestDailyTimelineEntryTime > feedingEpochTime) {
                    shouldScheduleReminder = false;
                }
            }
            if (shouldScheduleReminder) {
                // The per-profile reminder interval defaults to 10800000 ms, which is 3 hours, and
                // is passed with the base time to scheduleFeedingJob.
                long feedingReminderDuration = settingsStore.
                        getLong(new StringBuilder("feeding_reminder_duration_").
                                append(profileId).
                                toString(), 10800000L);
                NorleRaUtil.scheduleFeedingJob(feedingReminderDuration, feedingEpochTime, profileId, mBabyName);
            }
        }
    }

    /**
     * Switches the tab highlight to solid, inflates the solid layout, binds the ten food buttons
     * and three mood buttons, and restores foods and mood when editing a solid entry. Unlike the
     * other forms, it inflates through requireContext().
     */
    public final void showSolidForm() {
        breastTabButton.setSelected(false);
        bottleTabButton.setSelected(false);
        solidTabButton.setSelected(true);
        feedingViewType = NorleRaUtil.TrackingType.SOLID;
        feedingContentLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.feeding_solid_detail_ll, null);
        feedingContentLayout.addView(view);
        fruitButton = view.findViewById(R.id.fruit);
        cerealButton = view.findViewById(R.id.cereal);
        veggiesButton = view.findViewById(R.id.veggies);
        meatButton = view.findViewById(R.id.meat);
        riceButton = view.findViewById(R.id.rice);
        juiceButton = view.findViewById(R.id.juice);
        breadButton = view.findViewById(R.id.bread);
        dairyButton = view.findViewById(R.id.dairy);
        fishButton = view.findViewById(R.id.fish);
        otherButton = view.findViewById(R.id.other);
        likeButton = view.findViewById(R.id.like);
        hateButton = view.findViewById(R.id.hate);
        allergicButton = view.findViewById(R.id.allergic);

        fruitButton.setOnClickListener(this);
        cerealButton.setOnClickListener(this);
        veggiesButton.setOnClickListener(this);
        meatButton.setOnClickListener(this);
        riceButton.setOnClickListener(this);
        juiceButton.setOnClickListener(this);
        breadButton.setOnClickListener(this);
        dairyButton.setOnClickListener(this);
        fishButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        hateButton.setOnClickListener(this);
        allergicButton.setOnClickListener(this);

        if (feedingData != null && feedingData.feedingDetail.equalsIgnoreCase(NorleRaUtil.FoodType.Solid.toString())) {
            String solidTypes = feedingData.recordDate;
            // Stored foods are split on commas, and each token is selected through
            // selectSolidFood. A value without a comma is treated as a single food.
            if (solidTypes.contains(",")) {
                StringTokenizer st = new StringTokenizer(solidTypes, ",");
                while (st.hasMoreTokens()) {
                    selectSolidFood(st.nextToken());
                }
            } else {
                selectSolidFood(solidTypes);
            }

            if (!TextUtils.isEmpty(feedingData.comments)) {
                // Only an exact match with one of the mood constants restores a mood. Any other
                // comment leaves all three buttons unselected and selectedMood unchanged.
                switch (feedingData.comments) {
                    case MOOD_LIKE:
                        selectedMood = MOOD_LIKE;
                        likeButton.setSelected(true);
                        hateButton.setSelected(false);
                        allergicButton.setSelected(false);
                        break;

                    case MOOD_HATE:
                        selectedMood = MOOD_HATE;
                        likeButton.setSelected(false);
                        hateButton.setSelected(true);
                        allergicButton.setSelected(false);
                        break;

                    case MOOD_ALLERGIC:
                        selectedMood = MOOD_ALLERGIC;
                        likeButton.setSelected(false);
                        hateButton.setSelected(false);
                        allergicButton.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * Maps a stored subtype name to its button and toggles it on through toggleFoodSelection. Any
     * subtype without its own case, Other included, selects the Other button.
     */
    public final void selectSolidFood(String solidTypes) {
        NorleRaUtil.FoodSubType foodSubTypes = NorleRaUtil.FoodSubType.fromString(solidTypes);
        switch (foodSubTypes) {
            case Fruits:
                toggleFoodSelection(fruitButton, NorleRaUtil.FoodSubType.Fruits.toString());
                break;
            case Cereals:
                toggleFoodSelection(cerealButton, NorleRaUtil.FoodSubType.Cereals.toString());
                break;
            case Veggies:
                toggleFoodSelection(veggiesButton, NorleRaUtil.FoodSubType.Veggies.toString());
                break;
            case Meat:
                toggleFoodSelection(meatButton, NorleRaUtil.FoodSubType.Meat.toString());
                break;
            case Rice:
                toggleFoodSelection(riceButton, NorleRaUtil.FoodSubType.Rice.toString());
                break;
            case Juice:
                toggleFoodSelection(juiceButton, NorleRaUtil.FoodSubType.Juice.toString());
                break;
            case Bread:
                toggleFoodSelection(breadButton, NorleRaUtil.FoodSubType.Bread.toString());
                break;
            case Dairy:
                toggleFoodSelection(dairyButton, NorleRaUtil.FoodSubType.Dairy.toString());
                break;
            case Fish:
                toggleFoodSelection(fishButton, NorleRaUtil.FoodSubType.Fish.toString());
                break;
            default:
                toggleFoodSelection(otherButton, NorleRaUtil.FoodSubType.Other.toString());
                break;
        }
    }

}
