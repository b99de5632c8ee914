/*
 * Declares the bound state of a medication reminder row. It keeps the title, subtitle, duration
 * and status texts and two bindable values: a medication name and the MedicationRemainderData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public abstract class MedicationReminderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView durationView;
    @NonNull
    public final AppCompatTextView statusView;
    /**
     * Both start null, and this class declares no setter for either.
     */
    @Bindable
    public String mMedicationName;
    @Bindable
    public MedicationRemainderData mMedicationReminder;

    /**
     * The header, both icons, the reminder switch and the duration and status labels are accepted
     * but not kept in fields, so only the four texts below are reachable.
     */
    public MedicationReminderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView headerView, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatImageView secondIconView, SwitchCompat reminderSwitch, AppCompatTextView subtitleView, AppCompatTextView durationLabelView, AppCompatTextView durationView, AppCompatTextView statusLabelView, AppCompatTextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.statusView = statusView;
    }
}
