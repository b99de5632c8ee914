/*
 * Runs the add and edit form for one sytalio entry. onCreate reads the entry's values from the
 * arguments. onActivityCreated binds the views and fills in the time, type, texture, color, notes
 * and image, and the click handlers keep the chosen texture and color in fields. saveSytalio
 * checks the time and type and builds a SytalioEntry, then takes one of three paths. A new entry
 * goes straight to persistEntry. An edit deletes the old entry and lets SytalioDeleteObserver save
 * the new one. An entry with a preset time goes through deleteEntry, observed by
 * SytalioAddObserver.
 */
package app.sytalio.dashboard;

import app.util.AppSettings;
import app.analytics.AnalyticsLogger;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.IterableManager;
import app.api.AppContext;
import app.data.repository.ImageRepository;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.sytalio.sync.SytalioEntry;
import app.prefs.AppPreferences;
import app.storage.TrackerImageCache;
import app.tracker.cache.TrackerImageDetail;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.SelectionStore;
import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.hubbleconnected.hubbleready.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Add/edit screen for a single sytalio entry. The host activity must implement both FragmentNavigator
 * and SelectionStore, because onAttach casts the context to each of them.
 */
public class SytalioTrackerFragment extends BaseHubbleFragment
        implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        Injectable {

    /**
     * Gives the root layout that every snackbar on this screen, including those shown by the two
     * observer classes, is anchored to.
     */
    public FragmentNavigator activityCallback;

    /**
     * toggleSelection is called with the entry's timestamp in each branch of saveSytalio that
     * uploads a new image or replaces one, but not in the updateOrDeleteImage branch.
     */
    public SelectionStore sytalioCallback;

    public CircleImageView profileImage;

    public CircleImageView babyImage;

    public TextView babyName;

    public TextView trackerDate;

    public TextView trackerTime;

    public TextView dateText;

    public TextView timeText;

    public ImageView calenderIcon;

    public ImageView clockIcon;

    public CheckBox pooCheck;

    public CheckBox peeCheck;

    public LinearLayout sytalioOptionsLayout;

    public LinearLayout notesLayout;

    public EditText notesInput;

    public Button looseButton;

    public Button seedyButton;

    public Button thickButton;

    public Button chunkyButton;

    public Button stickyButton;

    public Button hardButton;

    public ImageButton blackButton;

    public ImageButton greenButton;

    public ImageButton redButton;

    public ImageButton mustardButton;

    public ImageButton yellowButton;

    public String profileName;

    public String selectedProfileId;

    public String profileDob;

    /**
     * Entry timestamp read from the arguments; getInt returns 0 when the key is missing, and 0 is
     * treated as a new entry that opens on the current date and time.
     */
    public int epochTime;

    /**
     * From the arguments it may be null or any string. saveSytalio always overwrites it with
     * "Mixed", "Poopy" or "Pee" from the two checkboxes before building the entry.
     */
    public String sytalioType;

    /**
     * Set only by the six texture buttons. If none is pressed it keeps the value from the
     * arguments, which may be null.
     */
    public String sytalioTexture;

    /**
     * Hex color string set by the five color buttons; onActivityCreated maps the same strings back
     * to buttons, so the two places must use identical literals.
     */
    public String sytalioColor;

    /**
     * Notes as received; used to fill the notes field and to decide whether saveSytalio stores the
     * "null" placeholder.
     */
    public String sytalioNotes;

    /**
     * Created in onActivityCreated from viewModelFactory, so saveSytalio and persistEntry depend
     * on that having run.
     */
    public SytalioViewModel viewModel;

    /**
     * Picture URI string passed in; when it is non-empty its thumbnail replaces the current image
     * and imageChanged is set.
     */
    public String picUri;

    /**
     * Holds the auth token from userSession, passed as the user argument to every image upload or
     * update call.
     */
    public String userId;

    @Inject
    public ImageRepository dataSource;
    @Inject
    public AppSettings userSession;
    @Inject
    public AnalyticsLogger analyticsLogger;

    /**
     * Used only to set enable_diaper_feedback after a new entry, before its save result is known.
     */
    @Inject
    public AppPreferences session;

    public Button uploadButton;

    /**
     * Supplies the selected profile id used for the entry, the image cache name and the profile
     * picture.
     */
    @Inject
    public AppPreferences preferences;

    public ImageViewerManager imageManager = new ImageViewerManager();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public NestedScrollView scrollRootView;
    /**
     * The entry's existing image from the arguments. It stays null when there is none, and that
     * switches the save logic from update or replace to a fresh upload.
     */
    public ImageDetail sytalioImage = null;
    /**
     * True only when the arguments carried a nonzero timestamp; together with isEditMode it picks
     * the save path and whether the time is re-read from the screen.
     */
    public boolean hasEpochTime = false;
    /**
     * When true, saveSytalio re-reads the time from the screen, deletes the old entry and lets
     * SytalioDeleteObserver save the new one.
     */
    public boolean isEditMode = false;
    /**
     * Set on the first successful save so that a later emission cannot show the snackbar or go
     * back again; onResume clears it.
     */
    public boolean saved = false;
    /**
     * Set when a picture from the arguments or from the crop screen is shown; saveSytalio uploads
     * or updates the image only when it is true.
     */
    public boolean imageChanged = false;
    public boolean hasChanges = false;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read the selected profile and sytalio entry from the arguments
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, so the form opens empty for a new entry
        // dated now.
        if (bundle != null) {
            profileName = bundle.getString("selected_profile_name");
            profileDob = bundle.getString("selected_profile_dob");
            epochTime = bundle.getInt("selected_epoch_name");
            sytalioType = bundle.getString("selected_sytalio_type");
            sytalioColor = bundle.getString("selected_sytalio_color");
            sytalioTexture = bundle.getString("selected_sytalio_texture");
            sytalioNotes = bundle.getString("selected_sytalio_notes");
            picUri = bundle.getString("add_pic_uri");
            Serializable serializable =
                    bundle.getSerializable("sytalio_image_key");
            // The cast expects an ImageDetail under this key; any other Serializable would throw
            // here.
            if (serializable != null) {
                this.sytalioImage = (ImageDetail) serializable;
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_sytalio, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Relies on onAttach and injection having run: it reads the injected settings first, then
        // binds views and fills them from what onCreate read.
        super.onActivityCreated(savedInstanceState);

        userId = userSession.getAuthToken();
        // If no profile id is stored, the literal default "selected_profile" is used as the id.
        selectedProfileId = preferences.getString("selected_profile", "selected_profile");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioViewModel.class);

        imageManager.recycleBitmaps();

        View view = requireView();

        //getting all variable UI elements
        profileImage = view.findViewById(R.id.tracker_profile_image);
        scrollRootView = view.findViewById(R.id.scroll_root_view);
        babyName = view.findViewById(R.id.baby_name);
        trackerDate = view.findViewById(R.id.tracker_date);
        trackerTime = view.findViewById(R.id.tracker_time);
        dateText = view.findViewById(R.id.tracker_date_text);
        timeText = view.findViewById(R.id.tracker_time_text);
        calenderIcon = view.findViewById(R.id.tracker_calender);
        clockIcon = view.findViewById(R.id.tracker_clock);
        pooCheck = view.findViewById(R.id.poo_check);
        peeCheck = view.findViewById(R.id.pee_check);
        sytalioOptionsLayout = view.findViewById(R.id.sytalio_options);
        notesLayout = view.findViewById(R.id.tracker_notes_layout);
        notesInput = view.findViewById(R.id.tracker_notes);
        looseButton = view.findViewById(R.id.poo_loose_btn);
        seedyButton = view.findViewById(R.id.poo_seedy_btn);
        thickButton = view.findViewById(R.id.poo_thick_btn);
        chunkyButton = view.findViewById(R.id.poo_chunky_btn);
        stickyButton = view.findViewById(R.id.poo_sticky_btn);
        hardButton = view.findViewById(R.id.poo_hard_btn);
        blackButton = view.findViewById(R.id.black_btn);
        greenButton = view.findViewById(R.id.green_btn);
        redButton = view.findViewById(R.id.red_btn);
        mustardButton = view.findViewById(R.id.mustard_btn);
        yellowButton = view.findViewById(R.id.yellow_btn);
        babyImage = view.findViewById(R.id.baby_image);
        // The upload icon stays until an existing, passed-in or cropped image replaces it further
        // down.
        babyImage.setImageResource(R.drawable.ic_upload_diaper);
        uploadButton = view.findViewById(R.id.image_upload_button);

        babyImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        //setting name
        babyName.setText(profileName);

        //setting onclick listeners
        calenderIcon.setOnClickListener(this);
        clockIcon.setOnClickListener(this);
        trackerDate.setOnClickListener(this);
        trackerTime.setOnClickListener(this);
        timeText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        looseButton.setOnClickListener(this);
        seedyButton.setOnClickListener(this);
        thickButton.setOnClickListener(this);
        stickyButton.setOnClickListener(this);
        chunkyButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);
        blackButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        mustardButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);

        pooCheck.setOnCheckedChangeListener(this);
        peeCheck.setOnCheckedChangeListener(this);

        //decouple scrollview and child scrolable view
        notesInput.setOnTouchListener((v, event) -> {
            // While a finger is on the notes field, the scroll view stops intercepting touches so
            // the field can scroll its own text. Interception is allowed again on ACTION_UP, where
            // ACTION_MASK strips the pointer index bits. Returning false lets the EditText handle
            // the touch as usual.
            this.scrollRootView.requestDisallowInterceptTouchEvent(true);
            int action = event.getAction();
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                this.scrollRootView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        if (sytalioImage != null) {
            // Reached only when the entry came with an image, so the button offers to edit the
            // photo rather than add one.
            this.uploadButton.setText(R.string.edit_photo);
            int dimension = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
            // Tries the locally cached thumbnail first, named "th_" plus the cache file name for
            // this profile, time and type 3. It falls back to fetching sytalioImage.url only when no
            // local file loads.
            Bitmap bitmap = ImageViewerManager.loadLocalImage(requireContext(), KeyBuilder.start("th_").append(TrackerImageCache.buildFileName(selectedProfileId, this.epochTime, 3)).toString(), dimension);
            if (bitmap != null) {
                // The cached bitmap is scaled to a square of thumbnail_image_size pixels on each
                // side before it is shown.
                bitmap = Bitmap.createScaledBitmap(bitmap, dimension, dimension, true);
                babyImage.setImageBitmap(bitmap);
            } else {
                Picasso.get().load(sytalioImage.url)
                        .placeholder(R.drawable.ic_diaper_timeline)
                        .resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size)
                        .error(R.drawable.ic_diaper_timeline)
                        .into(babyImage);
            }
        }

        // Runs after the existing-image block, so a passed-in picture overrides it on screen and
        // is marked for upload when saving.
        if (!TextUtils.isEmpty(picUri)) {
            Uri uri = Uri.parse(picUri);
            if (uri != null) {
                imageManager.loadThumbnail(requireContext(), uri.getPath(), this.babyImage);
                this.imageChanged = true;
            }
        }

        Bitmap profileBitmap = NorleRaUtil.loadProfileImage(selectedProfileId.toString());
        // Without a stored profile bitmap the default growth icon is shown instead.
        if (profileBitmap != null) {
            profileImage.setImageBitmap(profileBitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        //if sytalio entry being edited, then default values come in at this point
        if (epochTime != 0) {
            this.hasEpochTime = true;
            // The timestamp is formatted to a minute-precision string and parsed back with the
            // same formatter, so seconds are dropped before display. If parsing fails, the date
            // and time texts keep their layout values.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yy, hh:mm a");
            String s = NorleRaUtil.formatEpochSeconds(epochTime, simpleDateFormat);
            try {
                Date oldDate = simpleDateFormat.parse(s);
                this.setDisplayedDate(oldDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            this.setDisplayedDate(new Date());
        }

        if (sytalioType != null) {
            // Any type other than these three leaves the checkboxes and the options and notes
            // layouts unchanged.
            if (sytalioType.equals("Poopy")) {
                //handling poo selected
                pooCheck.setChecked(true);
                peeCheck.setChecked(false);
                sytalioOptionsLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
            } else if (sytalioType.equals("Pee")) {
                //handling type pee selected. Clear secondary options, only keep date,time and photo
                pooCheck.setChecked(false);
                peeCheck.setChecked(true);
                sytalioOptionsLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
            } else if (sytalioType.equals("Mixed")) {
                //handling both checkbox selected
                peeCheck.setChecked(true);
                pooCheck.setChecked(true);
                sytalioOptionsLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
            }
        }
        if (sytalioTexture != null) {
            // Clearing first keeps at most one texture highlighted; a name that matches no case
            // leaves none selected.
            clearTextureSelection();
            switch (sytalioTexture) {
                case "Chunky":
                    chunkyButton.setSelected(true);
                    break;
                case "Hard":
                    hardButton.setSelected(true);
                    break;
                case "Loose":
                    looseButton.setSelected(true);
                    break;
                case "Seedy":
                    seedyButton.setSelected(true);
                    break;
                case "Sticky":
                    stickyButton.setSelected(true);
                    break;
                case "Thick":
                    thickButton.setSelected(true);
                    break;
            }
        }
        if (sytalioColor != null) {
            // The same rule applies to colors: a hex string that matches no button leaves all five
            // unselected.
            clearColorSelection();
            switch (sytalioColor) {
                case "#000000":
                    blackButton.setSelected(true);
                    break;
                case "#6F7B1A":
                    greenButton.setSelected(true);
                    break;
                case "#BD8428":
                    mustardButton.setSelected(true);
                    break;
                case "#EFC073":
                    yellowButton.setSelected(true);
                    break;
                case "#A03643":
                    redButton.setSelected(true);
                    break;
            }
        }
        // The literal string "null" is how empty notes are stored by saveSytalio, so it is not shown
        // as text.
        if ((sytalioNotes != null) && !sytalioNotes.equalsIgnoreCase("null")) {
            notesInput.setText(sytalioNotes);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropImageView.CropResult result;
        // Only request code 203 is handled, and its data is read as a CropImage result; on
        // RESULT_OK a non-null cropped file becomes the thumbnail and marks the image as changed.
        if (requestCode == 203) {
            result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri cropped = result.getUri();
                if (cropped != null) {
                    imageManager.loadThumbnail(requireContext(), cropped.getPath(), babyImage);
                    this.imageChanged = true;
                }
            } else if (resultCode == 204) {
                result.getError();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks either interface fails here with a ClassCastException when it
        // attaches.
        activityCallback = (FragmentNavigator) context;
        sytalioCallback = (SelectionStore) context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only real taps get past this check, so the programmatic setChecked calls made while
        // filling the form don't toggle the layouts.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.poo_check:
                // Unchecking the poo box hides texture, color and notes, but their values stay in
                // the fields and are still saved for non-pee types.
                if (isChecked) {
                    sytalioOptionsLayout.setVisibility(View.VISIBLE);
                    notesLayout.setVisibility(View.VISIBLE);
                } else {
                    sytalioOptionsLayout.setVisibility(View.GONE);
                    notesLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.pee_check:
                // Pee needs no layout change; its state is only read when saving.
                break;
        }
    }


    public void hideKeyboardIfFocused() {
        // Called at the start of saveSytalio so the keyboard does not stay over the snackbar or
        // the next screen.
        if (this.notesInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(this.notesInput);
        }
    }

    // All enlisted views in set onClickListener method on onActivityCreated function are included here
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tracker_date:
            case R.id.tracker_calender:
            case R.id.tracker_date_text:
                // Get Current Date
                final Calendar c = Calendar.getInstance();

                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(getContext(), R.style.datepicker,
                        new DatePickerListener(this), mYear, mMonth, mDay);

                //setting max and min date
                //min
                Date minimumDobDate = null;
                // profileDob is parsed as dd-MM-yyyy in the English locale; if it doesn't parse,
                // the stack trace is printed and no minimum date is set.
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    minimumDobDate = dateFormat.parse(profileDob);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (minimumDobDate != null) {
                    Calendar minCal = Calendar.getInstance();
                    minCal.setTime(minimumDobDate);
                    datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                }

                //max
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
                break;
            case R.id.tracker_clock:
            case R.id.tracker_time:
            case R.id.tracker_time_text:
                // Get Current Time
                //set to default time
                final Calendar currentTime = Calendar.getInstance();

                // The time picker opens on the current time in 12-hour mode, because the last
                // argument is false.
                int mHour = currentTime.get(Calendar.HOUR_OF_DAY);
                int mMinute = currentTime.get(Calendar.MINUTE);

                TimePickerDialog timePicker;

                //Launch Time Picker Dialog
                timePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new TimePickerListener(SytalioTrackerFragment.this),
                        mHour, mMinute, false);

                timePicker.show();
                break;
            case R.id.poo_loose_btn:
                // Each texture button clears all six first, so exactly one is highlighted and
                // sytalioTexture matches it.
                clearTextureSelection();
                looseButton.setSelected(true);
                sytalioTexture = "Loose";
                break;
            case R.id.poo_seedy_btn:
                clearTextureSelection();
                seedyButton.setSelected(true);
                sytalioTexture = "Seedy";
                break;
            case R.id.poo_thick_btn:
                clearTextureSelection();
                thickButton.setSelected(true);
                sytalioTexture = "Thick";
                break;
            case R.id.poo_chunky_btn:
                clearTextureSelection();
                chunkyButton.setSelected(true);
                sytalioTexture = "Chunky";
                break;
            case R.id.poo_sticky_btn:
                clearTextureSelection();
                stickyButton.setSelected(true);
                sytalioTexture = "Sticky";
                break;
            case R.id.poo_hard_btn:
                clearTextureSelection();
                hardButton.setSelected(true);
                sytalioTexture = "Hard";
                break;
            case R.id.black_btn:
                // Each color button clears all five first and stores the hex string that
                // onActivityCreated maps back to this same button.
                clearColorSelection();
                blackButton.setSelected(true);
                sytalioColor = "#000000";
                break;
            case R.id.green_btn:
                clearColorSelection();
                greenButton.setSelected(true);
                sytalioColor = "#6F7B1A";
                break;
            case R.id.red_btn:
                clearColorSelection();
                redButton.setSelected(true);
                sytalioColor = "#A03643";
                break;
            case R.id.mustard_btn:
                clearColorSelection();
                mustardButton.setSelected(true);
                sytalioColor = "#BD8428";
                break;
            case R.id.yellow_btn:
                clearColorSelection();
                yellowButton.setSelected(true);
                sytalioColor = "#EFC073";
                break;
            case R.id.baby_image:
                // With an existing image the viewer is given its URL; otherwise the no-URL
                // full-screen call is used.
                if (this.sytalioImage != null) {
                    imageManager.showFullScreenImage(getContext(), this.babyImage, sytalioImage.url);
                } else {
                    imageManager.showFullScreen(getContext());
                }
                break;
            case R.id.image_upload_button:
                // The crop screen is started with this fragment as the target, so its result comes
                // back through onActivityResult.
                CropImage.activity().start(getActivity(), this, true);
                break;
            default:
                break;
        }
    }

    public final void clearTextureSelection() {
        //clear selections first on the push of any button
        looseButton.setSelected(false);
        seedyButton.setSelected(false);
        thickButton.setSelected(false);
        stickyButton.setSelected(false);
        chunkyButton.setSelected(false);
        hardButton.setSelected(false);
    }

    public final void clearColorSelection() {
        //clear selections first on the push of any button
        blackButton.setSelected(false);
        greenButton.setSelected(false);
        redButton.setSelected(false);
        mustardButton.setSelected(false);
        yellowButton.setSelected(false);
    }

    /**
     * Validates the form, builds the entry and starts the matching save path. Every early return
     * happens before a progress dialog is shown, so none is left open.
     */
    public void saveSytalio() {
        //hide keyboard if its visible
        hideKeyboardIfFocused();

        //getting time when saving if it was not set prior
        int oldTimestamp = this.epochTime;
        // New entries and edits take the time from the screen, while a non-edit entry with a
        // preset time keeps its original timestamp. The date text, a space and a time text such as
        // "09:05 PM" are joined and parsed with the patterns that setDisplayedDate writes.
        if (!this.hasEpochTime || this.isEditMode) {
            String date = dateText.getText() + " " + timeText.getText();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy hh:mm aa");
            Date sytalioDate = null;
            try {
                sytalioDate = formatter.parse(date);
                // Hack to add seconds for every new diaper added in the app
                Calendar calendar = Calendar.getInstance();
                // The current second is copied onto the chosen minute, so two entries saved for
                // the same minute get different timestamps unless they are saved within the same
                // second.
                int seconds = calendar.get(Calendar.SECOND);
                calendar.setTime(sytalioDate);
                calendar.set(Calendar.SECOND, seconds);
                sytalioDate = calendar.getTime();
            } catch (ParseException e) {
                // If parsing fails, the save stops quietly with no snackbar and nothing stored.
                e.printStackTrace();
                return;
            }
            this.epochTime = NorleRaUtil.toEpochSeconds2(sytalioDate);
        }

        //validation of sytalio time
        boolean validity = NorleRaUtil.isPastTimestamp(this.epochTime);

        // If validity is true continue if not return an alert. User selected the future timestamp
        if (!validity) {
            NorleRaUtil.showSnackbar(
                    getContext(),
                    activityCallback.getRootLayout(),
                    getString(R.string.norlera_time_validation),
                    null,
                    null);
            return;
        }

        // The checkboxes decide the type and override any type from the arguments; with neither
        // checked, a snackbar is shown and nothing is saved.
        if (pooCheck.isChecked() && peeCheck.isChecked()) {
            sytalioType = "Mixed";
        } else if (pooCheck.isChecked()) {
            sytalioType = "Poopy";
        } else if (peeCheck.isChecked()) {
            sytalioType = "Pee";
        } else {
            NorleRaUtil.showSnackbar(getActivity(), activityCallback.getRootLayout(), getString(R.string.sytalio_missing_details), null, null);
            return;
        }

        IterableManager.getInstance().trackNorleRaEvent(209, null, null);
        //making the notes string
        String notes = null;
        // Typed text wins. With an empty field, a non-edit entry that came with notes stores the
        // literal "null", which onActivityCreated hides, and in every other case notes stay null.
        if (!TextUtils.isEmpty(notesInput.getText())) {
            notes = notesInput.getText().toString();
        } else if (sytalioNotes != null && !this.isEditMode) {
            notes = "null";
        }

        /*
         * For pee entries with an already set time, texture, color and notes are stored as "null".
         */
        SytalioEntry sytalioEntry;
        if (this.sytalioType.equals("Pee") && !this.isEditMode && this.hasEpochTime) {
            sytalioEntry = new SytalioEntry(selectedProfileId.toString(),
                    epochTime, sytalioType, "null", "null", "null");
        } else {
            sytalioEntry = new SytalioEntry(selectedProfileId.toString(),
                    epochTime, sytalioType, sytalioTexture, sytalioColor, notes);
        }

        // Edit: the image is reconciled against the old timestamp, then the old entry is deleted.
        // SytalioDeleteObserver saves the new entry only after that delete succeeds.
        if (this.isEditMode) {
            if (this.sytalioImage != null) {
                // Category 3 is passed to every imageManager call here and was used for the cache
                // file name in onActivityCreated; the values must stay the same for the image to
                // be found.
                this.imageManager.updateOrDeleteImage(
                        getActivity().getApplication(),
                        userId,
                        dataSource,
                        selectedProfileId,
                        sytalioEntry.epochTime,
                        oldTimestamp,
                        3,
                        TrackerImageDetail.getInstance().diaperImages,
                        this.imageChanged,
                        this.sytalioImage.url,
                        this.sytalioImage.uuid
                        );
            } else if (this.imageChanged) {
                this.sytalioCallback.toggleSelection(sytalioEntry.epochTime);
                this.imageManager.uploadNewImage(getActivity().getApplication(), userId, dataSource, selectedProfileId, sytalioEntry.epochTime, 3, TrackerImageDetail.getInstance().diaperImages);
            }

            String profileId = selectedProfileId.toString();
            NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
            // Observed with the fragment as lifecycle owner, so a result that arrives after the
            // fragment is destroyed is not delivered to SytalioDeleteObserver.
            viewModel.deleteEntryById(profileId, oldTimestamp).observe(this, new SytalioDeleteObserver(this, sytalioEntry));
        } else if (!this.hasEpochTime) {
            // For a new entry the image upload and the entry save are started independently of
            // each other; the upload does not wait for the save result.
            if (this.imageChanged) {
                analyticsLogger.logBabyImage("diaper");
                this.sytalioCallback.toggleSelection(sytalioEntry.epochTime);
                this.imageManager.uploadNewImage(getActivity().getApplication(), userId, dataSource, selectedProfileId, sytalioEntry.epochTime, 3, TrackerImageDetail.getInstance().diaperImages);
            }

            // This flag is set before persistEntry reports back, so it is set even if the save
            // then fails.
            session.putBoolean("enable_diaper_feedback", true);

            persistEntry(sytalioEntry, true);
        } else {
            // Entry with a preset time outside edit mode: replaceImage gets the stored image's
            // uuid when one exists, and otherwise a fresh image is uploaded.
            if (this.imageChanged) {
                this.sytalioCallback.toggleSelection(sytalioEntry.epochTime);
                if (this.sytalioImage != null) {
                    this.imageManager.replaceImage(
                            dataSource,
                            userId,
                            getActivity().getApplication(),
                            selectedProfileId,
                            this.epochTime,
                            3,
                            this.sytalioImage.uuid.toString()
                            );
                } else {
                    this.imageManager.uploadNewImage(
                            getActivity().getApplication(),
                            userId,
                            dataSource,
                            selectedProfileId,
                            sytalioEntry.epochTime,
                            3,
                            TrackerImageDetail.getInstance().diaperImages
                            );
                }

                analyticsLogger.logBabyImage("diaper");
            }

            NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
            // The Boolean from deleteEntry is handled by SytalioAddObserver, which closes the
            // screen on success and shows sytalio_change_error on failure.
            viewModel.deleteEntry(sytalioEntry).observe(this, new SytalioAddObserver(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so a success that arrives after coming back to this screen can
        // show its snackbar and go back again.
        this.saved = false;
        analyticsLogger.logScreen(getActivity(), "Sytalio Update");
    }

    /**
     * These two patterns are what saveSytalio parses back. Changing either breaks saving new
     * entries.
     */
    public final void setDisplayedDate(Date dateObj) {
        // Both formatters use the default locale, as does the parser in saveSytalio, so day, month
        // and AM/PM text round-trip between display and save.
        SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yy");
        String date = formatterDate.format(dateObj);
        dateText.setText(date);

        SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm aa");
        String time = formatterTime.format(dateObj);
        timeText.setText(time);
    }

    /**
     * showDialog is false when called from SytalioDeleteObserver, because the edit path already
     * shows the dialog before deleting.
     */
    public final void persistEntry(final SytalioEntry sytalioEntry, boolean showDialog) {

        if (showDialog) {
            NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        }

        // This anonymous observer does the same job as SytalioAddObserver, but it also logs
        // tracker_diaper on success and reports sytalio_add_error on failure.
        viewModel.saveEntry(sytalioEntry).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // The dialog is dismissed even when saved is already true, so a repeated emission
                // still clears any dialog that was opened.
                NorleRaUtil.dismissProgressDialog();
                t.a.a.c.a("sytalio add success: %s %s", success, SytalioTrackerFragment.this.saved);
                //if entry successfully added, then finish the activity
                if (!SytalioTrackerFragment.this.saved) {
                    if (success) {
                        SytalioTrackerFragment.this.saved = true;
                        NorleRaUtil.showStatusSnackbar(
                                SytalioTrackerFragment.this.getContext(),
                                false,
                                SytalioTrackerFragment.this.activityCallback.getRootLayout(),
                                AppContext.appContext.getString(R.string.sytalio_save_success),
                                null,
                                null);

                        analyticsLogger.logEvent("tracker_diaper");

                        getActivity().onBackPressed();
                    } else {
                        NorleRaUtil.showStatusSnackbar(getActivity(), true, activityCallback.getRootLayout(), getString(R.string.sytalio_add_error), null, null);
                    }
                }
            }
        });
    }

}
