/*
 * Shows a timeline of sleep records in a RecyclerView. Each row shows the date (or "today"), the
 * start and end times, a spoken-style duration, an optional star rating and notes, an optional
 * progress animation and a thumbnail. Callers add rows with addItems and supply thumbnails through
 * setImageDetails, keyed by each record's start epoch. Clicks go to the listener, cast to
 * SleepImageActionListener, with action codes 0 (edit), 1 (delete) and 2 (image). The delete
 * dialog dismisses popupWindow, so a view holder must have been created before either dialog
 * button is pressed.
 */
package app.sleep.history;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.image.ImageViewerManager;
import app.prefs.AppPreferences;
import app.api.AppContext;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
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
import java.util.concurrent.TimeUnit;

public class SleepAdapter extends RecyclerView.Adapter {


    /**
     * Rows in display order; addItems appends to this list and removeItem and clear shrink it.
     */
    public List<SleepMetaData> sleepItems = new ArrayList<>();
    /**
     * Start epochs whose rows play the progress animation; the constructor and setter keep the
     * caller's list reference, so the caller's later changes show on the next bind.
     */
    public List<Integer> animatedEpochs = new ArrayList<>();
    /**
     * Replaced on every createViewHolder call, so it always holds the popup built for the most
     * recently created holder.
     */
    public PopupWindow popupWindow;
    /**
     * Thumbnail details keyed by a record's start epoch value; a row shows an image only if its
     * start epoch is a key here.
     */
    public Map<Integer,ImageDetail> imageDetails = new HashMap<>();

    /**
     * When true, edit and delete buttons are hidden and thumbnail and edit-icon clicks are
     * cleared.
     */
    public boolean readOnly = false;
    /**
     * The listener to interact with click events.
     */
    public HistoryMarker listener;
    public Context context;
    public AppPreferences preferences;
    /**
     * The listener must also implement SleepImageActionListener, because every click handler casts
     * it and the cast fails at click time otherwise.
     */
    public SleepAdapter(Context context,boolean readOnly, AppPreferences preferences,
                        HistoryMarker listener, List<Integer> animatedEpochs) {
        this.listener = listener;
        this.animatedEpochs = animatedEpochs;
        this.context = context;
        this.readOnly = readOnly;
        this.preferences = preferences;
    }


    /**
     * Inflates the row into parent without attaching it, and builds a focusable popup (the final
     * true argument) from the application context.
     */
    @NonNull
    public SleepViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sleep_timeline_item, parent, false);
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.tracker_edit_delete_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        return new SleepViewHolder(view);
    }

    public void onBindViewHolder(@NonNull SleepViewHolder holder, int position) {
        SleepMetaData sleepItem = sleepItems.get(position);
        String dateText = "";
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat sdf1;
        // Only a US country code gets the month-first pattern; all other countries get day-first,
        // both with English month names.
        if (TrackerUtil.getCountryCode().equals(Locale.US.getCountry())) {
            sdf1 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            dateText = NorleRaUtil.formatEpochSeconds(sleepItem.getStartEpochValue(), sdf1);
        } else {
            sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            dateText = NorleRaUtil.formatEpochSeconds(sleepItem.getStartEpochValue(), sdf1);
        }
        // Formatting and then parsing drops the time of day. A start at 23:50 and a current time
        // of 08:00 on the same day both parse to that day's midnight, so the two dates compare
        // equal.
        try {
            date1 = sdf1.parse(dateText);
            date2 = sdf1.parse(sdf1.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date1 != null && date1.equals(date2)) {
            dateText = AppContext.appContext.getString(R.string.today);
        }

        // Epochs are in seconds; multiplying by 1000L turns them into milliseconds in long
        // arithmetic, so large epoch values cannot overflow int.
        String startTime = NorleRaUtil.formatTime(sleepItem.getStartEpochValue() * 1000L);
        String endTime = NorleRaUtil.formatTime(sleepItem.getEndEpochValue() * 1000L);

        String timeText = dateText;
        timeText += "\n\n";
        timeText += AppContext.appContext.getResources().getString(R.string.sleep_time_text, startTime, endTime);
        String durationText = "";
        if (sleepItem.getDuration() == 0) {
            sleepItem.getEndEpochValue();
            sleepItem.getStartEpochValue();
        }
        durationText += AppContext.appContext.getResources().getString(R.string.duration);
        durationText += ": ";
        // The duration is in seconds. From 1 to 59 seconds it shows as one minute; below an hour
        // it shows whole minutes, truncated; from an hour up it shows hours plus leftover minutes.
        // Zero or less leaves only the label.
        int totalDuration = sleepItem.getDuration();
        int durationSum = 0;
        durationSum = (int) TimeUnit.SECONDS.toMinutes(totalDuration);
        int hours = (int) TimeUnit.SECONDS.toHours(totalDuration);
        if (totalDuration > 0 && totalDuration < 60) {
            durationText += "1" + AppContext.appContext.getString(R.string.min);
        } else if (durationSum > 0 && durationSum < 60) {
            String minText = AppContext.appContext.getString(R.string.mins);
            // This equals durationSum; for example 150 seconds gives 2, so the plural minutes
            // string is used.
            int minutes = totalDuration / 60;
            durationText += minutes + " ";
            if (minutes == 1) {
                durationText += AppContext.appContext.getString(R.string.min);
            } else {
                durationText += minText;
            }

        } else if (hours > 0) {
            // For example 5430 seconds gives hour 1 and minute (5430 - 3600) / 60 = 30, so the
            // text is the singular hour string followed by 30 and the plural minutes string.
            int HOUR = 60 * 60;
            int hour = totalDuration / (HOUR);
            int minute = (totalDuration - hour * HOUR) / 60;
            String hourTxt = hour + " ";
            if (hour == 1) {
                hourTxt += AppContext.appContext.getString(R.string.hour);
            } else {
                hourTxt += AppContext.appContext.getString(R.string.hours);
            }
            if (minute == 0) {
                durationText += hourTxt;
            } else {
                durationText += hourTxt + " ";
                if (minute == 1) {
                    durationText += minute + " " + AppContext.appContext.getString(R.string.min);
                } else {
                    durationText += minute + " " + AppContext.appContext.getString(R.string.mins);
                }

            }
        }

        holder.timeText.setText(timeText);
        holder.durationText.setText(durationText);
        // A zero quality hides the bar. Otherwise the star count is the rounded quality: 2.5 gives
        // round(2.6) = 3 stars with 2.5 filled, and 3.0 gives 3.
        float quality = sleepItem.getSleepQuality();
        if(quality != 0) {
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setNumStars(Math.round(sleepItem.getSleepQuality() + 0.1f));
            holder.ratingBar.setRating(quality);
            holder.ratingDisabledOverlay.setOnClickListener(null);
        } else {
            holder.ratingBar.setVisibility(View.GONE);
        }
        // Notes stay hidden when empty or null, or when they hold the literal text "nill" or
        // "null" in any case.
        if (!TextUtils.isEmpty(sleepItem.getNotes()) && !sleepItem.getNotes().equalsIgnoreCase("nill") && !sleepItem.getNotes().equalsIgnoreCase("null")) {
            holder.notesText.setVisibility(View.VISIBLE);
            holder.notesText.setText(sleepItem.getNotes());
        } else {
            holder.notesText.setVisibility(View.GONE);
        }
        // Editing is offered only when the adapter is writable and the record is not CC data. Edit
        // reports action 0 right away, while delete first asks for confirmation.
        if (!readOnly && !sleepItem.isCCData())
        {

            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);

            holder.editButton.setOnClickListener(v -> ((SleepImageActionListener)listener).onActionSelected(0, sleepItem));
            holder.deleteButton.setOnClickListener(v -> confirmDelete(sleepItem));
        } else{
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }


        // Rows that do not match cancel the animation, so a recycled holder does not keep playing
        // a previous row's animation.
        if (animatedEpochs.contains(sleepItem.getStartEpochValue())) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.setAnimation("color_progress.json");
            holder.animationView.playAnimation();
        } else {

            holder.animationView.cancelAnimation();
            holder.animationView.setVisibility(View.GONE);
        }

        // There are three thumbnail cases: a stored image for this record, an image map that lacks
        // this record, and an empty image map. The last two render the same way.
        if(imageDetails.size() > 0) {

            if (imageDetails.containsKey(sleepItem.getStartEpochValue())) {
                holder.editIcon.setVisibility(View.GONE);
                int dimensionPixelSize = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // The file name joins the selected profile preference, the start epoch and index
                // 0, with a "th_" prefix. If the preference is unset, the key text itself is used
                // as the default.
                String path = preferences.getString("selected_profile", "selected_profile");
                String imageName = "th_" + TrackerUtil.getImageName( path, sleepItem.getStartEpochValue(), 0);
                // A local bitmap is tried first and scaled to a square thumbnail; the click
                // handler passes the unscaled bitmap on.
                Bitmap bitmap1 = ImageViewerManager.loadBitmap(context, imageName, dimensionPixelSize);
                if (bitmap1 != null) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap1, dimensionPixelSize, dimensionPixelSize, true);
                    holder.thumbnail.setImageBitmap(scaledBitmap);
                    CircleImageView circleImageView = holder.thumbnail;

                    if (readOnly) {
                        circleImageView.setOnClickListener(null);
                    } else {
                        circleImageView.setOnClickListener(view -> ((SleepImageActionListener)listener).onImageLoaded(circleImageView, imageDetails.get(sleepItem.getStartEpochValue()), bitmap1));
                    }
                } else {
                    // If there is no local file, Picasso loads the detail's name, showing the
                    // sleep icon while loading and on error; the click passes a null bitmap.
                    Picasso.get().load(imageDetails.get(sleepItem.getStartEpochValue()).name)
                            .placeholder(R.drawable.ic_sleep_timeline)
                            .resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size)
                            .error(R.drawable.ic_sleep_timeline)
                            .into(holder.thumbnail);
                    CircleImageView circleImageView = holder.thumbnail;

                    if (readOnly) {
                        circleImageView.setOnClickListener(null);
                    } else {
                        circleImageView.setOnClickListener(view -> ((SleepImageActionListener)listener).onImageLoaded(circleImageView, imageDetails.get(sleepItem.getStartEpochValue()), null));
                    }
                }
            } else {

                // This record has no image, so the default icon and edit icon appear, and a tap
                // asks the listener for action 2 to add one.
                holder.thumbnail.setImageResource(R.drawable.ic_sleep_timeline);
                holder.editIcon.setVisibility(View.VISIBLE);

                if (readOnly) {
                    holder.editIcon.setOnClickListener(null);
                    holder.thumbnail.setOnClickListener(null);
                } else {
                    holder.thumbnail.setOnClickListener(view -> ((SleepImageActionListener)listener).onActionSelected(2, sleepItem));
                    holder.editIcon.setOnClickListener(view -> ((SleepImageActionListener)listener).onActionSelected(2, sleepItem));
                }


            }
        } else {

            // With no image details at all, every row gets the default icon and the add-image
            // action.
            holder.thumbnail.setImageResource(R.drawable.ic_sleep_timeline);
            holder.editIcon.setVisibility(View.VISIBLE);

            if (readOnly) {
                holder.editIcon.setOnClickListener(null);
                holder.thumbnail.setOnClickListener(null);
            } else {
                holder.thumbnail.setOnClickListener(view -> ((SleepImageActionListener)listener).onActionSelected(2, sleepItem));
                holder.editIcon.setOnClickListener(view -> ((SleepImageActionListener)listener).onActionSelected(2, sleepItem));
            }

        }

    }

    /**
     * Looks up each row's child views once so that binds do not search the view tree again.
     */
    public static class SleepViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView thumbnail;
        public TextView timeText, durationText, notesText;
        public ImageView deleteButton, editButton, editIcon, ratingDisabledOverlay;
        public RatingBar ratingBar;
        public LottieAnimationView animationView;

        public SleepViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sleep_image);
            animationView = itemView.findViewById(R.id.animation_view);
            editIcon = itemView.findViewById(R.id.image_edit);
            timeText = itemView.findViewById(R.id.time_text);
            durationText = itemView.findViewById(R.id.duration_text);
            notesText = itemView.findViewById(R.id.notes);
            deleteButton = itemView.findViewById(R.id.delete_img);
            editButton = itemView.findViewById(R.id.edit_img);
            ratingBar = itemView.findViewById(R.id.sleep_rating);
            ratingDisabledOverlay = itemView.findViewById(R.id.sleep_ratingbar_disable);
        }
    }

    @Override
    public int getItemCount() {
        return sleepItems.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Bridges the untyped adapter API to the typed bind. The cast holds because onCreateViewHolder
     * only ever returns SleepViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((SleepViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    /**
     * Notifies only the newly appended range. For example, with 5 existing rows and 3 added,
     * startIndex is 5 and the count is 3. If sleepItems is null, the caller's list is adopted as
     * the backing list.
     */
    public void addItems(List<SleepMetaData> items) {
        int insertedItemCount = 0, startIndex = 0;
        if (this.sleepItems == null) {
            this.sleepItems = items;
        } else {
            startIndex = this.sleepItems.size();
            this.sleepItems.addAll(items);

        }
        insertedItemCount = this.sleepItems.size() - startIndex;
        notifyItemRangeInserted(startIndex, insertedItemCount);
    }

    /**
     * get the existing items on the timeline.
     *
     * @return sleep items as a list.
     */
    public List<SleepMetaData> getSleepItems() {
        return sleepItems;
    }

    /**
     * Show delete confirmation for the given item.
     *
     * @param sleepItem the sleep data for which the confirmation is sought.
     */
    public void confirmDelete(final SleepMetaData sleepItem) {
        // Confirming reports action 1 to the listener (if one is set) before removing the row
        // locally. Either button dismisses popupWindow.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (listener != null)
                                    ((SleepImageActionListener)listener).onActionSelected(1, sleepItem);
                                removeItem(sleepItem);
                                popupWindow.dismiss();

                            }
                        }
                ).setNegativeButton(context.getString(R.string.cancel),
                        (dialog1, which) -> popupWindow.dismiss()
                ).show();

        // AlertDialog creates its buttons only once shown, so styling happens after show().
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        negativeButton.setAllCaps(true);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        positiveButton.setAllCaps(true);

        // The message view likewise exists only after show(), so it is centered here.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * No refresh is triggered; the new epochs take effect when rows are next bound.
     */
    public void setAnimatedEpochs(List<Integer> animatedEpochs) {
        this.animatedEpochs = animatedEpochs;
    }

    /**
     * Triggers a full rebind so that every row picks up its thumbnail from the new map.
     */
    public void setImageDetails(Map<Integer,ImageDetail> imageDetails){
        this.imageDetails = imageDetails;
        if(sleepItems!= null){
            notifyDataSetChanged();
        }
    }

    /**
     * No refresh is triggered, so rows already on screen keep their old buttons until they are
     * rebound.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Acts only when there are rows. It resets readOnly to false together with the data, and a
     * clear on an empty list leaves readOnly as it is.
     */
    public void clear(){
        if(sleepItems != null && !sleepItems.isEmpty()) {
            sleepItems.clear();
            readOnly = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Remove the given entry on the timeline.
     *
     * @param sleepItem Sleep data to remove.
     */
    public void removeItem(SleepMetaData sleepItem) {
        // Removes the first element equal to sleepItem, then refreshes the whole list instead of a
        // single position.
        sleepItems.remove(sleepItem);
        notifyDataSetChanged();
    }

}
