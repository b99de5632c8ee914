/*
 * Binds a list of SytalioEntry records into timeline rows. Each bind formats the entry time,
 * swapping in a "today" label when the entry falls on the current day. It turns type, texture and
 * colour codes into text and a swatch colour, and hides optional fields that have no data. It also
 * shows a progress animation for entries whose epochTime is in loadingIds, and a thumbnail for
 * entries that have an image in imageDetails. Edit and delete requests reach
 * TimelineActionListener from the row buttons or from one shared popup menu. A delete is confirmed
 * in a dialog first and is then removed from the local list.
 */
package app.sytalio.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppContext;
import app.sytalio.sync.SytalioEntry;
import app.tracker.image.ImageViewerManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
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

public class SytalioTimelineAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, dialogs and local image loading. It must be able to host an AlertDialog,
     * because confirmDelete builds one with it.
     */
    public Context context;
    /**
     * Receives edit, delete, click and image callbacks. Edit and delete check it for null, but the
     * image click handlers call it directly.
     */
    public TimelineActionListener listener;
    /**
     * A single popup shared by every row. Each createViewHolder call replaces it, so menus always
     * open the most recently created instance.
     */
    public PopupWindow popupWindow;
    /**
     * Rows map one-to-one onto this list. addItems appends to it, and clear and removeItem shrink
     * it.
     */
    public List<SytalioEntry> items = new ArrayList<>();
    /**
     * Holds epoch times of entries that are still being processed. The constructor and
     * setLoadingIds keep the caller's list reference rather than a copy.
     */
    public List<Integer> loadingIds = new ArrayList<>();
    /**
     * Maps an entry's epochTime to its image. setImageDetails replaces the whole map.
     */
    public Map<Integer, ImageDetail> imageDetails = new HashMap<>();

    public SytalioTimelineAdapter(Context context, TimelineActionListener listener, List<Integer> loadingIds) {
        this.context = context;
        this.listener = listener;
        this.loadingIds = loadingIds;
    }

    /**
     * Inflates a row and builds a fresh edit/delete popup for the adapter. Passing true makes the
     * popup focusable, and a background drawable is set on it.
     */
    @NonNull
    public SytalioViewHolder createViewHolder(@NonNull ViewGroup parent) {

        SytalioViewHolder holder = null;

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sytalio_timeline_item, parent, false);
        // The popup is inflated through the application context's inflater, while the row uses the
        // parent's context.
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.tracker_edit_delete_popup, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        holder = new SytalioViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Returns the default single view type, so onCreateViewHolder always builds a
     * SytalioViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SytalioViewHolder instances.
        onBindViewHolder((SytalioViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Swaps the list reference without notifying the adapter, so rows pick up the change only when
     * they are next bound.
     */
    public void setLoadingIds(List<Integer> itemDates) {
        this.loadingIds = itemDates;
    }

    public List<SytalioEntry> getItems() {
        return this.items;
    }

    /**
     * On confirm, the listener is told first and then the entry is dropped locally, so the
     * listener still sees it as it was. Either button dismisses the shared popup.
     */
    public void confirmDelete(SytalioEntry item) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onItemDelete(item);
                        }
                        removeItem(item);
                        popupWindow.dismiss();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                    }
                }).show();
        // AlertDialog buttons only exist after show(), so this styling must come after the
        // builder's show call.
        Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        buttonNegative.setAllCaps(true);

        Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
        buttonPositive.setAllCaps(true);
        TextView txtView = (TextView) dialog.findViewById(android.R.id.message);
        txtView.setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds every part of a row from its entry. Recycled holders carry visibility, listeners
     * and images left by a previous entry, so each branch sets both the shown and the hidden
     * state.
     */
    public void onBindViewHolder(@NonNull final SytalioViewHolder holder, final int position) {
        final SytalioEntry item = items.get(position);
        String actualTime = null;
        String time = "";
        SimpleDateFormat sdf;
        // When the country code is US the date is formatted month-first; every other country gets
        // a day-first format.
        if (TrackerUtil.getCountryCode().equals(Locale.US.getCountry())) {
            sdf = new SimpleDateFormat("MMM dd, yyyy, hh:mm a");
            time = NorleRaUtil.formatEpochSeconds(item.epochTime, sdf);
        } else {
            sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            time = NorleRaUtil.formatEpochSeconds(item.epochTime, sdf);
        }
        // A date-only pattern. Parsing the formatted entry date and today's formatted date strips
        // the time of day, so equals compares calendar days only.
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM yyyy");
        String dateString = NorleRaUtil.formatEpochSeconds(item.epochTime, sdfDate);
        Date date = null, currentDate = null;
        try {
            date = sdfDate.parse(dateString);
            currentDate = sdfDate.parse(sdfDate.format(new Date()));
            // actualTime is set only when the formatted time splits into exactly two
            // comma-separated parts. The second part keeps its leading space, so the label reads
            // as the today string, a comma, then " hh:mm a".
            String[] splitedTime = time.split(",");
            if (splitedTime != null && splitedTime.length == 2) {
                actualTime = splitedTime[1];
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Falls back to the full formatted time whenever parsing failed, the split did not give
        // two parts, or the day is not today.
        if (date != null && actualTime != null && date.equals(currentDate)) {
            String modifiedDate = context.getString(R.string.today) + "," + actualTime;
            holder.dateText.setText(modifiedDate);
        } else {
            holder.dateText.setText(time);
        }

        // "Poopy" and "Mixed" map to their own strings. Any value that is not listed shows the
        // mixed text.
        switch (item.type) {

            case "Poopy":
                holder.typeText.setText(AppContext.appContext.getResources().getString(R.string.sytalio_poopy));
                break;
            case "":
                holder.typeText.setText(AppContext.appContext.getResources().getString(R.string.pee));
                break;
            case "Mixed":
                holder.typeText.setText(AppContext.appContext.getResources().getString(R.string.sytalio_mixed));
                break;
            default:
                holder.typeText.setText(AppContext.appContext.getResources().getString(R.string.sytalio_mixed));
                break;
        }

        // Texture is shown only when present and not the literal "null" or "noData", checked
        // case-insensitively. The switch itself is case-sensitive, so "loose" falls to the default
        // and still shows the loose text.
        if (!TextUtils.isEmpty(item.texture) && !item.texture.equalsIgnoreCase("null") && !item.texture.equalsIgnoreCase("noData")) {
            holder.textureValue.setVisibility(View.VISIBLE);
            holder.textureText.setVisibility(View.VISIBLE);
            switch (item.texture) {

                case "Loose":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_loose));
                    break;
                case "Hard":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_hard));
                    break;
                case "Chunky":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_chunky));
                    break;
                case "Sticky":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_sticky));
                    break;
                case "Thick":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_thick));
                    break;
                case "Seedy":
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_seedy));
                    break;
                default:
                    holder.textureValue.setText(AppContext.appContext.getResources().getString(R.string.poo_loose));
                    break;
            }
        } else {
            holder.textureValue.setVisibility(View.GONE);
            holder.textureText.setVisibility(View.GONE);
        }

        // The same presence rules apply to colour. Known hex codes map to palette colours and any
        // other code paints black.
        if (!TextUtils.isEmpty(item.colour) && !item.colour.equalsIgnoreCase("null") && !item.colour.equalsIgnoreCase("noData")) {
            holder.colorText.setVisibility(View.VISIBLE);
            holder.colorImage.setVisibility(View.VISIBLE);
            // The cast needs the row layout's colour image to hold a GradientDrawable. setColor
            // then changes that drawable directly.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.colorImage.getDrawable();
            switch (item.colour) {

                case "#000000":
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    break;
                case "#6F7B1A":
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.sytalio_green, null));
                    break;
                case "#A03643":
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.sytalio_red, null));
                    break;
                case "#BD8428":
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.sytalio_mustard, null));
                    break;
                case "#EFC073":
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.sytalio_yellow, null));
                    break;

                default:
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    break;
            }
        } else {
            holder.colorText.setVisibility(View.GONE);
            holder.colorImage.setVisibility(View.GONE);
        }

        // Notes are hidden when empty or the literal "null". Unlike texture and colour, "noData"
        // is not filtered here.
        if (!TextUtils.isEmpty(item.notes) && !item.notes.equalsIgnoreCase("null")) {
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText(item.notes);
        } else {
            holder.noteText.setVisibility(View.GONE);
        }

        // The listeners are rebound on every bind so they capture this position's entry, not one
        // from an earlier bind of a recycled holder.
        holder.menuButton.setOnClickListener(new MenuClickListener(this, item));

        holder.deleteButton.setOnClickListener(view -> confirmDelete(item));
        holder.editButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEdit(item, null);
            }
        });

        // Entries are matched to loadingIds by epochTime. Rows not loading cancel the animation
        // before hiding it, so a recycled row does not keep playing.
        if (loadingIds.contains(item.epochTime)) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.setAnimation("color_progress.json");
            holder.animationView.playAnimation();
        } else {
            holder.animationView.cancelAnimation();
            holder.animationView.setVisibility(View.GONE);
        }

        // When the map has an image for this entry, the edit icon is hidden and a thumbnail is
        // shown. The thumbnail is loaded from local storage at thumbnail size, or fetched by
        // Picasso from the ImageDetail name if the local load returns null. Every other case shows
        // the default icon, and tapping it opens the entry.
        if (imageDetails.size() > 0) {
            if (imageDetails.containsKey(item.epochTime)) {
                holder.editImage.setVisibility(View.GONE);
                int size = AppContext.appContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // The file name is built from the entry's profile id and epoch time.
                Bitmap bitmap = ImageViewerManager.loadLocalImage(context, "" + TrackerUtil.getImageName(item.profileId, item.epochTime, 3), size);
                if (bitmap != null) {
                    // Scales to a square of the thumbnail dimension. The scaled bitmap is the one
                    // handed to onImageClick.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                    holder.sytalioImage.setImageBitmap(scaledBitmap);
                    holder.sytalioImage.setOnClickListener(view -> listener.onImageClick(holder.sytalioImage, imageDetails.get(item.epochTime), scaledBitmap));
                } else {
                    Picasso.get().load(imageDetails.get(item.epochTime).name)
                            .placeholder(R.drawable.ic_diaper_timeline)
                            .resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size)
                            .error(R.drawable.ic_diaper_timeline)
                            .into(holder.sytalioImage);
                    // A network-loaded thumbnail has no bitmap in hand, so the click passes null.
                    holder.sytalioImage.setOnClickListener(view -> listener.onImageClick(holder.sytalioImage, imageDetails.get(item.epochTime), null));
                }
            } else {
                holder.sytalioImage.setImageResource(R.drawable.ic_diaper_timeline);
                holder.editImage.setVisibility(View.VISIBLE);
                holder.sytalioImage.setOnClickListener(view -> listener.onItemClick(item));
                holder.editImage.setOnClickListener(view -> listener.onItemClick(item));
            }
        } else {
            holder.sytalioImage.setImageResource(R.drawable.ic_diaper_timeline);
            holder.editImage.setVisibility(View.VISIBLE);
            holder.sytalioImage.setOnClickListener(view -> listener.onItemClick(item));
            holder.editImage.setOnClickListener(view -> listener.onItemClick(item));
        }

    }

    /**
     * Notifies only when something was actually removed. Clearing an empty or null list does
     * nothing.
     */
    public void clear() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only the appended range. For example, 10 existing items plus 5 new ones gives
     * notifyItemRangeInserted(10, 5). A null list adopts newItems as its backing list and notifies
     * from 0.
     */
    public void addItems(List<SytalioEntry> newItems) {
        int start = 0;
        if (items == null) {
            items = newItems;
        } else {
            start = items.size();
            items.addAll(newItems);
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    /**
     * Any row may gain or lose a thumbnail, so every row is refreshed.
     */
    public void setImageDetails(Map<Integer, ImageDetail> imageDetails) {
        this.imageDetails = imageDetails;
        if (items != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * List.remove(Object) drops the first element that is equal to the item. The full refresh then
     * rebinds every row, so positions captured by earlier binds stay consistent.
     */
    public void removeItem(SytalioEntry boundItem) {
        items.remove(boundItem);
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once so each bind can reuse the references.
     */
    public static class SytalioViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView sytalioImage;
        public LottieAnimationView animationView;
        public ImageView editImage, menuButton, deleteButton, editButton, colorImage;
        public TextView dateText, typeText, noteText, textureValue, textureText, colorText;

        public SytalioViewHolder(View itemView) {
            super(itemView);
            sytalioImage = itemView.findViewById(R.id.sytalio_image);
            animationView = itemView.findViewById(R.id.animation_view);
            editImage = itemView.findViewById(R.id.image_edit);
            dateText = itemView.findViewById(R.id.sytalio_date);
            typeText = itemView.findViewById(R.id.sytalio_type);
            noteText = itemView.findViewById(R.id.sytalio_note);
            colorImage = itemView.findViewById(R.id.sytalio_color_img);
            textureValue = itemView.findViewById(R.id.sytalio_texture_value);
            textureText = itemView.findViewById(R.id.sytalio_texture_text);
            colorText = itemView.findViewById(R.id.sytalio_color_text);
            menuButton = itemView.findViewById(R.id.sytalio_menu);
            deleteButton = itemView.findViewById(R.id.sytalio_delete);
            editButton = itemView.findViewById(R.id.sytalio_edit);
        }
    }

    /**
     * Opens the shared popup under the tapped menu icon, offset by -150 and -50 pixels. Its edit
     * and delete actions are rewired on every open, because the popup is shared and must act on
     * the row that opened it.
     */
    private static class MenuClickListener implements View.OnClickListener {
        private final SytalioTimelineAdapter adapter;
        private final SytalioEntry item;

        public MenuClickListener(SytalioTimelineAdapter adapter, SytalioEntry item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            adapter.popupWindow.showAsDropDown(v, -150, -50);
            View contentView = adapter.popupWindow.getContentView();
            ((TextView) contentView.findViewById(R.id.growth_edit)).setOnClickListener(new EditClickListener(this));
            ((TextView) contentView.findViewById(R.id.growth_delete)).setOnClickListener(new DeleteClickListener(this));
        }

        private static class DeleteClickListener implements View.OnClickListener {
            private final MenuClickListener menuClickListener;

            public DeleteClickListener(MenuClickListener menuClickListener) {
                this.menuClickListener = menuClickListener;
            }

            @Override
            public void onClick(View v) {
                // Dismissing the popup is left to the confirmation dialog, whose buttons both
                // close it.
                menuClickListener.adapter.confirmDelete(menuClickListener.item);
            }
        }

        private static class EditClickListener implements View.OnClickListener {
            private final MenuClickListener menuClickListener;

            public EditClickListener(MenuClickListener menuClickListener) {
                this.menuClickListener = menuClickListener;
            }

            @Override
            public void onClick(View v) {
                if (menuClickListener.adapter.listener != null) {
                    // The date argument is always null from this menu, the same as from the row's
                    // edit button.
                    menuClickListener.adapter.listener.onItemEdit(menuClickListener.item, null);
                }
                menuClickListener.adapter.popupWindow.dismiss();
            }
        }
    }
}
