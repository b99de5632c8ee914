/*
 * Binds PumpingData entries to timeline rows, each showing date and time, duration, rounded left
 * and right quantities, notes, and edit and delete buttons. Edit reports action 0 to the listener
 * at once. Delete first opens a confirmation dialog, then reports action 1 and drops the entry
 * from the local list. appendItems grows the list page by page and clearItems empties it. Each
 * holder creation also builds a popup window kept in one shared field, which both dialog buttons
 * dismiss.
 */
package app.pumping;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppContext;
import app.storage.PrefsStore;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PumpingTimelineAdapter extends RecyclerView.Adapter<PumpingTimelineAdapter.PumpingViewHolder> {

  /**
   * Backs getItemCount; appendItems adopts the caller's list itself if this is ever null.
   */
  public List<PumpingData> items = new ArrayList<>();

  public PumpingActionListener listener;

  public Context context;

  /**
   * Overwritten each time a holder is created, so it always refers to the most recently built
   * popup.
   */
  public PopupWindow popupWindow;

  public String unitPreference;

  public PumpingTimelineAdapter(Context context, PumpingActionListener listener) {
    this.listener = listener;
    this.context = context;
    // Read once here with "standard" as the default, so a later preference change only affects
    // adapters built afterwards.
    this.unitPreference = PrefsStore.getInstance().getString("unit_pref", "standard");
  }

  @NonNull
  @Override
  public PumpingViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return inflateViewHolder(parent);
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(@NonNull PumpingViewHolder holder,
      final int position) {
    final PumpingData data = items.get(position);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    if (TrackerUtil.getCountryCode().equals(Locale.US.getCountry())) {
      SimpleDateFormat simpleDateFormatAmerican = new SimpleDateFormat("MMM dd, yyyy",
          Locale.ENGLISH);
      simpleDateFormat = simpleDateFormatAmerican;
    }
    // The date pattern is the US one when TrackerUtil reports the US country code, and the
    // day-first one otherwise.
    String dateOfMeasurement = NorleRaUtil.formatMillis(data.timestamp, simpleDateFormat);

    Date andTimeOfMeasurement = null;
    Date dateNow = null;
    try {
      // Formatting and then parsing back drops the time of day, so comparing with today's date
      // handled the same way tests for the same calendar day.
      andTimeOfMeasurement = simpleDateFormat.parse(dateOfMeasurement);
      dateNow = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // The "today" label needs both parses to succeed; after a ParseException the formatted date is
    // kept.
    if (andTimeOfMeasurement != null && andTimeOfMeasurement.equals(dateNow)) {
      dateOfMeasurement = AppContext.appContext.getString(R.string.today);
    }
    SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.ENGLISH);
    String timeOfMeasurement = NorleRaUtil.formatMillis(data.timestamp, timeFormat);
    StringBuilder stringBuilder;
    // The row text is the date, a blank line, then the localized pumping-time label with the time.
    stringBuilder = new StringBuilder(dateOfMeasurement).append("\n\n").append(
        context.getResources().getString(R.string.pumping_time));

    stringBuilder.append(": ").append(timeOfMeasurement);
    holder.timeText.setText(stringBuilder.toString());

    int durationMinutes;
    // Duration is in seconds; zero or negative hides the duration line.
    if (data.duration > 0) {
      holder.durationText.setVisibility(View.VISIBLE);
      StringBuilder elapsedTime = new StringBuilder();
      elapsedTime.append(AppContext.appContext.getResources().getString(R.string.duration)).append(
          ": ");
      int seconds = data.duration;
      String timeDisplay = "";
      durationMinutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
      int durationHours = (int) TimeUnit.SECONDS.toHours(seconds);
      // Below 60 seconds only seconds are shown; from 60 up the minute branch always applies, e.g.
      // 125 gives "2" plus the mins string plus " 5 " plus the seconds string, while 120 gives no
      // seconds part.
      if (seconds > 0 && seconds < 60) {
        timeDisplay = AppContext.appContext.getString(
            R.string.video_recording_duration_time, String.valueOf(seconds));
      } else if (durationMinutes > 0) {
        durationMinutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        timeDisplay += durationMinutes;
        timeDisplay += AppContext.appContext.getString(R.string.mins);
        if (remainingSeconds != 0) {
          timeDisplay += " " + remainingSeconds + " " + AppContext.appContext.getString(
              R.string.only_seconds);
        }
      }
      elapsedTime.append(timeDisplay);
      holder.durationText.setText(elapsedTime.toString());
    } else {
      holder.durationText.setVisibility(View.GONE);
    }
    String quantityLeft = null;
    // A zero quantity is left out entirely. Standard units pass through roundToQuarter, metric
    // through roundToFive, and any other preference shows the raw value.
    if (data.leftQuantity != 0) {
      double left = data.leftQuantity;
      String weightUnit = "";
      String leftUnit = "";
      if (unitPreference.equalsIgnoreCase("standard")) {
        left = NorleRaUtil.roundToQuarter(left);
        weightUnit = "";
      } else if (unitPreference.equalsIgnoreCase("metric")) {
        left = NorleRaUtil.roundToFive((float) left);
        weightUnit = "";
      }
      leftUnit =
          AppContext.appContext.getResources().getString(R.string.left) + ": " + left + weightUnit
              + "  ";

      quantityLeft = leftUnit;
    }
    if (data.rightQuantity != 0) {
      double right = data.rightQuantity;
      String weightUnit = "";
      String rightUnit = "";
      if (unitPreference.equalsIgnoreCase("standard")) {
        right = NorleRaUtil.roundToQuarter(right);
        weightUnit = "";
      } else if (unitPreference.equalsIgnoreCase("metric")) {
        right = NorleRaUtil.roundToFive((float) right);
        weightUnit = "";
      }
      rightUnit =
          AppContext.appContext.getResources().getString(R.string.right) + ": " + right
              + weightUnit;

      // Right is appended after left when both exist, otherwise it stands alone.
      if (!TextUtils.isEmpty(quantityLeft)) {
        quantityLeft = quantityLeft + rightUnit;
      } else {
        quantityLeft = rightUnit;
      }
    }
    // The type text is only set when at least one side is nonzero.
    if (!TextUtils.isEmpty(quantityLeft)) {
      holder.typeText.setText(quantityLeft);
    }

    // Notes are hidden when empty or when they hold the literal text "null" in any case.
    if (!TextUtils.isEmpty(data.notes) && !data.notes.equalsIgnoreCase("null")) {
      holder.notesText.setVisibility(View.VISIBLE);
      holder.notesText.setText(data.notes);
    } else {
      holder.notesText.setVisibility(View.GONE);
    }
    // Edit skips any confirmation and hands the bound entry to the listener immediately.
    holder.editImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onPumpingAction(0, data);
      }
    });

    holder.deleteImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDeleteConfirmation(data);
      }
    });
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
   * Caches the six row views of pump_timeline_item, looked up once per holder.
   */
  public static class PumpingViewHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView durationText;
    public TextView typeText;
    public TextView notesText;

    public ImageView deleteImage;
    public ImageView editImage;

    public PumpingViewHolder(final View itemView) {
      super(itemView);
      timeText = itemView.findViewById(R.id.time_text);
      durationText = itemView.findViewById(R.id.duration_text);
      typeText = itemView.findViewById(R.id.type_text);
      notesText = itemView.findViewById(R.id.notes);
      deleteImage = itemView.findViewById(R.id.delete_img);
      editImage = itemView.findViewById(R.id.edit_img);
    }
  }

  /**
   * Only the positive button reports action 1 (when a listener is set) and removes the entry
   * locally; both buttons dismiss the shared popup.
   */
  public void showDeleteConfirmation(final PumpingData data) {
    AlertDialog dialog =
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_warning))
            .setPositiveButton(context.getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                      listener.onPumpingAction(1, data);
                    }
                    removeItem(data);
                    popupWindow.dismiss();
                  }
                })
            .setNegativeButton(context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    popupWindow.dismiss();
                  }
                })
            .show();

    //Set the colors
    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    // Styling comes after show() because AlertDialog only returns its buttons once the dialog has
    // been shown.
    nbutton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
    nbutton.setAllCaps(true);
    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pbutton.setTextColor(context.getResources().getColor(R.color.colorBluePrimaryDark));
    pbutton.setAllCaps(true);

    //Set message text alignment
    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
    // The message view is likewise only available after show(), and is centered here.
    textView.setGravity(Gravity.CENTER);
  }

  @NonNull
  public PumpingViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
    View weightViewHolder =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.pump_timeline_item, parent, false);

    LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.tracker_edit_delete_popup, null);

    popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, true);
    Drawable drawable = context.getResources().getDrawable(R.drawable.edit_delete_popup_bg);
    popupWindow.setBackgroundDrawable(drawable);

    PumpingViewHolder weightViewHolder1 = new PumpingViewHolder(weightViewHolder);
    return weightViewHolder1;
  }

  /**
   * New rows are announced as one inserted range starting at the old size, e.g. 10 existing plus 5
   * new calls notifyItemRangeInserted(10, 5).
   */
  public void appendItems(List<PumpingData> nextPageTrackerEntries) {
    int previousSize = 0;
    if (items == null) {
      items = nextPageTrackerEntries;
    } else {
      previousSize = items.size();
      items.addAll(nextPageTrackerEntries);
    }
    notifyItemRangeInserted(previousSize, items.size() - previousSize);
  }

  public void clearItems() {
    // Notification only happens when something was actually removed.
    if (items != null && !items.isEmpty()) {
      items.clear();
      notifyDataSetChanged();
    }
  }

  public void removeItem(PumpingData trackerTimelineEntry) {
    // Removes the first entry equal to the given one, then refreshes every row.
    items.remove(trackerTimelineEntry);
    notifyDataSetChanged();
  }
}
