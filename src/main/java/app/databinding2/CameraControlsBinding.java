/*
 * Binds the controls of a camera stream screen. The static table maps layout view ids to slots of
 * the bindings array, and the private constructor hands those views to the base class and creates
 * four click listeners. executeBindings attaches the listeners to four icons, but only on a full
 * rebind. Clicks return through onClick2, which forwards each one to the PlayerActionListener held
 * in cameraModel. Swapping that listener with setViewModel changes no view, because the listeners
 * read it only when a click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class CameraControlsBinding extends CameraPreviewBinding implements ClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry pairs a view id with its slot in the bindings array that the private constructor
    // reads. Slots 0 to 4 have no entry, so mapBindings fills them from the layout's binding tags
    // rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.temp_img, 5);
    sViewsWithIds.put(R.id.temp_text, 6);
    sViewsWithIds.put(R.id.temp_hum_sep, 7);
    sViewsWithIds.put(R.id.humidity_img, 8);
    sViewsWithIds.put(R.id.humidity_text, 9);
    sViewsWithIds.put(R.id.mute_img, 10);
    sViewsWithIds.put(R.id.mute_hd_sep, 11);
    sViewsWithIds.put(R.id.hd_img, 12);
    sViewsWithIds.put(R.id.stream_view, 13);
    sViewsWithIds.put(R.id.fullscreen_img, 14);
    sViewsWithIds.put(R.id.evrivo, 15);
    sViewsWithIds.put(R.id.emergency_img, 16);
    sViewsWithIds.put(R.id.progress_animation_view, 17);
    sViewsWithIds.put(R.id.controls_layout, 18);
    sViewsWithIds.put(R.id.talkback_cam_sep, 19);
    sViewsWithIds.put(R.id.capture_melody_sep, 20);
    sViewsWithIds.put(R.id.melody_talkback_sep, 21);
    sViewsWithIds.put(R.id.talkback, 22);
    sViewsWithIds.put(R.id.capture_bg, 23);
    sViewsWithIds.put(R.id.record, 24);
    sViewsWithIds.put(R.id.record_text, 25);
    sViewsWithIds.put(R.id.capture, 26);
    sViewsWithIds.put(R.id.capture_text, 27);
    sViewsWithIds.put(R.id.gallery, 28);
    sViewsWithIds.put(R.id.gallery_text, 29);
    sViewsWithIds.put(R.id.melody_bg, 30);
    sViewsWithIds.put(R.id.volume_seekbar, 31);
    sViewsWithIds.put(R.id.play, 32);
    sViewsWithIds.put(R.id.previous, 33);
    sViewsWithIds.put(R.id.next, 34);
    sViewsWithIds.put(R.id.playlist, 35);
    sViewsWithIds.put(R.id.melody_text, 36);
    sViewsWithIds.put(R.id.pan_tilt_bg, 37);
    sViewsWithIds.put(R.id.pan_tilt_center, 38);
    sViewsWithIds.put(R.id.pan_tilt_down, 39);
    sViewsWithIds.put(R.id.pan_tilt_up, 40);
    sViewsWithIds.put(R.id.pan_tilt_right, 41);
    sViewsWithIds.put(R.id.pan_tilt_left, 42);
    sViewsWithIds.put(R.id.event_card, 43);
    sViewsWithIds.put(R.id.melody_group, 44);
    sViewsWithIds.put(R.id.capture_group, 45);
    sViewsWithIds.put(R.id.pan_tilt_group, 46);
    sViewsWithIds.put(R.id.temp_group, 47);
    sViewsWithIds.put(R.id.humidity_group, 48);
    sViewsWithIds.put(R.id.guideline_stream_view, 49);
  }

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback4;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  /**
   * Bit set of pending work: 0x8 asks for a full rebind and 0x4 marks a new view model. It starts
   * at -1, which is every bit, but the constructor's invalidateAll replaces that with 0x8 before
   * any pass runs. Every read and write holds this binding's monitor.
   */
  public long mDirtyFlags = -1L;

  public CameraControlsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 50 is the length of the bindings array, one slot for each index from 0 to 49 used by
    // sViewsWithIds and the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }

  private CameraControlsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 is the number of observed local fields, and there are none, which matches
    // onFieldChange always returning false. Each cast must match the view type in the layout, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatImageView) bindings[26]),
        ((android.view.View) bindings[23]), ((androidx.constraintlayout.widget.Group) bindings[45]),
        ((android.widget.ImageView) bindings[2]), ((android.view.View) bindings[20]), ((android.widget.TextView) bindings[27]), ((android.widget.LinearLayout) bindings[18]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[16]), ((androidx.cardview.widget.CardView) bindings[43]), ((androidx.appcompat.widget.AppCompatImageView) bindings[14]), ((androidx.appcompat.widget.AppCompatImageView) bindings[28]),
        ((android.widget.TextView) bindings[29]), ((androidx.constraintlayout.widget.Guideline) bindings[49]), ((androidx.appcompat.widget.AppCompatImageView) bindings[12]), ((androidx.constraintlayout.widget.Group) bindings[48]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[8]), ((android.widget.TextView) bindings[9]), ((android.view.View) bindings[30]), ((androidx.constraintlayout.widget.Group) bindings[44]),
        ((android.widget.ImageView) bindings[3]), ((android.view.View) bindings[21]), ((android.widget.TextView) bindings[36]), ((android.view.View) bindings[11]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[10]), ((androidx.appcompat.widget.AppCompatImageView) bindings[34]), ((android.widget.ImageView) bindings[37]), ((androidx.appcompat.widget.AppCompatImageView) bindings[38]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[39]), ((androidx.constraintlayout.widget.Group) bindings[46]), ((android.widget.ImageView) bindings[4]), ((androidx.appcompat.widget.AppCompatImageView) bindings[42]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[41]), ((androidx.appcompat.widget.AppCompatImageView) bindings[40]), ((androidx.appcompat.widget.AppCompatImageView) bindings[32]), ((androidx.appcompat.widget.AppCompatImageView) bindings[35]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[33]), ((com.airbnb.lottie.LottieAnimationView) bindings[17]), ((androidx.appcompat.widget.AppCompatImageView) bindings[24]), ((android.widget.TextView) bindings[25]),
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((androidx.appcompat.widget.AppCompatImageView) bindings[15]), ((com.media.ffmpeg.android.FFMpegMovieViewAndroid) bindings[13]), ((androidx.appcompat.widget.AppCompatImageView) bindings[22]),
        ((android.view.View) bindings[19]), ((android.widget.ImageView) bindings[1]), ((androidx.constraintlayout.widget.Group) bindings[47]), ((android.view.View) bindings[7]),
        ((androidx.appcompat.widget.AppCompatImageView) bindings[5]), ((android.widget.TextView) bindings[6]), ((android.widget.SeekBar) bindings[31]));
    // Resets these views' tags to null after mapping. setRootTag then stores this binding on the
    // root view so it can be found from that view.
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.playIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.closeIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new app.databinding.listeners.ClickListener(this, 2);
    mCallback3 = new app.databinding.listeners.ClickListener(this, 3);
    mCallback4 = new app.databinding.listeners.ClickListener(this, 4);
    mCallback1 = new app.databinding.listeners.ClickListener(this, 1);
    // Runs last, after the listener fields are set, because the pass it schedules is the one that
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, so any bits already set are replaced by 0x8. That bit
        // alone makes executeBindings attach all four listeners.
        mDirtyFlags = 0x8L;
    }
    // Schedules executeBindings instead of running it now, so several changes can be applied in
    // one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x4 from setViewModel, even though that bit
        // updates no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unrecognised ids return false so the caller can tell the variable is not part of this
      // layout. Ids 42 and 52 return true even though their setters store nothing.
      if (42 == variableId) {
        setDevice((com.jalbebex.sdk.model.device.Device) variable);
      }
      else if (52 == variableId) {
        setActivity((android.app.Activity) variable);
      }
      else if (93 == variableId) {
        setViewModel((app.live.stream.session.PlayerActionListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setActivity(@Nullable android.app.Activity Activity) {
    // not bound in this layout
  }
  public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device Device) {
    // not bound in this layout
  }
  /**
   * Sets bit 0x4, which executeBindings never tests, so no view changes. onClick reads
   * this.cameraModel when the click arrives, so a new model takes effect at once.
   */
  public void setViewModel(@Nullable app.live.stream.session.PlayerActionListener viewModel) {
    this.cameraModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  /**
   * Nothing is observed in this layout, so no field change can ask for a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed in one locked step. A setter that runs while views are
        // being updated sets its bit on the cleared field, so its change is applied on the next
        // pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation attaches listeners. For example, flags of 0x4 after setViewModel
    // give 0x4 & 0x8 = 0, so this block is skipped and the existing listeners stay.
    if ((dirtyFlags & 0x8L) != 0) {
        this.leftIcon.setOnClickListener(mCallback2);
        this.rightIcon.setOnClickListener(mCallback3);
        this.playIcon.setOnClickListener(mCallback4);
        this.closeIcon.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // this.cameraModel is read once per click, and every click is dropped while it is null. An unknown
    // sourceId does nothing.
    switch(sourceId) {
      // Reached from leftIcon, whose listener carries id 2; it opens the settings.
      case 2: {
        boolean cameraModelJavaLangObjectNull = false;
        app.live.stream.session.PlayerActionListener cameraModel = this.cameraModel;

        cameraModelJavaLangObjectNull = (cameraModel) != (null);
        if (cameraModelJavaLangObjectNull) {
            cameraModel.showSettings();
        }
        break;
      }
      // Reached from rightIcon, whose listener carries id 3.
      case 3: {
        boolean cameraModelJavaLangObjectNull = false;
        app.live.stream.session.PlayerActionListener cameraModel = this.cameraModel;

        cameraModelJavaLangObjectNull = (cameraModel) != (null);
        if (cameraModelJavaLangObjectNull) {
            cameraModel.onError();
        }
        break;
      }
      // Reached from playIcon, whose listener carries id 4.
      case 4: {
        boolean cameraModelJavaLangObjectNull = false;
        app.live.stream.session.PlayerActionListener cameraModel = this.cameraModel;

        cameraModelJavaLangObjectNull = (cameraModel) != (null);
        if (cameraModelJavaLangObjectNull) {
            cameraModel.onResume2();
        }
        break;
      }
      // Reached from closeIcon, whose listener carries id 1.
      case 1: {
        boolean cameraModelJavaLangObjectNull = false;
        app.live.stream.session.PlayerActionListener cameraModel = this.cameraModel;

        cameraModelJavaLangObjectNull = (cameraModel) != (null);
        if (cameraModelJavaLangObjectNull) {
            cameraModel.onLoop();
        }
        break;
      }
    }
  }
}
