package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device.settings.MvrScheduleViewModel;

import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;

/**
 * Schedule add/edit binding. The fragment and view model are both bindable, and the switch, two
 * buttons and text views are exposed as fields.
 */
public abstract class MvrScheduleBinding extends ViewDataBinding {
	@Bindable
	public MVRAddEditScheduleFragment fragment;
	@Bindable
	public MvrScheduleViewModel viewModel;
	@NonNull
	public final SwitchCompat scheduleSwitch;
	@NonNull
	public final Button button;
	@NonNull
	public final TextView textView;
	@NonNull
	public final TextView textView2;
	@NonNull
	public final TextView textView3;
	@NonNull
	public final AppCompatTextView appCompatTextView;
	@NonNull
	public final TextView textView4;
	@NonNull
	public final Button button2;
	@NonNull
	public final TextView textView5;
	@NonNull
	public final TextView textView6;
	@NonNull
	public final TextView textView7;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView textView8;
	@NonNull
	public final TextView textView9;
	/** The message under the schedule (mvr_msg), shown while the schedule's window is open. */
	@NonNull
	public final TextView titleText;
	/**
	 * Arguments are positional, and most are TextView, so a swapped pair compiles silently. The
	 * labels other than label3 (kept as titleText), constraintLayout, guideline and all four dividers are dropped. Kept fields are
	 * numbered in their own order: textView4 sits between appCompatTextView and button2, not next
	 * to textView3.
	 */
	public MvrScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat scheduleSwitch, Button button, TextView label, ConstraintLayout constraintLayout, View divider, View divider2, View divider3, TextView textView, TextView textView2, TextView label2, Guideline guideline, TextView textView3, TextView label3, AppCompatTextView appCompatTextView, TextView textView4, Button button2, TextView label4, TextView label5, TextView textView5, TextView textView6, TextView textView7, TextView label6, Toolbar toolbar, TextView textView8, View divider4, TextView textView9) {
		super(_bindingComponent, _root, _localFieldCount);
		this.scheduleSwitch = scheduleSwitch;
		this.button = button;
		this.textView = textView;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.appCompatTextView = appCompatTextView;
		this.textView4 = textView4;
		this.button2 = button2;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.toolbar = toolbar;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.titleText = label3;
	}

	public abstract void setViewModel(@Nullable MvrScheduleViewModel vm);

	public abstract void setFragment(@Nullable MVRAddEditScheduleFragment f);
}
