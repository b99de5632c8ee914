/*
 * Shows or hides the whole root layout of an upgrade prompt from a nullable Boolean visible flag.
 * setVisible stores the flag in mVisible, marks bit 0x1 and requests a rebind. executeBindings
 * hides the root when the flag is false or null. Bit 0x2 marks a full invalidation. The message
 * and install views are only located by id and carry no bound values here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;

public class UpgradeBinding extends VisibleTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids map the two unbound views to slots 1 and 2; slot 0 is the root layout.
    sViewsWithIds.put(R.id.upgrade_msg, 1);
    sViewsWithIds.put(R.id.install_update, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // property: visible
  public long dirtyFlags = -1;

  public UpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes slot 2 (install_update) before slot 1 (upgrade_msg).
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    // Property id 132, the same id setVariable routes to this setter.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a setter running during the pass is
    // picked up on the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = this.mVisible;
    boolean isHidden = false;

    // Mask 0x3 covers the visible bit and full invalidation. safeUnbox turns null into false, so
    // setVisible(true) gives isHidden false, while false or null gives true.
    if ((dirtyFlags & 0x3L) != 0) {
      isHidden = !ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setHidden(this.rootLayout, isHidden);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is part of the only mask in executeBindings, so a full invalidation re-applies
      // visibility.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (132 == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
