/*
 * Abstract binding base for a schedule layout. The constructor stores eleven views, ten
 * AppCompatTextViews plus a back ImageButton and a SwitchCompat, as public final fields. Four
 * bindable variables hold a schedule, a view model, a listener and a char array, and a concrete
 * binding implements the abstract setter for each.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device.settings.MvrScheduleListener;
import app.device.settings.MvrScheduleViewModel;
import com.jalbebex.android.app.ui.settings.MvrSchedule;

public abstract class MvrScheduleBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView startText;
    @NonNull
    public final AppCompatTextView endText;
    @NonNull
    public final AppCompatTextView repeatText;
    @NonNull
    public final AppCompatTextView enabledText;
    @NonNull
    public final AppCompatTextView saveText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final AppCompatTextView valueText;


    @NonNull
    public final AppCompatTextView labelText;

    @Bindable
    public MvrSchedule mSchedule;

    @Bindable
    public MvrScheduleViewModel settingsState;

    @Bindable
    public MvrScheduleListener scheduleState;

    /**
     * A char array, not a String, so its contents can be changed in place by whoever holds the
     * reference.
     */
    @Bindable
    public char[] schedulePinCode;

    public MvrScheduleBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView dayText, AppCompatTextView startText, AppCompatTextView endText, AppCompatTextView repeatText, AppCompatTextView enabledText, AppCompatTextView saveText, View rootLayout, ImageButton backButton, SwitchCompat enableSwitch, AppCompatTextView valueText, AppCompatTextView labelText, View view) {
        // Views must arrive in this parameter order, because each field is assigned from the
        // argument in its position.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dayText = dayText;
        this.startText = startText;
        this.endText = endText;
        this.repeatText = repeatText;
        this.enabledText = enabledText;
        this.saveText = saveText;
        this.backButton = backButton;
        this.enableSwitch = enableSwitch;
        this.valueText = valueText;
        this.labelText = labelText;
    }


    public abstract void setSettingsState(@Nullable MvrScheduleViewModel settingsState);

    public abstract void setScheduleState(@Nullable MvrScheduleListener scheduleState);

    /**
     * setSchedule and setPinCode take the same types as mSchedule and schedulePinCode, although
     * their names differ from the field names.
     */
    public abstract void setSchedule(@Nullable MvrSchedule schedule);

    /**
     * Accepts null, so a concrete binding has to handle a missing pin array.
     */
    public abstract void setPinCode(@Nullable char[] schedulePinCode);
}
