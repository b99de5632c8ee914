/*
 * Concrete binding for an over-the-air update progress layout, built on ImageOverlayBinding with
 * one variable, a Boolean visible flag, that drives the root view's visibility. The public
 * constructor uses mapBindings to find nineteen views: the root plus eighteen listed in
 * sViewsWithIds. It casts each one and passes them to the superclass. setVisible marks a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the object lock and
 * passes the unboxed flag to ViewUtils.setVisible for the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ViewUtils;

public class OtaProgressBinding extends ImageOverlayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.ota_in_progress_ll, 1);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.upgrade_msg, 2);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.ota_steps_msg, 3);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.steps_layout, 4);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.view_1, 5);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.circle_1, 6);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.text_1, 7);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.view_2, 8);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.circle_2, 9);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.text_2, 10);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.view_3, 11);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.circle_3, 12);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.text_3, 13);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.view_4, 14);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.circle_4, 15);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.text_4, 16);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.circle_5, 17);
    sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.text_5, 18);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OtaProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 covers slot 0 for the root plus slots 1 to 18 from sViewsWithIds; each slot
    // number in the map has to stay below this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private OtaProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked. The casts take slots in
    // the superclass's parameter order, not in array order: slot 6 (circle_1) comes first and slot
    // 2 (upgrade_msg) is fourteenth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[14]
        );
    // Slot 0 is the root ConstraintLayout. Clearing its tag and then calling setRootTag leaves the
    // root view pointing back to this binding.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests the first rebind, so the starting visibility is applied
    // even if setVisible is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the bits: 0x2 is the flag for all bindings, and executeBindings
        // treats it like a change to Visible because it tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still owed, including the 0x2 left by invalidateAll before
        // the first bind.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 132 belongs to this layout. Any other id returns false so the caller knows
    // the variable was not taken.
    if (132 == variableId) {
      // The cast throws ClassCastException if a value that is not a Boolean is passed for this id.
      setVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable java.lang.Boolean Visible) {
    // visible is inherited from ImageOverlayBinding. It is written before the dirty bit is set, so
    // the rebind that follows reads the new value.
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners with the same id, 132, that setVariable dispatches on,
    // and then asks the superclass to schedule executeBindings.
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so every localFieldId
    // falls to the default and returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the flags inside the lock, so a setVisible that arrives during the bind
      // sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean Visible = this.visible;
    boolean visibleUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null Visible into false. For example, setVisible(null) leaves
        // dirtyFlags at 0x1; 0x1 & 0x3 is nonzero, so ViewUtils.setVisible receives the root and
        // false.
        visibleUnboxed = ViewDataBinding.safeUnbox(Visible);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewUtils.setVisible(this.mboundView0, visibleUnboxed);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Visible
      flag 1 (0x2L): null
    flag mapping end*/
}
