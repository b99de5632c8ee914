/*
 * Drives a device discovery screen from two LiveData booleans, an error flag, a title and a few
 * texts and drawables. Each setter stores its value in a base-class field, sets its own dirty bit
 * under the object's lock and requests a rebind. LiveData values reach onFieldChange through
 * registration slots 0 and 2, which set the same bits as their setters. executeBindings snapshots
 * and clears the mask, then derives view visibility, animation, labels and button state only for
 * the bits that changed. The included layout held in headerLayout has its pending state,
 * invalidation, lifecycle owner and execution forwarded from this binding.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.callbacks.ButtonBindingAdapters;
import app.callbacks.ViewUtils;
import app.setup.listeners.BluetoothDiscoverFragment;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.hubbleconnected.hubbleready.R;

public class DeviceDiscoverBinding extends SetupBleBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   @NonNull
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // The included layout fills slot 11 of the bindings array. The constructor casts that slot
      // to CardContainerBinding, and the rest of the class uses it as headerLayout.
      includes.setIncludes(0, new String[]{"device_discover_error"}, new int[]{11}, new int[]{R.layout.device_discover_error});
      // Ids mapped to slots 12 to 19 are views without bound expressions; some are only handed to
      // the base constructor.
      viewIdMap.put(R.id.one, 12);
      viewIdMap.put(R.id.divider1, 13);
      viewIdMap.put(R.id.two, 14);
      viewIdMap.put(R.id.divider2, 15);
      viewIdMap.put(R.id.three, 16);
      viewIdMap.put(R.id.toolbar, 17);
      viewIdMap.put(R.id.card_view, 18);
      viewIdMap.put(R.id.guide_line, 19);
   }

   public DeviceDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
   }

   private DeviceDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The 3 is the number of observed local fields, matching the three cases in onFieldChange.
      super(bindingComponent, root, 3, (CardView)bindings[18], (TextView)bindings[9], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[15], (View)bindings[2], (ImageView)bindings[8], (CardContainerBinding)bindings[11], (AppCompatTextView)bindings[5], (Guideline)bindings[19], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[12], (RecyclerView)bindings[6], (AppCompatTextView)bindings[10], (LottieAnimationView)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[16], (Toolbar)bindings[17], (AppCompatTextView)bindings[14]);
      this.headerView.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.dividerView.setTag((Object)null);
      this.imageView.setTag((Object)null);
      this.actionText.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.deviceList.setTag((Object)null);
      this.statusText.setTag((Object)null);
      this.animationView.setTag((Object)null);
      this.footerText.setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll sets only bit 8192, and every mask tested in executeBindings contains that
      // bit, so the first pass evaluates every expression.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // A pending rebind in the included layout also counts as pending here, even when this
      // binding's own mask is zero.
      return this.headerLayout.hasPendingBindings();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Maps each numeric variable id to a setter. Any id not listed, other than 263, returns
      // false and changes nothing.
      if (133 == variableId) {
         this.setProgressVisible((LiveData)variable);
      } else if (96 == variableId) {
         this.setImage((Drawable)variable);
      } else if (333 == variableId) {
         this.setStatusIcon((Drawable)variable);
      } else if (64 == variableId) {
         this.setError((Boolean)variable);
      } else if (48 == variableId) {
         this.setMessage((String)variable);
      } else if (87 == variableId) {
         this.setHeader((String)variable);
      } else if (126 == variableId) {
         this.setHint((String)variable);
      } else if (209 == variableId) {
         this.setRefreshing((LiveData)variable);
      } else if (164 == variableId) {
         this.setNotes((String)variable);
      } else if (329 == variableId) {
         this.setHeader((BluetoothDiscoverFragment)variable);
      } else if (112 == variableId) {
         this.setTitle((String)variable);
      } else {
         handled = false;
         if (263 != variableId) {
            return handled;
         }

         this.setFragment((FlavorBasedBLESetupFragment)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8192L;
      }

      // The included layout is invalidated together with this one because executeBindings finishes
      // by executing it.
      this.headerLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateLiveDataRegistration. A change with field id 0
      // sets the matching dirty bit and returns true so that a rebind is scheduled.
      switch(localFieldId) {
      case 0:
         return this.onChangeSearchingData(fieldId);
      case 1:
         return this.onChangeIncludedBinding(fieldId);
      case 2:
         return this.onChangeConnectedData(fieldId);
      default:
         return false;
      }
   }

   public final boolean onChangeSearchingData(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeIncludedBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeConnectedData(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setProgressVisible(@Nullable LiveData<Boolean> ProgressVisible) {
      // Slot 0 pairs with onChangeSearchingData, which sets the same bit 1 as this setter. The
      // value is stored in mRefreshing and is read back in executeBindings as refreshing.
      this.updateLiveDataRegistration(0, ProgressVisible);
      super.mRefreshing = ProgressVisible;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(133);
      super.requestRebind();
   }

   /**
    * Like the other plain setters, this stores the value in a base field and sets its own bit. The
    * bits are 8 for image, 16 for status icon, 32 for error, 64 for message, 128 for header, 256
    * for hint, 2048 for title and 4096 for fragment.
    */
   public void setImage(@Nullable Drawable image) {
      super.mBackground = image;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(96);
      super.requestRebind();
   }

   public void setStatusIcon(@Nullable Drawable statusIcon) {
      super.mForeground = statusIcon;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(333);
      super.requestRebind();
   }

   public void setError(@Nullable Boolean error) {
      super.mEnabled = error;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(64);
      super.requestRebind();
   }

   public void setMessage(@Nullable String message) {
      super.mPrimaryText = message;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(48);
      super.requestRebind();
   }

   public void setHeader(@Nullable String header) {
      super.mSecondaryText = header;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(87);
      super.requestRebind();
   }

   public void setHint(@Nullable String HintFilter) {
      super.mHint = HintFilter;
      synchronized(this) {
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(126);
      super.requestRebind();
   }

   public void setNotes(@Nullable String notes) {
   }

   @Override
   public void setRefreshing(@Nullable LiveData<Boolean> refreshing) {
      // Slot 2 pairs with onChangeConnectedData, which sets the same bit 4. The value is stored in
      // mProgressVisible and is read in executeBindings as searchLiveData.
      this.updateLiveDataRegistration(2, refreshing);
      super.mProgressVisible = refreshing;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(209);
      super.requestRebind();
   }

   @Override
   public void setHeader(@Nullable BluetoothDiscoverFragment header) {
   }

   public void setTitle(@Nullable String title) {
      super.mLabel = title;
      synchronized(this) {
         this.mDirtyFlags |= 2048L;
      }

      this.notifyPropertyChanged(112);
      super.requestRebind();
   }

   public void setFragment(@Nullable FlavorBasedBLESetupFragment FlavorBasedBLESetupFragment) {
      super.mSetupFragment = FlavorBasedBLESetupFragment;
      synchronized(this) {
         this.mDirtyFlags |= 4096L;
      }

      this.notifyPropertyChanged(263);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The mask is taken and cleared under the lock, so any change that arrives during the
         // pass sets fresh bits and triggers another pass rather than being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // All fields are copied to locals once, so the whole pass works from one snapshot.
      LiveData<Boolean> refreshing = super.mRefreshing;
      Drawable background = super.mBackground;
      Drawable foreground = super.mForeground;
      Boolean error = super.mEnabled;
      String primaryText = super.mPrimaryText;
      String secondaryText = super.mSecondaryText;
      String hint = super.mHint;
      LiveData<Boolean> searchLiveData = super.mProgressVisible;
      String title = super.mLabel;
      FlavorBasedBLESetupFragment setupFragment = super.mSetupFragment;
      String statusTextDefault = null;
      boolean deviceListDefault = false;
      Boolean refreshingValue;
      boolean notRefreshing;
      boolean refreshingUnboxed;
      // 8197 = 8192 | 4 | 1: this recomputes whenever either LiveData changes or everything is
      // invalidated. A null LiveData or a null value unboxes to false.
      if ((dirtyFlags & 8197L) != 0L) {
         if (refreshing != null) {
            refreshingValue = refreshing.getValue();
         } else {
            refreshingValue = null;
         }

         refreshingUnboxed = safeUnbox(refreshingValue);
         notRefreshing = !refreshingUnboxed;
      } else {
         refreshingValue = null;
         refreshingUnboxed = false;
         notRefreshing = false;
      }

      boolean errorUnboxed;
      if ((dirtyFlags & 8224L) != 0L) {
         errorUnboxed = safeUnbox(error);
         // Bits from 16384 upward are set only within this pass to record which branch was chosen.
         // The mask field was already cleared, so they never outlive the call.
         if ((dirtyFlags & 65536L) != 0L) {
            if (errorUnboxed) {
               dirtyFlags |= 2147483648L;
            } else {
               dirtyFlags |= 1073741824L;
            }
         }
      } else {
         errorUnboxed = false;
      }

      boolean progressUnboxed;
      boolean notSearchLiveDataProgress;
      boolean statesMatch;
      int searchProgress;
      String animationFile;
      String connectStatusText;
      // 8229 adds bit 32 to 8197 because the device list's visibility further down also depends on
      // the error flag.
      if ((dirtyFlags & 8229L) != 0L) {
         Boolean searchValue;
         if (searchLiveData != null) {
            searchValue = searchLiveData.getValue();
         } else {
            searchValue = null;
         }

         long searchDirty = dirtyFlags & 8196L;
         if (searchDirty != 0L) {
            boolean searchingUnboxed = safeUnbox(searchValue);
            if (searchDirty != 0L) {
               dirtyFlags |= searchingUnboxed ? 2097152L : 1048576L;
            }

            // The search animation is chosen while searching is true and the connect animation
            // otherwise. It is recomputed only when bit 4 or 8192 is set.
            animationFile = searchingUnboxed ? "device_search_animation.json" : "server_connect.json";
         } else {
            animationFile = null;
         }

         progressUnboxed = safeUnbox(searchValue);
         if ((dirtyFlags & 8197L) != 0L) {
            dirtyFlags |= progressUnboxed ? 32768L : 16384L;
         }

         if ((dirtyFlags & 8196L) != 0L) {
            dirtyFlags |= progressUnboxed ? 134217728L : 67108864L;
         }

         notSearchLiveDataProgress = !progressUnboxed;
         if ((dirtyFlags & 8229L) != 0L) {
            dirtyFlags |= notSearchLiveDataProgress ? 33554432L : 16777216L;
         }

         long refreshDirty = dirtyFlags & 8197L;
         if (refreshDirty != 0L) {
            // statesMatch is true when both booleans agree. For example, searching true and
            // refreshing false give false and true, so the states do not match and searchProgress
            // becomes 4.
            if (notSearchLiveDataProgress == notRefreshing) {
               statesMatch = true;
            } else {
               statesMatch = false;
            }

            if (refreshDirty != 0L) {
               dirtyFlags |= statesMatch ? 536870912L : 268435456L;
            }

            // 4 hides the status text while keeping its space, 0 shows it
            if (!statesMatch) {
               searchProgress = 4;
            } else {
               searchProgress = 0;
            }
         } else {
            statesMatch = false;
            searchProgress = 0;
         }

         if ((dirtyFlags & 8196L) != 0L) {
            // The description text follows the searching value: looking_for_device while true,
            // connecting_device_msg otherwise.
            connectStatusText = this.descriptionText.getResources().getString(progressUnboxed ? R.string.looking_for_device : R.string.connecting_device_msg);
         } else {
            connectStatusText = null;
         }
      } else {
         connectStatusText = null;
         animationFile = null;
         statesMatch = false;
         searchProgress = 0;
         progressUnboxed = false;
         notSearchLiveDataProgress = false;
      }

      // 10272 = 8192 | 2048 | 32. A non-null title selects the ic_finish_setup drawable and the
      // finish_setup label. A null title selects ic_refresh_blue and a label chosen by the error
      // flag.
      long titleDirty = dirtyFlags & 10272L;
      boolean actionVisible;
      Drawable actionDrawable;
      if (titleDirty != 0L) {
         actionVisible = title != null;
         if (titleDirty != 0L) {
            if (actionVisible) {
               dirtyFlags |= 131072L;
            } else {
               dirtyFlags |= 65536L;
            }
         }

         if ((dirtyFlags & 10240L) != 0L) {
            dirtyFlags |= actionVisible ? 8388608L : 4194304L;
         }

         if ((dirtyFlags & 10240L) != 0L) {
            if (actionVisible) {
               actionDrawable = getDrawableFromResource(this.statusText, R.drawable.ic_finish_setup);
            } else {
               actionDrawable = getDrawableFromResource(this.statusText, R.drawable.ic_refresh_blue);
            }
         } else {
            actionDrawable = null;
         }
      } else {
         actionDrawable = null;
         actionVisible = false;
      }

      if ((dirtyFlags & 16793600L) != 0L) {
         refreshingUnboxed = safeUnbox(refreshing != null ? refreshing.getValue() : refreshingValue);
      }

      // Bit 65536 is set only when the title is null, so the try_again or refresh_device string is
      // resolved only when the label will use it.
      long errorDirty = dirtyFlags & 65536L;
      String refreshText;
      if (errorDirty != 0L) {
         errorUnboxed = safeUnbox(error);
         if (errorDirty != 0L) {
            if (errorUnboxed) {
               dirtyFlags |= 2147483648L;
            } else {
               dirtyFlags |= 1073741824L;
            }
         }

         refreshText = this.statusText.getResources().getString(errorUnboxed ? R.string.try_again : R.string.refresh_device);
      } else {
         refreshText = null;
      }

      boolean showDeviceList;
      // The description, animation and footer show while searching or refreshing. For example,
      // searching false and refreshing true give true.
      if ((dirtyFlags & 8197L) != 0L) {
         if (progressUnboxed) {
            showDeviceList = true;
         } else {
            showDeviceList = refreshingUnboxed;
         }
      } else {
         showDeviceList = false;
      }

      String statusLabel = (dirtyFlags & 10272L) != 0L ? (actionVisible ? this.statusText.getResources().getString(R.string.finish_setup) : refreshText) : statusTextDefault;
      long listVisibleDirty = dirtyFlags & 8229L;
      // From here on, refreshingUnboxed holds "not searching, or refreshing" and drives the
      // divider and, together with the error flag, the device list.
      if (listVisibleDirty != 0L) {
         if (notSearchLiveDataProgress) {
            refreshingUnboxed = true;
         }

         if (listVisibleDirty != 0L) {
            if (refreshingUnboxed) {
               dirtyFlags |= 524288L;
            } else {
               dirtyFlags |= 262144L;
            }
         }
      } else {
         refreshingUnboxed = false;
      }

      boolean notError;
      if ((dirtyFlags & 524288L) != 0L) {
         errorUnboxed = safeUnbox(error);
         if ((dirtyFlags & 65536L) != 0L) {
            if (errorUnboxed) {
               dirtyFlags |= 2147483648L;
            } else {
               dirtyFlags |= 1073741824L;
            }
         }

         notError = !errorUnboxed;
      } else {
         notError = false;
      }

      long listDirty = dirtyFlags & 8229L;
      // The device list is shown only when that value is true and there is no error. For example,
      // searching false with error false shows the list, while the same state with error true
      // hides it.
      boolean searchEnable = listDirty != 0L ? (refreshingUnboxed ? notError : deviceListDefault) : false;
      if ((dirtyFlags & 10240L) != 0L) {
         TextViewBindingAdapter.setText(this.headerView, title);
         TextViewBindingAdapter.setDrawableStart(this.statusText, actionDrawable);
      }

      if ((dirtyFlags & 8224L) != 0L) {
         // The header, image and action button are visible only while the error flag is true; a
         // null flag hides them.
         ViewUtils.setVisible(this.headerView, errorUnboxed);
         ViewUtils.setVisible(this.imageView, errorUnboxed);
         ViewUtils.setVisible(this.actionText, errorUnboxed);
      }

      if ((dirtyFlags & 8256L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, primaryText);
      }

      if ((dirtyFlags & 8197L) != 0L) {
         ViewUtils.setVisible(this.titleView, statesMatch);
         ViewUtils.setVisible(this.dividerView, refreshingUnboxed);
         ViewUtils.setVisible(this.descriptionText, showDeviceList);
         this.statusText.setVisibility(searchProgress);
         ViewUtils.setVisible(this.animationView, showDeviceList);
         ViewUtils.setVisible(this.footerText, showDeviceList);
      }

      if ((dirtyFlags & 8200L) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.imageView, background);
      }

      if ((dirtyFlags & 12688L) != 0L) {
         // The button is rebound when the header, hint, status icon, fragment or full-refresh bit
         // changes (12688 = 8192 | 4096 | 256 | 128 | 16).
         ButtonBindingAdapters.bindButton(this.actionText, secondaryText, hint, getColorFromResource(this.actionText, R.color.colorPrimary), setupFragment, foreground, null, null, 0, null, null, null);
      }

      if ((dirtyFlags & 8196L) != 0L) {
         TextViewBindingAdapter.setText(this.descriptionText, connectStatusText);
         // The animation is set and played again each time bit 4 or 8192 is dirty.
         this.animationView.setAnimation(animationFile);
         this.animationView.playAnimation();
      }

      if (listDirty != 0L) {
         ViewUtils.setVisible(this.deviceList, searchEnable);
      }

      if ((dirtyFlags & 10272L) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, statusLabel);
      }

      if ((dirtyFlags & 8192L) != 0L) {
         // Only the full-refresh bit writes the footer text, so this happens once per
         // invalidateAll.
         TextViewBindingAdapter.setText(this.footerText, this.footerText.getResources().getString(R.string.search_msg));
      }

      // The included layout runs its own pending bindings last, after this layout's views have
      // been updated.
      executeBindingsOn(this.headerLayout);
   }
}
