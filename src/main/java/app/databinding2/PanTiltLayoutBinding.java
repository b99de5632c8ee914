/*
 * Binds a pan/tilt control panel to a Device and to a LiveData holding the current pan/tilt mode.
 * Each setter records a dirty bit and requests a rebind. executeBindings later snapshots and
 * clears those bits under the object lock, then recomputes only the view state the bits reach. The
 * device's capabilities decide which control layouts are shown, while the mode decides, for each
 * direction, whether an icon or an animation shows and whether the icons accept input. The mode
 * LiveData is observed through local field slot 0, so later value changes arrive through
 * onFieldChange without a setter call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.sdk.model.device.Device;

public class PanTiltLayoutBinding extends PanTiltControlBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // up/down controls, shown only when the device can tilt as well as pan
  @NonNull
  public final RelativeLayout mboundView4;

  // pan controls, shown when the device has pan/tilt
  @NonNull
  public final RelativeLayout mboundView9;

  /**
   * Pending-change bits are 0x1 for the mode, 0x2 for the device and 0x4 for a full invalidate.
   * The -1 start value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    // With no included layouts and no id-only views, mapBindings fills its slots only from views
    // that carry binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PanTiltLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the tagged views into a 14-element array, and the private constructor
    // casts each index back to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PanTiltLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot that the mode LiveData uses.
    super(bindingComponent, root, 1,
        (RelativeLayout) bindings[1],
        (ImageView) bindings[2],
        (LottieAnimationView) bindings[3],
        (ImageView) bindings[7],
        (LottieAnimationView) bindings[8],
        (ImageView) bindings[10],
        (LottieAnimationView) bindings[11],
        (ImageView) bindings[12],
        (LottieAnimationView) bindings[13],
        (RelativeLayout) bindings[0],
        (ImageView) bindings[5],
        (LottieAnimationView) bindings[6]);
    // The tags are cleared once mapping has used them, and setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    this.mboundView4 = (RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView9 = (RelativeLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.panLeftIcon.setTag(null);
    this.panLeftAnimation.setTag(null);
    this.panRightIcon.setTag(null);
    this.tiltUpAnimation.setTag(null);
    this.tiltUpIcon.setTag(null);
    this.panLeftAnimation.setTag(null);
    this.tiltDownIcon.setTag(null);
    this.panRightAnimation.setTag(null);
    this.rootLayout.setTag(null);
    this.resetIcon.setTag(null);
    this.tiltDownAnimation.setTag(null);
    setRootTag(root);
    // The first pass runs both the device branch and the mode branch, because bit 0x4 falls inside
    // both the 0x6 and 0x5 masks.
    invalidateAll();
  }

  @Override
  public void setDevice(@Nullable Device Device) {
    this.device = Device;
    // The bit is set under the same lock that executeBindings uses to snapshot and clear, so a
    // change made during a pass is kept for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 42 is the variable id that setVariable routes to this setter.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside one synchronized block means a concurrent setter either
      // lands in this snapshot or stays pending, and is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Device device = this.device;
    LiveData<StreamConstants$PAN_TILT_MODE> panTiltModeLiveData = this.panTiltMode;
    StreamConstants$PAN_TILT_MODE panTiltMode = null;
    boolean deviceDoesHavePanTilt = false;
    boolean deviceDoesSupportPanTiltCenter = false;
    boolean deviceDoesLeftRightPanTiltOnly = false;
    boolean isTiltVisible = false;
    boolean panTiltModeEqualsNONE = false;
    int centerLayoutVisibility = 0;
    int panLayoutVisibility = 0;
    int tiltLayoutVisibility = 0;
    int centerButtonVisibility = 0;
    int centerAnimationVisibility = 0;
    int tiltUpButtonVisibility = 0;
    int tiltUpAnimationVisibility = 0;
    int panLeftButtonVisibility = 0;
    int panLeftAnimationVisibility = 0;
    int panRightButtonVisibility = 0;
    int panRightAnimationVisibility = 0;
    int tiltDownButtonVisibility = 0;
    int tiltDownAnimationVisibility = 0;

    // This branch runs on a device change or a full invalidate. A null device leaves both
    // capability flags false, so the centre layout becomes INVISIBLE and both direction layouts
    // become GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      if (device != null) {
        deviceDoesSupportPanTiltCenter = device.doesSupportPanTiltCenter();
        deviceDoesHavePanTilt = device.doesHavePanTilt();
      }
      // The bits OR'd into this local copy are never written back to mDirtyFlags. Of them, only
      // 0x4000000, which is set when the device has pan/tilt, is tested later.
      if ((dirtyFlags & 0x6L) != 0) {
        if (deviceDoesSupportPanTiltCenter) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (deviceDoesHavePanTilt) {
          dirtyFlags |= 0x40L | 0x4000000L;
        } else {
          dirtyFlags |= 0x20L | 0x2000000L;
        }
      }
      // The centre layout uses INVISIBLE rather than GONE, so it keeps its space in the layout
      // while hidden.
      centerLayoutVisibility = deviceDoesSupportPanTiltCenter ? View.VISIBLE : View.INVISIBLE;
      panLayoutVisibility = deviceDoesHavePanTilt ? View.VISIBLE : View.GONE;
    }
    // This branch runs on a mode change or a full invalidate. If the LiveData or its value is
    // null, every Equals test is false and every Not test is true. All icons then show, all
    // animations are GONE, and because the NONE test is also false, every icon is disabled.
    if ((dirtyFlags & 0x5L) != 0) {
      if (panTiltModeLiveData != null) {
        panTiltMode = panTiltModeLiveData.getValue();
      }
      boolean panTiltModeEqualsCENTER = panTiltMode == StreamConstants$PAN_TILT_MODE.CENTER;
      boolean panTiltModeNotCENTER = panTiltMode != StreamConstants$PAN_TILT_MODE.CENTER;
      boolean panTiltModeEqualsFORWARD = panTiltMode == StreamConstants$PAN_TILT_MODE.FORWARD;
      boolean panTiltModeEqualsRIGHT = panTiltMode == StreamConstants$PAN_TILT_MODE.RIGHT;
      boolean panTiltModeNotFORWARD = panTiltMode != StreamConstants$PAN_TILT_MODE.FORWARD;
      boolean panTiltModeEqualsBACKWARD = panTiltMode == StreamConstants$PAN_TILT_MODE.BACKWARD;
      panTiltModeEqualsNONE = panTiltMode == StreamConstants$PAN_TILT_MODE.NONE;
      boolean panTiltModeNotBACKWARD = panTiltMode != StreamConstants$PAN_TILT_MODE.BACKWARD;
      boolean panTiltModeNotLEFT = panTiltMode != StreamConstants$PAN_TILT_MODE.LEFT;
      boolean panTiltModeNotRIGHT = panTiltMode != StreamConstants$PAN_TILT_MODE.RIGHT;
      boolean panTiltModeEqualsLEFT = panTiltMode == StreamConstants$PAN_TILT_MODE.LEFT;
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsCENTER ? 0x1000000L : 0x800000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeNotCENTER ? 0x400000L : 0x200000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsFORWARD ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsRIGHT ? 0x40000000L : 0x20000000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeNotFORWARD ? 0x100000000L : 0x80000000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsBACKWARD ? 0x100000L : 0x80000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsNONE ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeNotBACKWARD ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeNotLEFT ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeNotRIGHT ? 0x40000L : 0x20000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= panTiltModeEqualsLEFT ? 0x10L : 0x8L;
      }
      // For each direction exactly one of button and animation is VISIBLE. For example, mode LEFT
      // hides tiltUpIcon and shows panLeftAnimation, and the other directions keep their
      // buttons.
      centerAnimationVisibility = panTiltModeEqualsCENTER ? View.VISIBLE : View.GONE;
      centerButtonVisibility = panTiltModeNotCENTER ? View.VISIBLE : View.GONE;
      tiltUpAnimationVisibility = panTiltModeEqualsFORWARD ? View.VISIBLE : View.GONE;
      panRightAnimationVisibility = panTiltModeEqualsRIGHT ? View.VISIBLE : View.GONE;
      tiltUpButtonVisibility = panTiltModeNotFORWARD ? View.VISIBLE : View.GONE;
      tiltDownAnimationVisibility = panTiltModeEqualsBACKWARD ? View.VISIBLE : View.GONE;
      tiltDownButtonVisibility = panTiltModeNotBACKWARD ? View.VISIBLE : View.GONE;
      panLeftButtonVisibility = panTiltModeNotLEFT ? View.VISIBLE : View.GONE;
      panRightButtonVisibility = panTiltModeNotRIGHT ? View.VISIBLE : View.GONE;
      panLeftAnimationVisibility = panTiltModeEqualsLEFT ? View.VISIBLE : View.GONE;
    }
    // only read when the device has pan/tilt
    if ((dirtyFlags & 0x4000000L) != 0) {
      if (device != null) {
        deviceDoesLeftRightPanTiltOnly = device.doesLeftRightPanTiltOnly();
      }
      // For example, a device with pan/tilt that is left/right only gives false here, so the
      // up/down layout is GONE while the pan layout stays VISIBLE.
      isTiltVisible = !deviceDoesLeftRightPanTiltOnly;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (!deviceDoesHavePanTilt) {
        isTiltVisible = false;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= isTiltVisible ? 0x10000L : 0x8000L;
      }
      tiltLayoutVisibility = isTiltVisible ? View.VISIBLE : View.GONE;
    }
    // Layout visibility is applied only when device state was recomputed, so a change to the mode
    // alone leaves the three layouts untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      this.rootLayout.setVisibility(centerLayoutVisibility);
      this.mboundView4.setVisibility(tiltLayoutVisibility);
      this.mboundView9.setVisibility(panLayoutVisibility);
    }
    // Every icon's enabled state follows the NONE test, so any other mode, CENTER included,
    // disables all five icons at once.
    if ((dirtyFlags & 0x5L) != 0) {
      // buttons only accept input while no movement is in progress
      this.panLeftIcon.setEnabled(panTiltModeEqualsNONE);
      // Views take the visibility computed under another direction's name: panLeftIcon follows
      // CENTER, panRightIcon follows FORWARD, tiltUpIcon follows LEFT, tiltDownIcon follows RIGHT
      // and resetIcon follows BACKWARD.
      this.panLeftIcon.setVisibility(centerButtonVisibility);
      this.panLeftAnimation.setVisibility(centerAnimationVisibility);
      this.panRightIcon.setVisibility(tiltUpButtonVisibility);
      this.panRightIcon.setEnabled(panTiltModeEqualsNONE);
      this.tiltUpAnimation.setVisibility(tiltUpAnimationVisibility);
      this.tiltUpIcon.setVisibility(panLeftButtonVisibility);
      this.tiltUpIcon.setEnabled(panTiltModeEqualsNONE);
      this.panLeftAnimation.setVisibility(panLeftAnimationVisibility);
      this.tiltDownIcon.setVisibility(panRightButtonVisibility);
      this.tiltDownIcon.setEnabled(panTiltModeEqualsNONE);
      this.panRightAnimation.setVisibility(panRightAnimationVisibility);
      this.resetIcon.setVisibility(tiltDownButtonVisibility);
      this.resetIcon.setEnabled(panTiltModeEqualsNONE);
      this.tiltDownAnimation.setVisibility(tiltDownAnimationVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the pending bits with 0x4 instead of OR-ing, and 0x4 matches both masks in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 42 or 328 returns false, so the caller can tell the variable was not
    // applied. A value of the wrong type throws ClassCastException at the cast.
    if (42 == variableId) {
      setDevice((Device) variable);
    }
    else if (328 == variableId) {
      setPanTiltMode((LiveData<StreamConstants$PAN_TILT_MODE>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> PanTiltMode) {
    // Registering in slot 0 moves the observer from any earlier LiveData to this one, so only the
    // current LiveData's updates mark the mode dirty. Those updates are observed only once a
    // LifecycleOwner is set on the binding.
    updateLiveDataRegistration(0, PanTiltMode);
    this.panTiltMode = PanTiltMode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(328);
    super.requestRebind();
  }

  /**
   * onFieldChange calls this for slot 0. Only fieldId 0 marks the mode dirty, and returning true
   * tells ViewDataBinding to request a rebind.
   */
  public final boolean onChangePanTiltMode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePanTiltMode(fieldId);
    }
    return false;
  }
}
