/*
 * Binds a list of FeedingData records to timeline rows and routes row actions back through the
 * listener, cast to FeedingTimelineHandler, using action codes 0 for edit, 1 for delete and 2 for
 * adding an image. Each row shows a date and time line, then details that depend on feedingDetail:
 * solid food with a reaction, breast feeding with side and per-side durations, or otherwise a
 * bottle amount and milk type. Notes, a Lottie highlight for ids in highlightIds, and a thumbnail
 * looked up in imageDetails complete the row. Records come in through addFeedings, setImageDetails
 * and clearFeedings, and showDeleteDialog removes a record locally after handing it to the
 * listener. All rows share the single popupWindow that createViewHolder last built.
 */
package app.feeding;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.image.ImageViewerManager;
import app.api.AppContext;
import app.storage.PrefsStore;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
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

public class SleepAdapter extends RecyclerView.Adapter<SleepAdapter.FeedingViewHolder> {
    public List<FeedingData> feedings = new ArrayList<>();
    /**
     * Ids matched against each record's feedingType to decide which rows play the highlight
     * animation.
     */
    public List<Integer> highlightIds = new ArrayList<>();
    public FeedingCallbacks listener;
    public Context context;
    /**
     * Read once in the constructor, so a later change to the preference is not seen by this
     * adapter.
     */
    public String unitPref;
    public PopupWindow popupWindow;
    /**
     * Keyed by feedingType, and a present entry means the row has an image to show instead of the
     * add-image prompt.
     */
    public Map<Integer, ImageDetail> imageDetails = new HashMap<>();

    public SleepAdapter(Context context, FeedingCallbacks listener,
                        List<Integer> highlightIds) {
        this.listener = listener;
        this.highlightIds = highlightIds;
        this.context = context;
        // Falls back to "standard" when no preference is stored, which selects quarter rounding
        // for bottle amounts.
        unitPref = PrefsStore.getInstance().getString("unit_pref", "standard");
        new ImageViewerManager();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedingViewHolder holder, int position) {
        FeedingData data = feedings.get(position);
        SimpleDateFormat simpleDateFormat = null;
        String date = "";
        // Pattern is month-first when the tracker's country code is the US country, and day-first
        // otherwise.
        if (TrackerUtil.getCountryCode().equals(Locale.US.getCountry())) {
            simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            date = NorleRaUtil.formatEpochSeconds(data.feedingType, simpleDateFormat);
        } else {
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            date = NorleRaUtil.formatEpochSeconds(data.feedingType, simpleDateFormat);
        }

        Date currentDate = null;
        Date currentFormat = null;
        try {
            // Formatting and parsing back with a day-only pattern drops the time of day, so the
            // two Dates compare equal only when the record and now fall on the same calendar day.
            // If parsing fails, currentDate stays null and the formatted date is kept.
            currentDate = simpleDateFormat.parse(date);
            currentFormat = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (currentDate != null && currentDate.equals(currentFormat)) {
            date = AppContext.appContext.getString(R.string.today);
        }

        simpleDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        String time = NorleRaUtil.formatEpochSeconds(data.feedingType, simpleDateFormat);
        // Row header is the date or the "today" string, a blank line, then the feeding-time label
        // followed by the time.
        holder.timeText.setText(date + "\n\n" + context.getResources().getString(R.string.feeding_time) +
                ": " + time);

        //Duration/Reaction
        if (data.feedingDetail.equalsIgnoreCase(NorleRaUtil.FoodType.Solid.toString())) {
            holder.durationText.setVisibility(View.VISIBLE);
            holder.sideText.setVisibility(View.GONE);
            String formattedFoodType = "";
            // For solid food, recordDate holds the food subtypes, and an empty value or the
            // literal "noData" falls back to the Other subtype.
            if (!TextUtils.isEmpty(data.recordDate) && !data.recordDate.equalsIgnoreCase("noData")) {
                formattedFoodType = NorleRaUtil.formatFoodTypes(data.recordDate);
            } else {
                formattedFoodType = NorleRaUtil.formatFoodTypes(NorleRaUtil.FoodSubType.Other.toString());
            }
            if (!TextUtils.isEmpty(formattedFoodType)) {
                holder.durationText.setText(AppContext.appContext.getResources().getString(R.string.solid_food) + " " + formattedFoodType);
            } else {
                holder.durationText.setText(AppContext.appContext.getResources().getString(R.string.solid_food));
            }

            if (!TextUtils.isEmpty(data.comments) && !data.comments.equalsIgnoreCase("noData")) {
                holder.typeText.setVisibility(View.VISIBLE);
                String reaction = "";
                t.a.a.c.a("Reaction Like is Liked\u00a0it", new Object[0]);
                t.a.a.c.a("Reaction Like is Hated\u00a0it", new Object[0]);
                t.a.a.c.a("Reaction Like is Allergic\u00a0reaction", new Object[0]);
                t.a.a.c.a("Reaction from server is " + data.comments, new Object[0]);
                // Reaction strings from the server are matched ignoring case and contain a
                // non-breaking space. A non-empty value that matches none of them still shows the
                // reaction label, just with nothing after it.
                if ("Liked\u00a0it".equalsIgnoreCase(data.comments)) {
                    reaction = AppContext.appContext.getResources().getString(R.string.liked_it);
                } else if ("Hated\u00a0it".equalsIgnoreCase(data.comments)) {
                    reaction = AppContext.appContext.getResources().getString(R.string.hated_it);
                } else if ("Allergic\u00a0reaction".equalsIgnoreCase(data.comments)) {
                    reaction = AppContext.appContext.getResources().getString(R.string.allergic);
                }
                holder.typeText.setText(AppContext.appContext.getResources().getString(R.string.reaction) + " " + reaction);
            } else {
                holder.typeText.setVisibility(View.GONE);
            }

        } else {
            // startTime is passed to formatDuration as seconds, and zero or negative hides the
            // duration line.
            if (data.startTime > 0) {
                holder.durationText.setVisibility(View.VISIBLE);
                String duration = AppContext.appContext.getResources().getString(R.string.duration) + " " + formatDuration(data.startTime);
                holder.durationText.setText(duration);
            } else {
                holder.durationText.setVisibility(View.GONE);
            }
            String type = "";
            if (data.feedingDetail.equalsIgnoreCase(NorleRaUtil.FoodType.Breast.toString())) {
                holder.sideText.setVisibility(View.VISIBLE);
                //Side
                String side = AppContext.appContext.getResources().getString(R.string.side) + ": ";
                // For breast feeding, recordDate holds the side, and an unrecognised side leaves
                // only the "Side: " label.
                switch (NorleRaUtil.BreastSide.fromString(data.recordDate)) {
                    case Left:
                        side = side + AppContext.appContext.getResources().getString(R.string.left);
                        break;
                    case Right:
                        side = side + AppContext.appContext.getResources().getString(R.string.right);
                        break;
                    case Both:
                        side = side + AppContext.appContext.getResources().getString(R.string.both);
                        break;
                    default:
                        break;
                }
                holder.sideText.setText(side);
                // This overrides the visibility set above, so the duration line shows only when
                // the side is Both.
                if (!TextUtils.isEmpty(data.recordDate) && data.recordDate.equalsIgnoreCase(NorleRaUtil.BreastSide.Both.toString())) {
                    holder.durationText.setVisibility(View.VISIBLE);
                } else {
                    holder.durationText.setVisibility(View.GONE);
                }
                // endTime is the left-side duration and durationMinutes the right-side one, both
                // fed to formatDuration as seconds. For example, 90 and 300 give the left label
                // with 1 minute 30 seconds, three spaces, then the right label with 5 minutes.
                if (data.endTime > 0) {
                    type = AppContext.appContext.getResources().getString(R.string.left) + ": " + formatDuration(data.endTime) + "   ";
                }

                if (data.durationMinutes > 0) {
                    String durationMinutestring = AppContext.appContext.getResources().getString(R.string.right) + ": " + formatDuration(data.durationMinutes);
                    if (!TextUtils.isEmpty(type)) {
                        type = type + "" + durationMinutestring;
                    } else {
                        type = durationMinutestring;
                    }
                }
            } else {
                holder.sideText.setVisibility(View.GONE);
                // Bottle branch always starts type with the bottle label, so typeText is always
                // visible for bottle rows.
                type = AppContext.appContext.getResources().getString(R.string.bottle) + ": ";
                if (data.amount != 0) {
                    String weightUnit = unitPref.equalsIgnoreCase("metric") ? "" : "";
                    float amount = data.amount;
                    // Rounding depends on the unit preference: "standard" rounds to a quarter and
                    // "metric" rounds to five. Any other value leaves the amount as stored.
                    if (unitPref.equalsIgnoreCase("standard")) {
                        amount = NorleRaUtil.roundToQuarter(amount);
                    } else if (unitPref.equalsIgnoreCase("metric")) {
                        Float amnt = amount;
                        amount = NorleRaUtil.roundToFive(amnt);
                    }
                    type = type + amount + weightUnit + " ";
                }
                if (!TextUtils.isEmpty(data.recordDate)) {
                    if (data.recordDate.equalsIgnoreCase(NorleRaUtil.FoodSubType.FormulaMilk.toString())) {
                        type = type + "(" + AppContext.appContext.getResources().getString(R.string.formula) + ")";
                    } else if (data.recordDate.equalsIgnoreCase(NorleRaUtil.FoodSubType.BreastMilk.toString())) {
                        type = type + "(" + AppContext.appContext.getResources().getString(R.string.breast_milk) + ")";
                    }
                }
            }
            if (!TextUtils.isEmpty(type)) {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(type);
            } else {
                holder.typeText.setVisibility(View.GONE);
            }
        }

        // Edit and delete listeners are attached again on every menu tap because the popup is
        // shared by all rows and must act on the tapped row's data.
        holder.menu.setOnClickListener(v -> {
            popupWindow.showAsDropDown(v, -150, -50);
            final View view = popupWindow.getContentView();
            TextView textEdit = view.findViewById(R.id.growth_edit);
            textEdit.setOnClickListener(v1 -> {
                ((FeedingTimelineHandler) listener).handleAction(0, data);
                popupWindow.dismiss();
            });
            TextView textDelete = view.findViewById(R.id.growth_delete);
            textDelete.setOnClickListener(v12 -> showDeleteDialog(data));
        });
        // Notes are hidden when feedingSource is empty or holds the literal string "null".
        if (!TextUtils.isEmpty(data.feedingSource) && !data.feedingSource.equalsIgnoreCase("null")) {
            holder.notes.setVisibility(View.VISIBLE);
            holder.notes.setText(data.feedingSource);
        } else {
            holder.notes.setVisibility(View.GONE);
        }
        holder.editImage.setOnClickListener(v -> ((FeedingTimelineHandler) listener).handleAction(0, data));
        holder.deleteImage.setOnClickListener(v -> showDeleteDialog(data));
        // highlightIds.contains autoboxes feedingType, so it matches by Integer value. The else
        // branch cancels the animation so a recycled view does not keep playing a previous row's
        // highlight.
        if (highlightIds.contains(data.feedingType)) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.setAnimation("color_progress.json");
            holder.animationView.playAnimation();
        } else {
            holder.animationView.cancelAnimation();
            holder.animationView.setVisibility(View.GONE);
        }

        //feedingImage
        if (imageDetails.size() > 0) {
            // Every branch below sets both the image and its click listener, since a recycled
            // holder would otherwise keep a previous row's thumbnail or action.
            if (imageDetails.containsKey(data.feedingType)) {
                holder.imageEdit.setVisibility(View.GONE);
                int imageWidth = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                Bitmap getBitmap = null;
                String fileName = TrackerUtil.getImageFileName(data.profileId, data.feedingType, 2);
                // A locally stored file is tried first. Only when it cannot be loaded does Picasso
                // fetch the entry's name, showing the timeline icon as placeholder and on error.
                getBitmap = ImageViewerManager.loadLocalImage(context, "" + fileName, imageWidth);
                if (getBitmap != null) {
                    // Scaled to a square of the thumbnail dimension, and this same bitmap is
                    // handed to showImageDetail so the detail view does not load it again.
                    Bitmap bitmapImage = Bitmap.createScaledBitmap(getBitmap, imageWidth, imageWidth, true);
                    holder.feedingImage.setImageBitmap(bitmapImage);
                    CircleImageView finalFeedingImage15 = holder.feedingImage;
                    finalFeedingImage15.setOnClickListener(v -> ((FeedingTimelineHandler) listener).showImageDetail(finalFeedingImage15,
                            imageDetails.get(data.feedingType), bitmapImage));
                } else {
                    Picasso.get().load(imageDetails.get(data.feedingType).name).placeholder(R.drawable.ic_feeding_timeline).resizeDimen(R.dimen.thumbnail_image_size
                            , R.dimen.thumbnail_image_size).error(R.drawable.ic_feeding_timeline).into(holder.feedingImage);
                    CircleImageView finalFeedingImage15 = holder.feedingImage;
                    finalFeedingImage15.setOnClickListener(v -> ((FeedingTimelineHandler) listener).showImageDetail(finalFeedingImage15,
                            imageDetails.get(data.feedingType), null));
                }
            } else {
                // No image for this record, so the default icon and the edit badge are shown, and
                // tapping either asks the listener for action 2.
                holder.feedingImage.setImageResource(R.drawable.ic_feeding_timeline);
                holder.imageEdit.setVisibility(View.VISIBLE);
                holder.feedingImage.setOnClickListener(v -> ((FeedingTimelineHandler) listener).handleAction(2, data));
                holder.imageEdit.setOnClickListener(v -> ((FeedingTimelineHandler) listener).handleAction(2, data));
            }
        } else {
            holder.feedingImage.setImageResource(R.drawable.ic_feeding_timeline);
            holder.imageEdit.setVisibility(View.VISIBLE);
            holder.feedingImage.setOnClickListener(v -> ((FeedingTimelineHandler) listener).handleAction(2, data));
            holder.imageEdit.setOnClickListener(v -> ((FeedingTimelineHandler) listener).handleAction(2, data));
        }
    }

    @Override
    public int getItemCount() {
        return feedings.size();
    }

    public List<FeedingData> getFeedings() {
        return feedings;
    }

    public void setHighlightIds(List<Integer> highlightIds) {
        this.highlightIds = highlightIds;
    }

    /**
     * Takes a duration in seconds. Values from 1 to 59 use the seconds-only string, for example 45
     * gives that string with "45". Otherwise it uses whole minutes plus any leftover seconds, so
     * 125 gives "2", the minutes string, then " 5 " and the seconds word, while 60 gives just "1"
     * and the minutes string. Zero and negative values have no positive minute count and return an
     * empty string.
     */
    public final String formatDuration(int duration) {
        int durationMinute = (int) TimeUnit.SECONDS.toMinutes(duration);
        if (duration > 0 && duration < 60) {
            return AppContext.appContext.getString(R.string.video_recording_duration_time, String.valueOf(duration));
        } else if (durationMinute > 0) {
            int remainingSecond = duration % 60;
            String milestoneTime = durationMinute + AppContext.appContext.getString(R.string.mins);
            if (remainingSecond != 0) {
                return milestoneTime + " " + remainingSecond + " " + AppContext.appContext.getString(R.string.only_seconds);
            }
            return milestoneTime;
        } else {
            return "";
        }
    }

    @Override
    @NonNull
    public FeedingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public FeedingViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Attaching to the parent is left false because RecyclerView adds the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.feeding_timeline_item, parent, false);
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupLayout = inflater.inflate(R.layout.tracker_edit_delete_popup, null);
        // A new popup replaces the shared field on every call, so each row's menu shows whichever
        // popup was built last. The final true makes it focusable so it can take touches and be
        // dismissed.
        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(R.drawable.edit_delete_popup_bg));
        return new FeedingViewHolder(itemView);
    }

    /**
     * When the current list is null, the passed list itself is adopted, so later changes to it by
     * the caller show up here. Otherwise its items are appended. For example, 10 existing plus 5
     * new notifies an insertion at position 10 of 5 items, and an empty argument notifies nothing.
     */
    public void addFeedings(List<FeedingData> feedings) {
        int previousSize = 0;
        if (this.feedings == null) {
            this.feedings = feedings;
        } else {
            previousSize = this.feedings.size();
            this.feedings.addAll(feedings);
        }
        t.a.a.c.b("Previous size: %s and local list size: %s and total list size: %s"
                , previousSize, feedings.size(), this.feedings.size());
        // Notify only if the list actually grew.
        if (previousSize != this.feedings.size()) {
            notifyItemRangeInserted(previousSize, this.feedings.size() - previousSize);
        }
    }

    /**
     * Replaces the whole map and rebinds every row so thumbnails and add-image prompts match the
     * new keys.
     */
    public void setImageDetails(Map<Integer, ImageDetail> imageDetails) {
        this.imageDetails = imageDetails;
        if (this.feedings != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Skips the refresh when the list is null or already empty.
     */
    public void clearFeedings() {
        if (this.feedings != null) {
            if (!this.feedings.isEmpty()) {
                this.feedings.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds the row's views, looked up once from the feeding_timeline_item layout so binding does
     * not search the hierarchy again.
     */
    public static class FeedingViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView feedingImage;
        public ImageView imageEdit;
        public LottieAnimationView animationView;
        public TextView timeText;
        public TextView durationText;
        public TextView sideText;
        public TextView typeText;
        public ImageView menu;
        public ImageView deleteImage;
        public ImageView editImage;
        public TextView notes;

        public FeedingViewHolder(View itemView) {
            super(itemView);
            feedingImage = itemView.findViewById(R.id.feeding_image);
            imageEdit = itemView.findViewById(R.id.image_edit);
            animationView = itemView.findViewById(R.id.animation_view);
            timeText = itemView.findViewById(R.id.time_text);
            durationText = itemView.findViewById(R.id.duration_text);
            sideText = itemView.findViewById(R.id.side_text);
            typeText = itemView.findViewById(R.id.type_text);
            notes = itemView.findViewById(R.id.notes);
            menu = itemView.findViewById(R.id.menu);
            deleteImage = itemView.findViewById(R.id.delete_img);
            editImage = itemView.findViewById(R.id.edit_img);
        }
    }

    /**
     * On confirm, the listener is told first with action 1, then the record is removed from the
     * local list by equals and every row is rebound. Both buttons dismiss the shared popup.
     */
    public final void showDeleteDialog(FeedingData feedingData) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete), (dialog, which) -> {
                    if (listener != null) ((FeedingTimelineHandler) listener).handleAction(1, feedingData);
                    feedings.remove(feedingData);
                    notifyDataSetChanged();
                    popupWindow.dismiss();
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                    popupWindow.dismiss();
                })
                .show();
        // Buttons and the message view exist only after show(), so their styling has to come after
        // it.
        Button buttonCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonCancel.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        buttonCancel.setAllCaps(true);
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        button.setAllCaps(true);
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }
}
