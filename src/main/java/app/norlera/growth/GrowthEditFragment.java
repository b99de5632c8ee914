/*
 * Builds the screen for adding a growth entry or editing one: height, weight and head size come
 * from three ruler pickers, plus a date, notes and an optional photo. newInstance packs the
 * arguments, onCreate unpacks them, onAttach takes the host activity's interfaces, and
 * onActivityCreated wires the views, picks the units and loads the starting values. The listener
 * classes in this package write picked values into the public height, weight and head fields.
 * saveGrowth converts those fields from metric when needed and hands them to GrowthViewModel,
 * alongside any photo upload through ImageViewerManager. showSaveResult closes the screen once a
 * save succeeds.
 */
package app.norlera.growth;

import app.util.AppSettings;
import app.util.ScreenTracker;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.IterableManager;
import app.api.AppContext;
import app.norlera.profile.BabyAge;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.data.repository.ImageRepository;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.storage.PrefsStore;
import app.tracker.cache.TrackerImageDetail;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.SelectionStore;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * A fragment for adding or editing a growth tracker data.
 */
public class GrowthEditFragment extends BaseHubbleFragment implements Injectable {

    public static final String TAG = GrowthEditFragment.class.getSimpleName();
    /**
     * Entry being edited, or null for a new one; filled from the arguments in onCreate and cleared
     * in onDestroy.
     */
    public GrowthData growthData = null;
    public String babyName;
    public String birthDate;
    public FragmentNavigator host;
    /**
     * saveGrowth updates or replaces the stored entry only when editMode is true and growthData is
     * non-null; otherwise it saves a new entry.
     */
    public boolean editMode;
    /**
     * Entry date in epoch seconds. The date code in onActivityCreated stores UTC midnight, while
     * edit mode copies growthData.date. saveGrowth compares it with growthData.date to choose
     * between updating in place and delete-then-save.
     */
    public int growthDate;
    public ImageViewerManager imageUploader = new ImageViewerManager();
    /**
     * Image URI from newInstance; when non-empty, onActivityCreated shows its thumbnail and sets
     * imageChanged.
     */
    public String pickedImageUri;
    public CircleImageView trackerProfileImage, babyImage;
    public EditText notesInput;
    public RulerValuePicker heightPicker;
    public RulerValuePicker weightPicker;
    public RulerValuePicker headPicker;
    public SelectionStore callback;
    /**
     * Raw picker values in the display unit: cm and kg when unitPref is metric, otherwise inches
     * and a weight that formatPounds reads as ounces. HeightListener, WeightListener and
     * HeadListener write them; onActivityCreated does not, so they stay 0 until a picker reports.
     */
    public double height, weight, head;
    public TextView heightText, weightText, headText, dateText;
    public ImageDetail imageDetail = null;
    public GrowthViewModel viewModel;
    public DashboardListener listener;
    public Context context;
    /**
     * unitPref is matched case-insensitively against "metric", and any other value takes the inch
     * and pound branches; only "standard" gets quarter rounding of stored values. unitSuffix ends
     * up empty in both unit branches.
     */
    public String unitSuffix = "", unitPref = "standard";
    /**
     * Makes showSaveResult act on a success only once; onResume resets it.
     */
    public boolean saved = false;
    public Button uploadButton;
    public String profileId;
    /**
     * Set when a new photo is shown, either from the arguments or from a crop result. saveGrowth
     * sends a photo only when this is true, except on the changed-date path with an existing
     * photo, which passes the flag on.
     */
    public boolean imageChanged = false;

    @Inject
    public AppPreferences preferences;
    @Inject
    public AppSettings userSession;

    @Inject
    public ImageRepository trackerRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences analytics;

    public GrowthEditFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this class
     *
     * @param growthData     growth tracker data
     * @param babyName     name of the baby
     * @param birthDate    birthDay of the baby
     * @param editMode     will be true if existing growth data is edited
     * @param imageDetail  details about image
     * @param pickedImage  image for upload
     * @return GrowthEditFragment
     */
    public static Fragment newInstance(GrowthData growthData, String babyName, String birthDate, boolean editMode, ImageDetail imageDetail, String pickedImage) {
        // The keys written here must match the ones onCreate reads; growthData and imageDetail go
        // in as Serializable and may be null.
        Fragment fragment = new GrowthEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("growth_tracker", growthData);
        args.putString("baby_name", babyName);
        args.putString("baby_dob", birthDate);
        args.putBoolean("edit_mode", editMode);
        args.putString("add_pic_uri", pickedImage);
        args.putSerializable("growth_image_key", imageDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment and built with the injected factory, so injection must have run
        // first.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);

        // Profile id falls back to the literal "selected_profile"; the unit preference falls back
        // to "standard", which takes the non-metric branch.
        profileId = preferences.getString("selected_profile", "selected_profile");
        unitPref = PrefsStore.getInstance().getString("unit_pref", "standard");

        imageUploader.recycleBitmaps();

        View growthFragment = requireView();
        trackerProfileImage = growthFragment.findViewById(R.id.tracker_profile_image);
        TextView babyNameText = growthFragment.findViewById(R.id.baby_name);
        RelativeLayout parentView = growthFragment.findViewById(R.id.growth_date_parent_view);
        dateText = growthFragment.findViewById(R.id.growth_date_view);

        heightText = growthFragment.findViewById(R.id.growth_height_text);
        heightPicker = growthFragment.findViewById(R.id.height_ruler_picker);
        weightText = growthFragment.findViewById(R.id.growth_weight_text);
        weightPicker = growthFragment.findViewById(R.id.weight_ruler_picker);
        headText = growthFragment.findViewById(R.id.growth_head_text);
        headPicker = growthFragment.findViewById(R.id.head_ruler_picker);

        notesInput = growthFragment.findViewById(R.id.tracker_notes);
        growthFragment.findViewById(R.id.tracker_notes_layout).setVisibility(View.VISIBLE);

        babyImage = growthFragment.findViewById(R.id.baby_image);
        babyImage.setImageResource(R.drawable.ic_upload_growth);
        uploadButton = growthFragment.findViewById(R.id.image_upload_button);
        // Both click listeners read imageDetail, babyImage and context from this fragment at click
        // time.
        babyImage.setOnClickListener(new ImageClickListener(this));
        uploadButton.setOnClickListener(new UploadClickListener(this));

        // Header picture: the profile's cached bitmap if one loads, else a default drawable.
        Bitmap cachedImg = NorleRaUtil.loadProfileImage(profileId);
        if (cachedImg != null) {
            trackerProfileImage.setImageBitmap(cachedImg);
        } else {
            trackerProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        // Opens a date picker starting on today, bounded above by now and below by birthDate when
        // it parses.
        parentView.setOnClickListener(v -> {
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            Date create = NorleRaUtil.parseDate(birthDate);

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker,
                    (view, year1, monthOfYear, dayOfMonth) -> {
                        // The chosen day is stored as UTC midnight in epoch seconds; leftover
                        // milliseconds vanish in the division, so the value is a whole multiple of
                        // 86400.
                        dateText.setText(dayOfMonth + "" + (monthOfYear + 1) + "/" + year1);
                        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.set(year1, monthOfYear, dayOfMonth, 0, 0, 0);
                        Date date = calendar.getTime();
                        long epoch = date.getTime() / 1000;
                        growthDate = (int) epoch;
                    }, year, month, day);
            if (create != null) {
                Calendar minimumDate = Calendar.getInstance();
                minimumDate.setTime(create);
                datePickerDialog.getDatePicker().setMinDate(minimumDate.getTimeInMillis());
            }
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });


        //Setting data
        if (!TextUtils.isEmpty(babyName))
            babyNameText.setText(babyName);
        // Metric uses CM rulers for height and head and KG for weight; anything else uses INCH and
        // LB, with different integer pairs passed to a.
        if (unitPref.equalsIgnoreCase("metric")) {
            heightPicker.setRulerType(RulerValuePicker.RulerType.CM);
            headPicker.setRulerType(RulerValuePicker.RulerType.CM);
            heightPicker.a(0, 110);
            headPicker.a(0, 60);
            unitSuffix = "";
        } else {
            heightPicker.setRulerType(RulerValuePicker.RulerType.INCH);
            headPicker.setRulerType(RulerValuePicker.RulerType.INCH);
            heightPicker.a(0, 42);
            headPicker.a(0, 24);
            unitSuffix = "";
        }
        if (unitPref.equalsIgnoreCase("metric")) {
            weightPicker.setRulerType(RulerValuePicker.RulerType.KG);
            weightPicker.a(0, 20);
        } else {
            weightPicker.setRulerType(RulerValuePicker.RulerType.LB);
            weightPicker.a(0, 640);
        }

        // Existing entry: stored values go into the pickers. The locals height and head shadow the
        // fields of the same name, so the fields saveGrowth reads are not set here.
        if (growthData != null) {
            double height = growthData.height;
            double head = growthData.head;
            // Quarter rounding is applied only for "standard"; weight is passed unrounded.
            if (unitPref.equalsIgnoreCase("standard")) {
                height = NorleRaUtil.roundToQuarter(height);
                head = NorleRaUtil.roundToQuarter(head);
            }
            heightPicker.a(height);
            headPicker.a(head);
            weightPicker.a(growthData.weight);
            // Only zero values get a label in this block; nonzero values get none here.
            if (height == 0)
                heightText.setText(formatHeight(0));
            if (head == 0)
                headText.setText(formatHeight(0));
            if (growthData.weight == 0) {
                if (unitPref.equalsIgnoreCase("metric"))
                    weightText.setText(formatKilograms(0));
                else
                    weightText.setText(formatPounds(0));
            }
            // With a stored photo the button offers editing. A locally cached file, named from
            // profileId, date and 1, is scaled to the square thumbnail size. Without one, Picasso
            // loads imageDetail.name at that size, showing the timeline drawable while loading and
            // on error.
            if (imageDetail != null) {
                uploadButton.setText(R.string.edit_photo);
                int size = (int) (AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size));
                Bitmap cached = NorleRaUtil.loadProfileImage(""
                        + TrackerUtil.getImageFileName(growthData.profileId, growthData.date, 1));
                if (cached != null) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(cached, size, size, true);
                    babyImage.setImageBitmap(bitmap);
                } else {
                    Picasso.get()
                            .load(imageDetail.name)
                            .placeholder(R.drawable.ic_growth_timeline)
                            .resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size)
                            .error(R.drawable.ic_growth_timeline)
                            .into(babyImage);
                }
            }
        } else {
            // New entry: pickers at zero and each label shows zero in the current unit, e.g. "0 lb
            // 00 oz" in standard mode.
            heightPicker.a(0.0);
            headPicker.a(0.0);
            weightPicker.a(0.0);
            heightText.setText(formatHeight(0));
            headText.setText(formatHeight(0));
            if (unitPref.equalsIgnoreCase("metric"))
                weightText.setText(formatKilograms(0));
            else
                weightText.setText(formatPounds(0));
        }

        // Attached only after the starting values are pushed into the pickers above; from here on
        // they keep the value fields and labels current.
        heightPicker.setValuePickerListener(new HeightListener(this));
        headPicker.setValuePickerListener(new HeadListener(this));
        weightPicker.setValuePickerListener(new WeightListener(this));

        //Date selecting logic
        if (growthData != null && editMode) {
            // Edit mode keeps the stored date, so growthDate equals growthData.date and saveGrowth
            // takes the in-place path unless the user picks another day.
            dateText.setText(NorleRaUtil.formatEpochSeconds(growthData.date, new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.ENGLISH)));
            growthDate = growthData.date;
            // Notes equal to the text "null", in any case, are left out.
            if (!TextUtils.isEmpty(growthData.notes) && !growthData.notes.equalsIgnoreCase("null"))
                notesInput.setText(growthData.notes);
        } else {
            //create time object in UTC
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Default date: today's UTC midnight in seconds is stored, while the label shows the
            // current time as dd/MM/yyyy.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Date date = cal.getTime();
            long current = System.currentTimeMillis() / 1000;
            dateText.setText(NorleRaUtil.formatEpochSeconds((int) current, new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.ENGLISH)));
            // time in seconds
            growthDate = (int) (date.getTime() / 1000);
        }

        growthFragment.findViewById(R.id.growth_height_reset).setOnClickListener(new HeightResetListener(this));

        growthFragment.findViewById(R.id.growth_weight_reset).setOnClickListener(new WeightResetListener(this));

        growthFragment.findViewById(R.id.growth_head_reset).setOnClickListener(new HeadResetListener(this));

        // A picked image from the arguments is shown at once and counted as a change, so
        // saveGrowth sends it on save.
        if (!TextUtils.isEmpty(pickedImageUri)) {
            Uri uri = Uri.parse(pickedImageUri);
            if (uri != null) {
                ImageViewerManager imageManager = imageUploader;
                imageManager.loadThumbnail(requireContext(), uri.getPath(), babyImage);
                imageChanged = true;
            }
        }

    }

    /**
     * Builds the label as the value, a space and unitSuffix, then draws its last two characters at
     * half size in gray. With the empty suffix, 0 becomes "0.0 " and the span covers "0 ".
     */
    public final SpannableString formatHeight(float value) {
        String height = value + " " + unitSuffix;
        SpannableString ss = new SpannableString(height);
        int length = height.length();
        ss.setSpan(new RelativeSizeSpan(0.5f), length - 2, length, 0);
        ss.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.text_gray)),
                length - 2, length, 0);
        return ss;
    }


    /**
     * Label is the float's text with its last two characters at half size in gray; 3.5 gives "3.5"
     * with ".5" shrunk. Float text always has at least three characters, so the span start stays
     * in range.
     */
    public final SpannableString formatKilograms(float value) {
        String weight = value + "";
        SpannableString ss = new SpannableString(weight);
        int length = weight.length();
        ss.setSpan(new RelativeSizeSpan(0.5f), length - 2, length, 0);
        ss.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.text_gray)),
                length - 2, length, 0);
        return ss;
    }

    /**
     * Treats value as total ounces: 100 gives 6 lb and 4 oz, shown as "6 lb 04 oz". Ounces are
     * padded to two digits, so for nonnegative input the string ends in "lb dd oz". The fixed
     * offsets then hit the unit words: length-2 to length marks "oz", and length-8 to length-6
     * marks "lb".
     */
    public final SpannableString formatPounds(double value) {
        int totalOz = (int) value;
        int poundsValue = (totalOz / 16);
        String rawOunces = totalOz % 16 + "";
        String ounces = rawOunces.length() == 1 ? "0" + rawOunces : rawOunces;
        String weight = poundsValue + " lb " + ounces + " oz";
        SpannableString ss = new SpannableString(weight);
        int length = weight.length();
        ss.setSpan(new RelativeSizeSpan(0.5f), length - 2, length, 0);
        ss.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.text_gray)),
                length - 2, length, 0);
        ss.setSpan(new RelativeSizeSpan(0.5f), length - 8, length - 6, 0);
        ss.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.text_gray)),
                length - 8, length - 6, 0);
        return ss;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.growth_add_edit_fragment, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 203 only, and the result is read from data before resultCode is
        // checked. On RESULT_OK a non-null URI is shown as the thumbnail and sets imageChanged.
        // Code 204 calls c on the result, and other codes do nothing.
        if (requestCode == 203) {
            CropImageView.b_2 result = CropImage.a(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.g();
                if (resultUri != null) {
                    imageUploader.loadThumbnail(requireContext(), resultUri.getPath(), babyImage);
                    imageChanged = true;
                }
            } else if (resultCode == 204) {
                result.c();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        host = (FragmentNavigator) context;
        callback = (SelectionStore) context;
        listener = (DashboardListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys newInstance wrote; without arguments every field keeps its default,
        // giving a new entry with no name or birth date.
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("growth_tracker");
            Serializable imageSerializable = args.getSerializable("growth_image_key");
            babyName = args.getString("baby_name");
            birthDate = args.getString("baby_dob");
            editMode = args.getBoolean("edit_mode");
            pickedImageUri = args.getString("add_pic_uri");

            if (serializable != null)
                growthData = (GrowthData) serializable;
            if (imageSerializable != null)
                imageDetail = (ImageDetail) imageSerializable;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing saved lets a save result be handled again after the screen returns.
        if (listener != null)
            listener.setSaveVisibility(0);
        saved = false;
        ScreenTracker.trackScreen(getActivity(), "Growth Update");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        this.growthData = null;
    }


    public void hideKeyboard() {
        // Hides the keyboard only when the notes field has focus; the picker listeners call this
        // when a scroll ends.
        if (notesInput.hasFocus()) {
            NorleRaUtil.hideKeyboard(notesInput);
        }
    }

    /**
     * Saves or updates growth tracker data
     */
    public void saveGrowth() {
        hideKeyboard();
        boolean noError = true;
        // Rejects an entry whose three values are all 0 with a snackbar and saves nothing; any
        // single nonzero value passes.
        if (height == 0 && weight == 0 && head == 0) {
            NorleRaUtil.showSnackbar(getContext(), host.getRootLayout(),
                    getString(R.string.growth_validation_msg), null, null);
            noError = false;
        }

        if (noError) {
            IterableManager.getInstance().trackNorleRaEvent(203, null, null);
            // Set as soon as validation passes, before any save result arrives.
            analytics.putBoolean("enable_growth_feedback", true);
            NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
            // Height and head go to inches through cmToInches, which converts only in metric mode.
            double heightInInches = cmToInches(height);
            double headInInches = cmToInches(head);
            double weightInLb = weight;
            // Metric weight becomes ounces at 35.274 per kg, is rounded to two decimals through
            // DecimalFormat and is parsed back: 3.5 kg gives 123.46. If more than two decimals
            // survive, they are floored off. Non-metric weight passes as is.
            if (unitPref.equalsIgnoreCase("metric")) {
                DecimalFormat numberFormatter = new DecimalFormat(".##", TrackerUtil.DECIMAL_SYMBOLS);
                weightInLb = weight * 35.274f;
                weightInLb = Double.valueOf(numberFormatter.format(weightInLb));
                BigDecimal bigDecimal = BigDecimal.valueOf(weightInLb);
                if (bigDecimal.scale() > 2) {
                    //round till 2 digit precision
                    weightInLb = Math.floor(weightInLb * 100) / 100;
                }
            }
            final double savedWeight = weightInLb;

            // Detaching the listeners stops later picker callbacks from changing the value fields
            // and labels after the values are captured above.
            if (heightPicker != null)
                heightPicker.setValuePickerListener(null);
            if (weightPicker != null)
                weightPicker.setValuePickerListener(null);
            if (headPicker != null)
                headPicker.setValuePickerListener(null);

            // Photo handling when the date matches the stored entry: with imageChanged, an
            // existing photo is updated by its uuid, or a new one is uploaded if none exists.
            if (growthData != null && growthDate == growthData.date) {
                if (imageChanged) {
                    if (this.imageDetail != null)
                        imageUploader.updateImage(trackerRepository,
                                userSession.getAuthToken(),
                                getActivity().getApplication(),
                                profileId,
                                growthDate,
                                1,
                                this.imageDetail.uuid.toString()
                        );
                    else
                        imageUploader.uploadNewImage(getActivity().getApplication(),
                                userSession.getAuthToken(),
                                trackerRepository,
                                profileId,
                                growthDate,
                                1,
                                TrackerImageDetail.getInstance().getGrowthImages()
                        );
                    ScreenTracker.trackScreen("growth");
                }
            } else if (growthData == null || growthDate == growthData.date) {
                if (imageChanged)
                    imageUploader.uploadNewImage(getActivity().getApplication(),
                            userSession.getAuthToken(),
                            trackerRepository,
                            profileId,
                            growthDate,
                            1,
                            TrackerImageDetail.getInstance().getGrowthImages()
                    );
                ScreenTracker.trackScreen("growth");

            } else {
                if (this.imageDetail != null)
                    imageUploader.updateOrDeleteImage(getActivity().getApplication(),
                            userSession.getAuthToken(),
                            trackerRepository,
                            profileId,
                            growthDate,
                            growthData.date,
                            1,
                            TrackerImageDetail.getInstance().getGrowthImages(),
                            imageChanged,
                            this.imageDetail.url,
                            this.imageDetail.uuid
                    );
                else {
                    if (imageChanged)
                        imageUploader.uploadNewImage(getActivity().getApplication(),
                                userSession.getAuthToken(),
                                trackerRepository,
                                profileId,
                                growthDate,
                                1,
                                TrackerImageDetail.getInstance().getGrowthImages()
                        );
                }
            }

            // The host's SelectionStore is told about growthDate whenever a photo changed,
            // whichever branch ran above.
            if (imageChanged) {
                callback.toggleSelection(growthDate);
                ScreenTracker.trackScreen("growth");
            }


            // An edit on the same date updates in place, and showSaveResult handles the result.
            if (growthData != null && editMode) {
                if (growthDate == growthData.date) {
                    viewModel.updateGrowth(profileId, growthDate, heightInInches,
                            savedWeight, headInInches, notesInput.getText().toString())
                            .observe(this, result -> {
                                showSaveResult(result);
                                ScreenTracker.trackEvent("tracker_growth");
                            });
                } else {
                    // A changed date deletes the old record first and saves at the new date only
                    // once the delete emits; the delete's own value is ignored.
                    viewModel.deleteGrowthData(profileId, growthData.date).observe(this, result -> viewModel.saveGrowth(profileId, growthDate, heightInInches,
                            savedWeight, headInInches, notesInput.getText().toString()).observe(this, result1 -> {
                        showSaveResult(result1);
                        ScreenTracker.trackEvent("tracker_growth");
                    }));
                }
            } else {
                //Adding new G Data
                viewModel.saveGrowth(profileId, growthDate, heightInInches,
                        savedWeight, headInInches, notesInput.getText().toString())
                        .observe(this, result -> {
                            Log.d("testGrowth", "result of onadd" + result);
                            if (result) {
                                showSaveResult(result);
                                ScreenTracker.trackEvent("tracker_growth");
                            }
                        });
            }

            //reminder set for growth
            BabyAge age = NorleRaUtil.calculateAgeFromString(birthDate);
            // Babies younger than two months, by the age computed from birthDate, get a monthly
            // reminder scheduled through the job scheduler with TrackerJobService at the time from
            // getMonthlyReminderTime.
            if (age != null && age.getMonths() < 2) {
                Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                int jobSchedVersion = Build.VERSION.SDK_INT;
                scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                long time = TrackerUtil.getMonthlyReminderTime(birthDate);
                Log.d(TAG, "Growth scheduler monthly bday reminder at " + time);
                scheduler.scheduleJob(TrackerJobService.class, profileId, babyName, birthDate,
                        5030, time, 1);
            }

        }
    }

    /**
     * Converts centimeter to inch
     *
     * @param cm    measurement
     *
     * @return  converted standard measurement
     */
    public final double cmToInches(double cm) {
        // Divides by 2.54 only in metric mode, otherwise returns the input unchanged. The result
        // is rounded to two decimals through DecimalFormat, parsed back, and floored if more
        // decimals survive: 50 cm gives 19.69.
        double inches = cm;

        if (unitPref.equalsIgnoreCase("metric")) {
            DecimalFormat formatter = new DecimalFormat(".##", TrackerUtil.DECIMAL_SYMBOLS);
            inches = inches / 2.54f;
            inches = Double.valueOf(formatter.format(inches));
            BigDecimal bigDecimal = BigDecimal.valueOf(inches);
            if (bigDecimal.scale() > 2) {
                //round till 2 digit precision
                inches = Math.floor(inches * 100) / 100;
            }
        }
        return inches;
    }

    /**
     * Callback for showing snackbar on result
     *
     * @param isTaskSuccessful boolean to notify successful action
     */
    public final void showSaveResult(boolean isTaskSuccessful) {
        // The progress dialog is dismissed on every call. While saved is false, success sets it,
        // goes back through the activity and shows a success snackbar. Failure shows an error
        // snackbar and leaves saved false, so a later result can still close the screen.
        Log.d("testGrowth", "dialogdismiss" + isTaskSuccessful);
        NorleRaUtil.dismissProgressDialog();
        if (!saved) {
            if (isTaskSuccessful) {
                saved = true;
                ((Activity) context).onBackPressed();
                NorleRaUtil.showStatusSnackbar(
                        context,
                        false,
                        host.getRootLayout(),
                        AppContext.appContext.getString(R.string.pumping_success_msg),
                        null, null
                );
            } else
                NorleRaUtil.showStatusSnackbar(
                        context,
                        true,
                        host.getRootLayout(),
                        AppContext.appContext.getString(R.string.growth_error_msg),
                        null, null
                );
        }
    }

    @Override
    public void onDestroyView() {
        // The listeners hold this fragment and write to its labels, so they are cleared before the
        // view is torn down.
        if (heightPicker != null)
            heightPicker.setValuePickerListener(null);
        if (weightPicker != null)
            weightPicker.setValuePickerListener(null);
        if (headPicker != null)
            headPicker.setValuePickerListener(null);
        super.onDestroyView();
    }
}
