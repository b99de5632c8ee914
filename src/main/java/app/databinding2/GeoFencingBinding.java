/*
 * Holds the views of a geofence editor together with a bindable fragment and a GeoFenceViewModel,
 * both set through abstract setters. The views are two map cards, save, cancel, add and delete
 * buttons, inside and outside radio buttons, a fence type label, and a radius seek bar with its
 * value label. The constructor keeps twelve views and drops divider, textView, labelTextView,
 * radioGroup and toolbar.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.GeoFenceViewModel;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public abstract class GeoFencingBinding extends ViewDataBinding {
	@Bindable
	public GeoFencingFragment fragment;
	@Bindable
	public GeoFenceViewModel viewModel;
	@NonNull
	public final CardView mapCardView;
	@NonNull
	public final Button saveButton;
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final Button addButton;
	@NonNull
	public final RadioButton insideButton;
	@NonNull
	public final RadioButton outsideButton;
	@NonNull
	public final TextView fenceTypeTextView;
	/**
	 * radiusValue is a separate TextView, and nothing here ties its text to radiusSeekBar's
	 * progress.
	 */
	@NonNull
	public final SeekBar radiusSeekBar;
	@NonNull
	public final TextView radiusValue;
	@NonNull
	public final Button deleteButton;
	@NonNull
	public final CardView mapView;
	/**
	 * radioGroup is not stored, so the two radio buttons are reachable as fields but their group
	 * is not. mapCardView and mapView are both CardView at the first and last positions, so
	 * swapping them compiles silently.
	 */
	public GeoFencingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView mapCardView, Button saveButton, Button cancelButton, View divider, TextView textView, ConstraintLayout contentLayout, TextView labelTextView, Button addButton, RadioButton insideButton, RadioGroup radioGroup, RadioButton outsideButton, TextView fenceTypeTextView, SeekBar radiusSeekBar, TextView radiusValue, Button deleteButton, Toolbar toolbar, CardView mapView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mapCardView = mapCardView;
		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.contentLayout = contentLayout;
		this.addButton = addButton;
		this.insideButton = insideButton;
		this.outsideButton = outsideButton;
		this.fenceTypeTextView = fenceTypeTextView;
		this.radiusSeekBar = radiusSeekBar;
		this.radiusValue = radiusValue;
		this.deleteButton = deleteButton;
		this.mapView = mapView;
	}

	public abstract void setViewModel(@Nullable GeoFenceViewModel vm);

	public abstract void setFragment(@Nullable GeoFencingFragment f);
}
