/*
 * Binds a list of dated growth records to timeline rows in a RecyclerView: each row shows the
 * date, the child's age on that date, height, head size, weight, a note, an optional photo
 * thumbnail and a highlight animation. Measurements are formatted by the unit preference read at
 * construction. While the child's current age from setBirthDate is 24 months or less, each
 * measurement is also colored by the DeviceUtils2 percentile band it falls into. Row taps reach
 * the listener as action codes, and one popup window, rebuilt for each new view holder, serves the
 * edit and delete menu of every row.
 */
package app.norlera.growth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppContext;
import app.norlera.profile.BabyAge;
import app.storage.PrefsStore;
import app.tracker.image.ImageViewerManager;
import app.util.DeviceUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class GrowthTimelineAdapter extends RecyclerView.Adapter<GrowthTimelineAdapter.GrowthViewHolder> {

    public Context context;
    public List<GrowthData> growthData = new ArrayList<>();
    /**
     * Must also implement GrowthActionHandler, because every action path casts it to that type;
     * only the delete confirmation checks it for null.
     */
    public GrowthActionListener2 listener;
    /**
     * Holds record timestamps, not positions, because each row's timestamp is compared against it.
     */
    public List<Integer> highlightIds = new ArrayList<>();
    /**
     * Photo details keyed by record timestamp; an empty map makes every row show the default icon
     * and the add-photo controls.
     */
    public Map<Integer, ImageDetail> imageDetails = new HashMap<>();
    /**
     * Shared by all rows and replaced each time a view holder is created, so a menu opens
     * whichever popup was built last.
     */
    public PopupWindow popupWindow;
    /**
     * Only metric and standard are checked for; any other value formats height and head as
     * unconverted inches, and weight as pounds and ounces.
     */
    public String unitPref;
    /**
     * When true, all three measurements are compared against the alternate percentile tables in
     * DeviceUtils2.
     */
    public boolean useAlternateCharts = false;
    /**
     * The child's current age in whole months, set by setBirthDate; percentile coloring runs only
     * while it is 24 or less.
     */
    public int ageMonths = 0;
    /**
     * Expected as yyyy-MM-dd; onBindViewHolder parses it again for each row to get the age on that
     * record's date.
     */
    public String birthDate;

    public GrowthTimelineAdapter(Context context, GrowthActionListener2 listener, List<Integer> highlightIds) {
        this.listener = listener;
        this.highlightIds = highlightIds;
        this.context = context;
        // Read once, with standard as the default, so a later change to the preference needs a new
        // adapter.
        unitPref = PrefsStore.getInstance().getString("unit_pref", "standard");
    }

    @NonNull
    public GrowthViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.growth_timeline_item, parent, false);
        // The popup layout is inflated through the application context, while its background
        // drawable comes from the adapter's context.
        LayoutInflater mLayoutInflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = mLayoutInflater.inflate(R.layout.tracker_edit_delete_popup, null);
        popupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        return new GrowthViewHolder(view);
    }

    @NonNull
    @Override
    public GrowthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    /**
     * Returns null for a null or empty list; any other out-of-range position throws from List.get.
     */
    public GrowthData getItem(int position) {
        if (growthData != null && growthData.size() > 0) {
            return growthData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return growthData.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public List<GrowthData> getGrowthData() {
        return growthData;
    }

    /**
     * Must be called before binding, or age text and percentile colors do not appear; an age of 2
     * years and 3 months gives 3 + 2 * 12 = 27 months, which turns coloring off.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        BabyAge ageStr = NorleRaUtil.calculateAgeFromString(birthDate);
        ageMonths = ageStr.getMonths();;
        ageMonths += (ageStr.getYears() * 12);
    }

    @Override
    public void onBindViewHolder(@NonNull GrowthViewHolder holder, int position) {
        GrowthData row = growthData.get(position);
        SimpleDateFormat outputDataFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // Only a United States country code keeps the month-first pattern; every other code gets
        // day-first.
        if (!(TrackerUtil.getCountryCode()).equals(Locale.US.getCountry())) {
            outputDataFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
        // Formatting in UTC keeps the shown calendar day the same whatever the device time zone.
        outputDataFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The record timestamp is in epoch seconds, the same unit that appendData multiplies by
        // 1000 before storing it.
        String date = NorleRaUtil.formatEpochSeconds(row.timestamp, outputDataFormat);
        holder.dateText.setText(date);

        String birthday = birthDate;
        // The birth date is also parsed in UTC, so both dates use the same clock; a parse failure
        // is only logged and leaves the age text unset.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date bday = null;
        if(birthday != null) {
            try {
                bday = dateFormat.parse(birthday);
            } catch (ParseException e) {
                Log.e("com.jalbebex.android.app.ui.norlera.util.NorleRaUtil", "" + e.getMessage());
            }
        }

        // Stays 0 unless the age is at least one month, so records under a month use the first
        // entry of each percentile table.
        int ageDiffMonths = 0;
        if(bday != null) {
            // The age is measured from the birth date to this record's timestamp, not to today.
            BabyAge age = NorleRaUtil.calculateAge(bday, row.timestamp);
            // An age of one year or more is shown in total months; for example, 1 year and 3
            // months gives (15 months).
            if(age.getYears() > 0) {
                String monthStr = AppContext.appContext.getResources().getString(R.string.months);
                int ageInMonths = (age.getYears() * 12) + age.getMonths();
                ageDiffMonths = ageInMonths;
                String ageInfo = "(" + ageInMonths + " " + monthStr + ")";
                holder.ageText.setText(ageInfo);
            } else if (age.getMonths() > 0) {
                String monthStr = AppContext.appContext.getResources().getString(R.string.months);
                String inMonth;
                int ageInMonths = age.getMonths();
                if(age.getYears() > 0) {
                    int s = age.getYears();
                    ageInMonths = (s * 12) + age.getMonths();
                }
                // Exactly one month switches to the singular label.
                if(1 == ageInMonths) {
                    inMonth = AppContext.appContext.getResources().getString(R.string.month);
                    monthStr = inMonth;
                }
                ageDiffMonths = ageInMonths;
                String ageInfo = "(" + ageInMonths + " " + monthStr + ")";
                holder.ageText.setText(ageInfo);
            } else if (age.getDays() > 1) {
                String daysStr = AppContext.appContext.getResources().getString(R.string.days);
                String infoStr = "(" +
                        age.getDays() +
                        " " +
                        daysStr +
                        ")";
                holder.ageText.setText(infoStr);
            } else if(age.getDays() == 1) {
                String daysStr = AppContext.appContext.getResources().getString(R.string.day);
                String infoStr = "(" +
                        age.getDays() +
                        " " +
                        daysStr +
                        ")";
                holder.ageText.setText(infoStr);
            } else if(age.getDays() == 0) {
                String bd = AppContext.appContext.getResources().getString(R.string.birthday);
                String infoStr = "(" +
                        bd +
                        ")";
                holder.ageText.setText(infoStr);
            }
        }

        // Copied into locals so the rounding below changes only the shown value, not the record.
        double h = row.height;
        double o = row.head;
        double w = row.weight;

        // A zero height counts as not recorded and shows the dash placeholder from buildHintText.
        if (h == 0) {
            holder.heightText.setText(buildHintText("" + context.getString(R.string.growth_height_value)));
        } else {
            int color = AppContext.appContext.getResources().getColor(R.color.text_gray);
            double hInUnits = h;
            // In standard units the value is shown as inches: the unrounded value is converted to
            // centimeters for the percentile check, and roundToQuarter rounds only the displayed
            // number.
            if (unitPref.equalsIgnoreCase("standard")) {
                hInUnits = TrackerUtil.toCentimeters(h);
                h = NorleRaUtil.roundToQuarter(h);
            }
            holder.heightText.setText(buildMeasurementText(h, "" + context.getString(R.string.growth_height_value)));
            // Gated on the current age from setBirthDate, while the tables are indexed by the age
            // on this record's date, ageDiffMonths.
            if(ageMonths <= 24) {
                double one = DeviceUtils2.heightP5[ageDiffMonths];
                double two = DeviceUtils2.heightP25[ageDiffMonths];
                double three = DeviceUtils2.heightP50[ageDiffMonths];
                double four = DeviceUtils2.heightP75[ageDiffMonths];
                double five = DeviceUtils2.heightP95[ageDiffMonths];
                // When the flag is set, the alternate tables replace all five thresholds.
                if (useAlternateCharts) {
                    one = DeviceUtils2.altHeightP5[ageDiffMonths];
                    two = DeviceUtils2.altHeightP25[ageDiffMonths];
                    three = DeviceUtils2.altHeightP50[ageDiffMonths];
                    four = DeviceUtils2.altHeightP75[ageDiffMonths];
                    five = DeviceUtils2.altHeightP95[ageDiffMonths];
                }

                // Each band includes its upper threshold: with thresholds 55, 58, 61, 63 and 66, a
                // value of 61 takes the fifty_per color, and anything above 66 takes hundred_per.
                if (hInUnits <= one) {
                    color = AppContext.appContext.getResources().getColor(R.color.five_per);
                } else if (hInUnits > one && hInUnits <= two) {
                    color = AppContext.appContext.getResources().getColor(R.color.twenty_five_per);
                } else if (hInUnits > two && hInUnits <= three) {
                    color = AppContext.appContext.getResources().getColor(R.color.fifty_per);
                } else if (hInUnits > three && hInUnits <= four) {
                    color = AppContext.appContext.getResources().getColor(R.color.seventy_five_per);
                } else if (hInUnits > four && hInUnits <= five) {
                    color = AppContext.appContext.getResources().getColor(R.color.ninety_five_per);
                } else {
                    color = AppContext.appContext.getResources().getColor(R.color.hundred_per);
                }
            }
            // When coloring is skipped, the text_gray color set above is applied.
            holder.heightText.setTextColor(color);

        }

        // Head size follows the same placeholder, unit and percentile rules as height, using the
        // head tables.
        if (o == 0) {
            holder.headText.setText(buildHintText("" + context.getString(R.string.growth_head_value)));
        } else {
            int color = AppContext.appContext.getResources().getColor(R.color.text_gray);
            double oInUnits = o;
            if (unitPref.equalsIgnoreCase("standard")) {
                oInUnits = TrackerUtil.toCentimeters(o);
                o = NorleRaUtil.roundToQuarter(o);
            }
            holder.headText.setText(buildMeasurementText(o, "" + context.getString(R.string.growth_head_value)));
            if(ageMonths <= 24) {
                double one = DeviceUtils2.headP5[ageDiffMonths];
                double two = DeviceUtils2.headP25[ageDiffMonths];
                double three = DeviceUtils2.headP50[ageDiffMonths];
                double four = DeviceUtils2.headP75[ageDiffMonths];
                double five = DeviceUtils2.headP95[ageDiffMonths];
                if (useAlternateCharts) {
                    one = DeviceUtils2.altHeadP5[ageDiffMonths];
                    two = DeviceUtils2.altHeadP25[ageDiffMonths];
                    three = DeviceUtils2.altHeadP50[ageDiffMonths];
                    four = DeviceUtils2.altHeadP75[ageDiffMonths];
                    five = DeviceUtils2.altHeadP95[ageDiffMonths];
                }
                if (oInUnits <= one) {
                    color = AppContext.appContext.getResources().getColor(R.color.five_per);
                } else if (oInUnits > one && oInUnits <= two) {
                    color = AppContext.appContext.getResources().getColor(R.color.twenty_five_per);
                } else if (oInUnits > two && oInUnits <= three) {
                    color = AppContext.appContext.getResources().getColor(R.color.fifty_per);
                } else if (oInUnits > three && oInUnits <= four) {
                    color = AppContext.appContext.getResources().getColor(R.color.seventy_five_per);
                } else if (oInUnits > four && oInUnits <= five) {
                    color = AppContext.appContext.getResources().getColor(R.color.ninety_five_per);
                } else {
                    color = AppContext.appContext.getResources().getColor(R.color.hundred_per);
                }
            }
            holder.headText.setTextColor(color);
        }

        // Weight has its own formatting because standard units show pounds and ounces, not one
        // number.
        if (w == 0) {
            holder.weightText.setText(buildHintText("" + context.getString(R.string.weight_unit_hint)));
        } else {
            String wStr = null;
            int color = AppContext.appContext.getResources().getColor(R.color.text_gray);
            double wInUnits = w;
            // Metric shows the raw value followed by kg, and the percentile check uses that raw
            // value.
            if (unitPref.equalsIgnoreCase("metric")) {
                String hintText = "" + context.getString(R.string.weight_unit_hint);
                wStr = w + " kg" + "\n" + hintText;
                SpannableString content = new SpannableString(wStr);
                int posKg = wStr.length();
                // The hint at the end of the string is shrunk and given the hint color; the 0.7
                // span covers the two characters kg just before the line break.
                content.setSpan(new RelativeSizeSpan(0.8f), posKg - hintText.length(), posKg, 0); // set size
                int color1 = context.getResources().getColor(R.color.hint_text);
                content.setSpan(new ForegroundColorSpan(color1), posKg - hintText.length(), posKg, 0);//set color
                content.setSpan(new RelativeSizeSpan(0.7f), posKg - hintText.length() - 3, posKg - hintText.length() - 1, 0); // set size
                holder.weightText.setText(content);
            } else {
                // Here the value is read as ounces: 130 gives 130 / 16 = 8 lb and 130 % 16 = 2,
                // padded to 02 and shown as 8 lb02 oz; the int cast drops any fraction, while
                // toKilograms feeds the percentile check.
                wInUnits = TrackerUtil.toKilograms(w);
                int lb = (int) w / 16;
                int rw = (int) w % 16;
                String du = String.valueOf(rw);
                // Padding keeps the ounce part two characters long, which the fixed span offsets
                // below depend on.
                if (du != null && du.length() == 1 && du.length() > 0)
                    du = "0" + du;
                String hintText = "" + context.getString(R.string.weight_unit_hint);
                wStr = lb + " " + "lb" + du + " " + "oz" + "\n" + hintText;
                SpannableString content = new SpannableString(wStr);
                int posOz = wStr.length();
                content.setSpan(new RelativeSizeSpan(0.8f), posOz - hintText.length(), posOz, 0); // set size
                int color1 = context.getResources().getColor(R.color.hint_text);
                content.setSpan(new ForegroundColorSpan(color1), posOz - hintText.length(), posOz, 0);//set color
                // Counting back from the line break, offsets 3 to 1 cover oz and offsets 8 to 6
                // cover lb, provided the ounce part has two digits.
                content.setSpan(new RelativeSizeSpan(0.7f), posOz - hintText.length() - 3, posOz - hintText.length() - 1, 0); // set size
                content.setSpan(new RelativeSizeSpan(0.7f), posOz - hintText.length() - 8, posOz - hintText.length() - 6, 0); // set size
                holder.weightText.setText(content);
            }
            if(ageMonths <= 24) {
                double one = DeviceUtils2.weightP5[ageDiffMonths];
                double two = DeviceUtils2.weightP25[ageDiffMonths];
                double three = DeviceUtils2.weightP50[ageDiffMonths];
                double four = DeviceUtils2.weightP75[ageDiffMonths];
                double five = DeviceUtils2.weightP95[ageDiffMonths];
                if (useAlternateCharts) {
                    one = DeviceUtils2.altWeightP5[ageDiffMonths];
                    two = DeviceUtils2.altWeightP25[ageDiffMonths];
                    three = DeviceUtils2.altWeightP50[ageDiffMonths];
                    four = DeviceUtils2.altWeightP75[ageDiffMonths];
                    five = DeviceUtils2.altWeightP95[ageDiffMonths];
                }
                if (wInUnits <= one) {
                    color = AppContext.appContext.getResources().getColor(R.color.five_per);
                } else if (wInUnits > one && wInUnits <= two) {
                    color = AppContext.appContext.getResources().getColor(R.color.twenty_five_per);
                } else if (wInUnits > two && wInUnits <= three) {
                    color = AppContext.appContext.getResources().getColor(R.color.fifty_per);
                } else if (wInUnits > three && wInUnits <= four) {
                    color = AppContext.appContext.getResources().getColor(R.color.seventy_five_per);
                } else if (wInUnits > four && wInUnits <= five) {
                    color = AppContext.appContext.getResources().getColor(R.color.ninety_five_per);
                } else {
                    color = AppContext.appContext.getResources().getColor(R.color.hundred_per);
                }
            }
            holder.weightText.setTextColor(color);
        }

        // A new menu listener on each bind ties the shared popup to this row's record.
        holder.menuIcon.setOnClickListener(new GrowthItemMenuClickListener(this, row));

        // The literal string null, in any letter case, is treated as no note.
        if (!TextUtils.isEmpty(row.note) && !row.note.equalsIgnoreCase("null")) {
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText(row.note);
        } else {
            holder.noteText.setVisibility(View.GONE);
        }
        // The edit icon sends code 0, and the delete icon opens the same confirmation as the popup
        // menu.
        holder.editIcon.setOnClickListener((v) -> {
            ((GrowthActionHandler) listener).onGrowthAction(0, row);
        });
        holder.deleteIcon.setOnClickListener((v) -> {
            showDeleteDialog(row);
        });

        // Highlighted rows play the bundled color_progress animation; other rows cancel it so
        // recycled views stop animating.
        if (highlightIds.contains(row.timestamp)) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.setAnimation("color_progress.json");
            holder.animationView.playAnimation();
        } else {
            holder.animationView.cancelAnimation();
            holder.animationView.setVisibility(View.GONE);
        }

        // Rows with a photo entry hide the add-photo icon and show a thumbnail; rows without one,
        // and every row when the map is empty, show the default icon and send code 2 from both the
        // thumbnail and the add-photo icon.
        if (imageDetails.size() > 0) {
            if (imageDetails.containsKey(row.timestamp)) {
                holder.imageEditIcon.setVisibility(View.GONE);
                int size = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // A locally stored thumbnail is tried first, found by the th_ prefix and the image
                // name built from device id and timestamp, then scaled to a square of the
                // thumbnail size.
                String localImageId = "th_" + TrackerUtil.getImageName(row.deviceId, row.timestamp, 1);
                Bitmap localBitmap = ImageViewerManager.loadLocalImage(context, localImageId, size);
                if (localBitmap != null) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(localBitmap, size, size, true);
                    holder.thumbnailView.setImageBitmap(bitmap);
                    holder.thumbnailView.setOnClickListener((v) -> {
                        ((GrowthActionHandler) listener).loadImage(holder.thumbnailView, imageDetails.get(row.timestamp), bitmap);
                    });
                } else {
                    // Without a local copy, Picasso loads the detail's name as the source and
                    // shows the default icon while loading and on error.
                    Picasso.get().
                            load(imageDetails.get(row.timestamp).name).
                            placeholder(R.drawable.ic_growth_timeline).
                            resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size).
                            error(R.drawable.ic_growth_timeline).
                            into(holder.thumbnailView); // circle image view
                }
                holder.thumbnailView.setOnClickListener((v) -> {
                    ((GrowthActionHandler) listener).loadImage(holder.thumbnailView, imageDetails.get(row.timestamp), null);
                });
            } else {
                holder.thumbnailView.setImageResource(R.drawable.ic_growth_timeline);
                holder.imageEditIcon.setVisibility(View.VISIBLE);
                holder.thumbnailView.setOnClickListener((v) -> {
                    ((GrowthActionHandler) listener).onGrowthAction(2, row);
                });
                holder.imageEditIcon.setOnClickListener((v) -> {
                    ((GrowthActionHandler) listener).onGrowthAction(2, row);
                });
            }
        } else {
            holder.thumbnailView.setImageResource(R.drawable.ic_growth_timeline);
            holder.imageEditIcon.setVisibility(View.VISIBLE);
            holder.thumbnailView.setOnClickListener((v) -> {
                ((GrowthActionHandler) listener).onGrowthAction(2, row);
            });
            holder.imageEditIcon.setOnClickListener((v) -> {
                ((GrowthActionHandler) listener).onGrowthAction(2, row);
            });
        }
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setHighlightIds(List<Integer> ids) {
        this.highlightIds = ids;
    }

    /**
     * Appends a page of rows and reports only the new range: with 10 rows present and 5 added, pos
     * is 10 and 5 insertions are reported.
     */
    public void appendData(List<GrowthData> rows, String profileId) {
        int pos = 0;
        // A null list takes the given list object itself, so every row is reported as inserted
        // from position 0.
        if (growthData == null) {
            growthData = rows;
        } else {
            pos = growthData.size();
            growthData.addAll(rows);
        }
        // Saves the timestamp of the row at index 0, converted from seconds to milliseconds, under
        // a key that includes the profile id.
        if(growthData.size() > 0) {
            //store last fetched data point timestamp
            PrefsStore.getInstance().putLong("growth_last_data" + profileId, growthData.get(0).timestamp * 1000L);
        }
        notifyItemRangeInserted(pos, growthData.size() - pos);
    }

    /**
     * Replaces the map and rebinds every row so the thumbnails match the new entries.
     */
    public void setImageDetails(Map<Integer, ImageDetail> imageDetails) {
        this.imageDetails = imageDetails;
        if (growthData != null) {
            this.notifyDataSetChanged();
        }
    }

    public void setUseAlternateCharts(boolean booleanExtra) {
        useAlternateCharts = booleanExtra;
    }

    /**
     * Notifies only when rows were removed, so clearing an empty list causes no redraw.
     */
    public void clearData() {
        if (growthData != null && !growthData.isEmpty()) {
            growthData.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first equal record, if there is one, and rebinds the whole list.
     */
    public void removeData(GrowthData rowItem) {
        growthData.remove(rowItem);
        this.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation. Delete reports code 1 to the listener, removes the row locally
     * without waiting for any result, and closes the popup; cancel only closes the popup.
     */
    public void showDeleteDialog(GrowthData row) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check lets the row still be removed locally when no listener is
                        // attached.
                        if(null != listener) {
                            ((GrowthActionHandler) listener).onGrowthAction(1, row);
                        }
                        removeData(row);
                        popupWindow.dismiss();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                    }
                })
                .show();
        // The buttons and the message view exist only after show, which is why the styling comes
        // after it.
        Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        cancelButton.setAllCaps(true);
        Button deleteButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        deleteButton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        deleteButton.setAllCaps(true);
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Builds the placeholder text: two dashes above the hint line, with the hint at 80 percent
     * size in the hint color.
     */
    public final SpannableString buildHintText(String hintText) {
        String combined = "--" + "\n" + hintText;
        SpannableString content = new SpannableString(combined);
        int length = combined.length();
        content.setSpan(new RelativeSizeSpan(0.8f), length - hintText.length(), length, 0); // set size
        int color = context.getResources().getColor(R.color.hint_text);
        content.setSpan(new ForegroundColorSpan(color), length - hintText.length(), length, 0);//set color
        return content;
    }

    /**
     * Appends cm for metric and in otherwise; for example, 62.5 cm followed by the hint puts the
     * two unit letters 3 to 1 characters before the hint, which is where the 0.7 span goes.
     */
    public final SpannableString buildMeasurementText(double value, String hintText) {
        String unitStr = unitPref.equalsIgnoreCase("metric") ? "cm" : "in";
        String combined = value + " " + unitStr + "\n" + hintText;
        SpannableString content = new SpannableString(combined);
        int length = combined.length();
        content.setSpan(new RelativeSizeSpan(0.8f), length - hintText.length(), length, 0); // set size
        int color = context.getResources().getColor(R.color.hint_text);
        content.setSpan(new ForegroundColorSpan(color), length - hintText.length(), length, 0);//set color
        content.setSpan(new RelativeSizeSpan(0.7f), length - hintText.length() - 3, length - hintText.length() - 1, 0); // set size
        return content;
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again.
     */
    public static class GrowthViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView ageText;
        public TextView heightText;
        public TextView weightText;
        public TextView headText;
        public ImageView menuIcon;
        public TextView noteText;
        public ImageView editIcon;
        public ImageView deleteIcon;
        public CircleImageView thumbnailView;
        public LottieAnimationView animationView;
        public ImageView imageEditIcon;


        public GrowthViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = (CircleImageView) itemView.findViewById(R.id.growth_image);
            animationView = itemView.findViewById(R.id.animation_view);
            imageEditIcon = itemView.findViewById(R.id.image_edit);
            dateText = itemView.findViewById(R.id.growth_date);
            ageText = itemView.findViewById(R.id.growth_date_text);
            heightText = itemView.findViewById(R.id.growth_height_data);
            weightText = itemView.findViewById(R.id.growth_weight_data);
            headText = itemView.findViewById(R.id.growth_head_data);
            menuIcon = itemView.findViewById(R.id.growth_menu);
            noteText = itemView.findViewById(R.id.growth_note);
            // These ids are the same as the popup's entries, but here they are looked up in the
            // row layout.
            editIcon = itemView.findViewById(R.id.growth_edit);
            deleteIcon = itemView.findViewById(R.id.growth_delete);
        }
    }
}
